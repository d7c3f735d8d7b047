/*
 * Fills the injectable fields of a PhoneVerificationActivity from four providers. injectMembers
 * reads each provider once per call, hands the dialog, preference and base-presenter values to
 * BaseInjectActivity_MembersInjector, and then sets the screen's PhoneVerificationPresenter, so
 * the shared base fields are always written before the presenter.
 */
package com.ixmemex.ui.authorization.phoneverification;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationActivity_MembersInjector
    implements MembersInjector<PhoneVerificationActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<PhoneVerificationPresenter> presenterProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public PhoneVerificationActivity_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider, 
      Provider<PhoneVerificationPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneVerificationActivity> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider, 
      Provider<PhoneVerificationPresenter> presenterProvider) {
    return new PhoneVerificationActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  /**
   * Whether the activity receives a fresh or a shared presenter depends on presenterProvider, not
   * on this method.
   */
  @Override
  public void injectMembers(PhoneVerificationActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form lets a presenter be set without the other three providers; it writes the field
   * directly, so presenter must not be private.
   */
  public static void injectPresenter(PhoneVerificationActivity instance,
      PhoneVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
