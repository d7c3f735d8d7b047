/*
 * Fills in a ChangePasswordActivity's dependencies after the activity is created. injectMembers
 * draws one value from each of four Dagger providers and writes it into the instance. The dialog,
 * preference and base presenter fields go through BaseInjectActivity_MembersInjector's shared
 * static methods, and the ChangePasswordPresenter is assigned by this class's own injectPresenter.
 * The providers held in the fields are not queried until injectMembers is called.
 */
package com.ixmemex.ui.settings.changePassword;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  /**
   * Each call queries all four providers afresh, dialog first and the change-password presenter
   * last; a provider's binding determines whether it returns a new or a reused object.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Because this writes the field directly, ChangePasswordActivity.presenter cannot be private.
   */
  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
