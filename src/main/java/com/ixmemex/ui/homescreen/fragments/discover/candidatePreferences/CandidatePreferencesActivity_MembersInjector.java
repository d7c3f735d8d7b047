/*
 * Dagger members injector for CandidatePreferencesActivity. injectMembers first fills the three
 * fields that belong to the base inject activity (dialog provider, preferences, base presenter)
 * through BaseInjectActivity_MembersInjector. It then sets the activity's own presenter field.
 * Every value is taken from its provider at injection time, not when the injector is created, so
 * the activity receives whatever those providers return at that moment.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CandidatePreferencesActivity_MembersInjector implements MembersInjector<CandidatePreferencesActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<CandidatePreferencesPresenter> presenterProvider;

  public CandidatePreferencesActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<CandidatePreferencesPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CandidatePreferencesActivity> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<CandidatePreferencesPresenter> presenterProvider) {
    return new CandidatePreferencesActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CandidatePreferencesActivity instance) {
    // Base-class fields are set before the subclass presenter, following the class hierarchy from
    // parent to child.
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter cannot be private in CandidatePreferencesActivity.
   * Being public and static, it can set a presenter without an injector instance.
   */
  public static void injectPresenter(CandidatePreferencesActivity instance,
      CandidatePreferencesPresenter presenter) {
    instance.presenter = presenter;
  }
}
