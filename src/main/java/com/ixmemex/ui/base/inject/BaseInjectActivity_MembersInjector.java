/*
 * Sets the three injected fields shared by BaseInjectActivity subclasses: a DialogProvider, a
 * PreferenceManager and a BaseInjectPresenter. injectMembers reads each provider once and writes
 * the fields in the order dialog, prefs, basepresenter. The static setters are public so subclass
 * injectors, such as the one for VerificationSmsCodeActivity, can fill these base fields before
 * their own.
 */
package com.ixmemex.ui.base.inject;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectActivity_MembersInjector implements MembersInjector<BaseInjectActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  public BaseInjectActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
  }

  public static MembersInjector<BaseInjectActivity> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider) {
    return new BaseInjectActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider);
  }

  @Override
  public void injectMembers(BaseInjectActivity instance) {
    injectDialog(instance, dialogProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectBasepresenter(instance, basepresenterProvider.get());
  }

  public static void injectDialog(BaseInjectActivity instance, DialogProvider dialog) {
    instance.dialog = dialog;
  }

  public static void injectPrefs(BaseInjectActivity instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }

  public static void injectBasepresenter(BaseInjectActivity instance,
      BaseInjectPresenter basepresenter) {
    instance.basepresenter = basepresenter;
  }
}
