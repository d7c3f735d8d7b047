/*
 * Provides a CompositeDisposable by calling PresentationModule.provideCompositeDisposable, with no
 * other inputs. get() and the static provideCompositeDisposable lead to the same module call.
 */
package com.ixmemex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PresentationModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PresentationModule module;

  public PresentationModule_ProvideCompositeDisposableFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached, so whether callers get separate containers depends only on the module
    // method.
    return provideCompositeDisposable(module);
  }

  public static PresentationModule_ProvideCompositeDisposableFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(PresentationModule instance) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
