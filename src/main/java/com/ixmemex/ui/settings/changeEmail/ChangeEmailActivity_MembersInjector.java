/*
 * Fills in a ChangeEmailActivity's dependencies once the activity has been created. injectMembers
 * reads one value from each of four Dagger providers and stores it on the instance. The dialog,
 * preferences and base presenter come from BaseInjectActivity_MembersInjector's shared static
 * setters, and injectPresenter sets the ChangeEmailPresenter last. No provider is read at
 * construction; values are fetched only during injectMembers.
 */
package com.ixmemex.ui.settings.changeEmail;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailActivity_MembersInjector implements MembersInjector<ChangeEmailActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<ChangeEmailPresenter> presenterProvider;

  public ChangeEmailActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<ChangeEmailPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeEmailActivity> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<ChangeEmailPresenter> presenterProvider) {
    return new ChangeEmailActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  /**
   * The providers are read again on each call, in the order dialog, preferences, base presenter,
   * then the change-email presenter; their bindings decide whether fresh or shared objects are
   * returned.
   */
  @Override
  public void injectMembers(ChangeEmailActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This plain field write from another class requires ChangeEmailActivity.presenter to be visible
   * within this package.
   */
  public static void injectPresenter(ChangeEmailActivity instance, ChangeEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
