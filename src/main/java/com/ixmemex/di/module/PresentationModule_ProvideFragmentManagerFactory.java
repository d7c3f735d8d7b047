/*
 * Exposes the PresentationModule's FragmentManager as a binding by calling its
 * provideFragmentManager with no arguments. get() delegates to the static method of the same name,
 * which applies the null check.
 */
package com.ixmemex.di.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final PresentationModule module;

  public PresentationModule_ProvideFragmentManagerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // No FragmentManager is retained, so each call asks the module afresh.
    return provideFragmentManager(module);
  }

  public static PresentationModule_ProvideFragmentManagerFactory create(PresentationModule module) {
    return new PresentationModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(PresentationModule instance) {
    // A null FragmentManager from the module produces a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager());
  }
}
