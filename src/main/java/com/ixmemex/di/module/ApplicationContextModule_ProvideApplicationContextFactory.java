/*
 * Exposes the module's application Context as an injectable binding. The module takes no
 * arguments, so get() simply forwards to the static provideApplicationContext, which calls the
 * module and rejects a null result. There are no providers to resolve, and the module passed to
 * the constructor is the only state held.
 */
package com.ixmemex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationContextModule module;

  public ApplicationContextModule_ProvideApplicationContextFactory(ApplicationContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Every call goes back to the module, and this class caches nothing itself.
    return provideApplicationContext(module);
  }

  public static ApplicationContextModule_ProvideApplicationContextFactory create(
      ApplicationContextModule module) {
    return new ApplicationContextModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApplicationContextModule instance) {
    // A null Context from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
