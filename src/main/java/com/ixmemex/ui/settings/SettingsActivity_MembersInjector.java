/*
 * Fills in a SettingsActivity's dependencies after the activity already exists. injectMembers
 * takes one value from each of four Dagger providers and writes it into the instance. The dialog,
 * preference and base presenter fields are set through the shared
 * BaseInjectActivity_MembersInjector helpers, and only the SettingsPresenter field is assigned in
 * this class. The providers are stored at construction but are not asked for values until
 * injectMembers runs.
 */
package com.ixmemex.ui.settings;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  /**
   * Every call asks each provider again, in the order dialog, preferences, base presenter, then
   * settings presenter; whether the same objects come back depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is assigned directly from this class, so SettingsActivity.presenter must not be
   * private.
   */
  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
