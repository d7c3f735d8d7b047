/*
 * Fills the injectable fields of a VerificationSmsCodeActivity from four providers: the three
 * fields it shares with BaseInjectActivity are set through that class's static setters, then its
 * own presenter field is set directly. Each provider is asked once per injectMembers call, so a
 * scoped provider hands back a shared instance and an unscoped one a new object. Injection has to
 * run before the activity reads presenter, dialog, prefs or basepresenter.
 */
package com.ixmemex.ui.authorization.verificationSms;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationSmsCodeActivity_MembersInjector implements MembersInjector<VerificationSmsCodeActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<VerificationSmsCodePresenter> presenterProvider;

  public VerificationSmsCodeActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<VerificationSmsCodePresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificationSmsCodeActivity> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<VerificationSmsCodePresenter> presenterProvider) {
    return new VerificationSmsCodeActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerificationSmsCodeActivity instance) {
    // Base-class fields come first and reuse BaseInjectActivity_MembersInjector's static setters,
    // so both injectors write those fields the same way.
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter has to stay visible from this package; a null argument
   * is simply stored as null.
   */
  public static void injectPresenter(VerificationSmsCodeActivity instance,
      VerificationSmsCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
