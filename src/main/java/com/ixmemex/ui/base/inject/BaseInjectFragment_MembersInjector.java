/*
 * Injects the DialogProvider and PreferenceManager fields of a BaseInjectFragment; unlike the
 * activity injector it has no presenter field to fill. The public static setters let subclass
 * injectors reuse them for these base fields, and injectMembers calls each provider once per
 * invocation.
 */
package com.ixmemex.ui.base.inject;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectFragment_MembersInjector implements MembersInjector<BaseInjectFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public BaseInjectFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseInjectFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new BaseInjectFragment_MembersInjector(dialogProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseInjectFragment instance) {
    injectDialog(instance, dialogProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Plain field assignment, so the dialog field must be reachable from this package, and a null
   * argument leaves it null.
   */
  public static void injectDialog(BaseInjectFragment instance, DialogProvider dialog) {
    instance.dialog = dialog;
  }

  public static void injectPrefs(BaseInjectFragment instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }
}
