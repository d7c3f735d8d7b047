/*
 * Supplies Gson by delegating to the stored OkHttpModule on each get(). A null from the module's
 * provideGson raises an exception through checkNotNullFromProvides instead of being injected.
 */
package com.ixmemex.di.module.new_modul.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpModule_ProvideGsonFactory implements Factory<Gson> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideGsonFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static OkHttpModule_ProvideGsonFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(OkHttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
