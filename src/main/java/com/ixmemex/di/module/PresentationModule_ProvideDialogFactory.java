/*
 * Supplies a DialogProvider by forwarding to PresentationModule.provideDialog, which takes no
 * arguments. The only state held is the module given at construction or through create().
 */
package com.ixmemex.di.module;

import com.ixmemex.ui.base.DialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideDialogFactory implements Factory<DialogProvider> {
  private final PresentationModule module;

  public PresentationModule_ProvideDialogFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public DialogProvider get() {
    // Each get() calls the module again, and this class stores no result.
    return provideDialog(module);
  }

  public static PresentationModule_ProvideDialogFactory create(PresentationModule module) {
    return new PresentationModule_ProvideDialogFactory(module);
  }

  public static DialogProvider provideDialog(PresentationModule instance) {
    // The module's return value must be non-null, otherwise a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
