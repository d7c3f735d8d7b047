package com.ixmemex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixmemex";
  public static final String BUILD_TYPE = "release";
  public static final String API_URL = System.getProperty("api.url", "https://api.app.example/");
  public static final String FLAVOR = "market";
  public static final String MEDIA = "prod/";
  public static final int VERSION_CODE = 31124;
  public static final String VERSION_NAME = "3.1.1";
}
