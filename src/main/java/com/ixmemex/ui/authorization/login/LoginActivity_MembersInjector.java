/*
 * Fills the injectable fields of a LoginActivity from four Dagger providers. injectMembers pulls
 * one value from each provider on every call, hands the three shared base fields to
 * BaseInjectActivity_MembersInjector and sets the login presenter itself, so the base fields are
 * written before the presenter.
 */
package com.ixmemex.ui.authorization.login;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<LoginPresenter> presenterProvider;

  /**
   * Providers are only stored here; none is queried until injectMembers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider, 
      Provider<LoginPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider, 
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  /**
   * Order follows the class hierarchy: dialog, prefs and base presenter first, then the
   * LoginActivity's own presenter; each provider's get() is called once per injection.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so LoginActivity.presenter has to be visible from this package
   * rather than private.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
