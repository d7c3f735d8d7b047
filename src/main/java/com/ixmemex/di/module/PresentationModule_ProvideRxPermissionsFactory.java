/*
 * Supplies RxPermissions from PresentationModule.provideRxPermissions, which takes no arguments.
 * The instance get() and the static provideRxPermissions both end in the same null-checked module
 * call.
 */
package com.ixmemex.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PresentationModule module;

  public PresentationModule_ProvideRxPermissionsFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // This class caches nothing, so instance sharing is up to the module.
    return provideRxPermissions(module);
  }

  public static PresentationModule_ProvideRxPermissionsFactory create(PresentationModule module) {
    return new PresentationModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(PresentationModule instance) {
    // A null RxPermissions from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRxPermissions());
  }
}
