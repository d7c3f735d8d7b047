/*
 * Fetches the list of available app versions and, for each newer version, opens the what's-new
 * screen at most once. init() starts an asynchronous request. On a response with a body, the list
 * is stored and the highest version code is picked. The screen starts only if that code is above
 * both the code last recorded in shared preferences and this build's own code. The code is
 * recorded just before the screen starts, so the same version is not shown again.
 */
package com.ixmemex.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixmemex.App;
import com.ixmemex.BuildConfig;
import com.ixmemex.io.services.APIService;
import com.ixmemex.ui.whatisnew.AppVersion;
import com.ixmemex.ui.whatisnew.AvailableVersion;
import com.ixmemex.ui.whatisnew.WhatIsNewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionManager {

    private static VersionManager instance;
    /**
     * Replaced by each response that has a body; getLatestAppVersion scans it.
     */
    private List<AppVersion> availableVersion;

    public static VersionManager getInstance(){
        if(instance == null){
            instance = new VersionManager();
        }
        return instance;
    }

    public void init(Context context){
        getVersions(context);
    }

    private void getVersions(final Context context){
        (new APIService()).getVersions(context, new Callback<AvailableVersion>() {
            @Override
            public void onResponse(Call<AvailableVersion> call, Response<AvailableVersion> response) {
                if(response.body() != null) {
                    availableVersion = response.body().getAvailableVersions();

                    AppVersion version = getLatestAppVersion();
                    // Example: recorded 0, build 40, latest 42 gives true; once 42 is stored, 42 <
                    // 42 is false and the screen is skipped.
                    if (isNeedShowDialog(version.getVersionCode(), context)) {
                        // With no started activity nothing is recorded, so a later init can still
                        // show the screen for this version.
                        if (App.activityContextProvider.getStartedActivityContext() != null) {
                            setShownVersion(version.getVersionCode(), context);
                            WhatIsNewActivity.startActivity(App.activityContextProvider.getStartedActivityContext());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableVersion> call, Throwable t) {
                // Failures are only reported to Crashlytics; the stored list and the recorded code
                // stay as they were.
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }

    private boolean isNeedShowDialog(int versionCode, Context context) {
        return (getShownVersion(context) < versionCode) && isNeedUpdateApp(versionCode);
    }

    private int getShownVersion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MEET_AND_RIGHT", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored yet, so any positive version code counts as unseen.
        return preferences.getInt("AppVersion", 0);
    }

    private void setShownVersion(int version, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MEET_AND_RIGHT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AppVersion", version);
        editor.apply();
    }

    public AppVersion getLatestAppVersion(){
        // Starts from a placeholder with code 0 and replaces it only on a strictly greater code.
        // An empty list therefore yields the placeholder, and among equal codes the first one
        // wins.
        AppVersion version  = new AppVersion("", 0, new ArrayList<>());
        for(AppVersion currVersion : availableVersion){
            if(currVersion.getVersionCode() > version.getVersionCode()){
                version = currVersion;
            }
        }
        return version;
    }

    // true when the given version is newer than this build
    private boolean isNeedUpdateApp(int posibleVersion){
        return BuildConfig.VERSION_CODE < posibleVersion;
    }

}
