/*
 * Builds the application's object graph, wiring module factory methods into providers and handing
 * the results to activities, fragments and presenters through their member injectors. Builder
 * collects four modules and creates the component, and initialize links the singleton providers in
 * dependency order: context and Gson, then preferences, then HTTP client, then Retrofit, then each
 * API service. plusPresentationComponent opens a child component that reads those same parent
 * providers. The child adds its own per-instance DialogProvider and builds fresh models and
 * presenters for each target it injects.
 */
package com.ixmemex.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.ixmemex.App;
import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.auth.AuthRepository_Factory;
import com.ixmemex.data.model.auth.AuthService;
import com.ixmemex.data.model.candidates.CandidatesModel;
import com.ixmemex.data.model.candidates.CandidatesService;
import com.ixmemex.data.model.chats.ChatsModel;
import com.ixmemex.data.model.chats.ChatsService;
import com.ixmemex.data.model.userProfile.UserProfileModel;
import com.ixmemex.data.model.userProfile.UserProfileService;
import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.di.module.ApiModule;
import com.ixmemex.di.module.ApiModule_ProvideApiClientFactory;
import com.ixmemex.di.module.ApiModule_ProvideAuthServiceFactory;
import com.ixmemex.di.module.ApiModule_ProvideCandidateServiceFactory;
import com.ixmemex.di.module.ApiModule_ProvideChatsServiceFactory;
import com.ixmemex.di.module.ApiModule_ProvideUserProfileServiceFactory;
import com.ixmemex.di.module.ApplicationContextModule;
import com.ixmemex.di.module.ApplicationContextModule_ProvideApplicationContextFactory;
import com.ixmemex.di.module.NetworkModule;
import com.ixmemex.di.module.NetworkModule_ProvideGsonFactory;
import com.ixmemex.di.module.NetworkModule_ProvideHttpClientFactory;
import com.ixmemex.di.module.PresentationModule;
import com.ixmemex.di.module.PresentationModule_ProvideDialogFactory;
import com.ixmemex.di.module.UtilModule;
import com.ixmemex.di.module.UtilModule_ProvideRxEventBusFactory;
import com.ixmemex.di.module.UtilModule_ProvideSharedPreferencesFactory;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.authorization.login.LoginActivity;
import com.ixmemex.ui.authorization.login.LoginActivity_MembersInjector;
import com.ixmemex.ui.authorization.login.LoginPresenter;
import com.ixmemex.ui.authorization.phoneverification.CountriesActivity;
import com.ixmemex.ui.authorization.phoneverification.CountriesActivity_MembersInjector;
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationActivity;
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationActivity_MembersInjector;
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationPresenter;
import com.ixmemex.ui.authorization.verificationSms.VerificationSmsCodeActivity;
import com.ixmemex.ui.authorization.verificationSms.VerificationSmsCodeActivity_MembersInjector;
import com.ixmemex.ui.authorization.verificationSms.VerificationSmsCodePresenter;
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectFragment_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;
import com.ixmemex.ui.denomination.DenominationPresenter;
import com.ixmemex.ui.denomination.DenominationPresenter_MembersInjector;
import com.ixmemex.ui.homescreen.MainActivity;
import com.ixmemex.ui.homescreen.MainActivityViewModelFactory;
import com.ixmemex.ui.homescreen.MainActivityViewModelFactory_Factory;
import com.ixmemex.ui.homescreen.MainActivity_MembersInjector;
import com.ixmemex.ui.homescreen.fragments.chats.ChatsFragment;
import com.ixmemex.ui.homescreen.fragments.chats.ChatsFragment_MembersInjector;
import com.ixmemex.ui.homescreen.fragments.chats.ChatsPresenter;
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity;
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity_MembersInjector;
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSinglePresenter;
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.CandidatePreferencesActivity;
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.CandidatePreferencesActivity_MembersInjector;
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.CandidatePreferencesPresenter;
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries.SelectCountriesActivity;
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries.SelectCountriesActivity_MembersInjector;
import com.ixmemex.ui.profile.ImageBig.ImageBigActivity;
import com.ixmemex.ui.profile.ProfileFragment;
import com.ixmemex.ui.profile.ProfileFragment_MembersInjector;
import com.ixmemex.ui.profile.ProfilePresenter;
import com.ixmemex.ui.profile.changeUserInfo.ChangeUserInfoActivity;
import com.ixmemex.ui.profile.crop.CropImageActivity;
import com.ixmemex.ui.settings.SettingsActivity;
import com.ixmemex.ui.settings.SettingsActivity_MembersInjector;
import com.ixmemex.ui.settings.SettingsPresenter;
import com.ixmemex.ui.settings.changeEmail.ChangeEmailActivity;
import com.ixmemex.ui.settings.changeEmail.ChangeEmailActivity_MembersInjector;
import com.ixmemex.ui.settings.changeEmail.ChangeEmailPresenter;
import com.ixmemex.ui.settings.changePassword.ChangePasswordActivity;
import com.ixmemex.ui.settings.changePassword.ChangePasswordActivity_MembersInjector;
import com.ixmemex.ui.settings.changePassword.ChangePasswordPresenter;
import com.ixmemex.utils.ActivityContextProvider;
import com.ixmemex.utils.ActivityContextProvider_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Every field that holds a DoubleCheck-wrapped provider yields one instance for
 * the component's lifetime, shared by every child presentation component created from it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Self reference handed to each child builder, so children read this instance's provider fields
  // directly.
  private final DaggerApplicationComponent applicationComponent = this;

  // Caches the first event bus it creates. getRxEventBus and every child injection therefore hand
  // out the same bus.
  private Provider<RxEventBus> provideRxEventBusProvider;

  // Not wrapped in DoubleCheck, so each get() asks the module's factory again instead of reusing a
  // cached result.
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  // Assigned inside the nested expression in initialize, not on its own line, and must be set
  // before the three service providers that read it.
  private Provider<Retrofit> provideApiClientProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  // Single PreferenceManager shared by the HTTP client, the auth repositories, the base screens
  // and ActivityContextProvider.
  private Provider<PreferenceManager> provideSharedPreferencesProvider;

  private Provider<UserProfileService> provideUserProfileServiceProvider;

  private Provider<ChatsService> provideChatsServiceProvider;

  private Provider<CandidatesService> provideCandidateServiceProvider;

  // Private, so the only way to obtain a component is Builder.build, which guarantees non-null
  // modules here.
  private DaggerApplicationComponent(ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam, ApiModule apiModuleParam, UtilModule utilModuleParam) {
    initialize(applicationContextModuleParam, networkModuleParam, apiModuleParam, utilModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final NetworkModule networkModuleParam, final ApiModule apiModuleParam,
      final UtilModule utilModuleParam) {
    // Assignment order matters in this method. Each factory captures the field values passed to it
    // at this moment, so a provider must be assigned before any later line that reads it.
    this.provideRxEventBusProvider = DoubleCheck.provider(UtilModule_ProvideRxEventBusFactory.create(utilModuleParam));
    this.provideApplicationContextProvider = ApplicationContextModule_ProvideApplicationContextFactory.create(applicationContextModuleParam);
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Builds the chain inside out. Preferences need context and Gson; the HTTP client needs
    // preferences; Retrofit needs the HTTP client and Gson; the auth service needs Retrofit. Each
    // intermediate provider is stored in its field as a side effect of the nested assignments.
    this.provideAuthServiceProvider = DoubleCheck.provider(ApiModule_ProvideAuthServiceFactory.create(apiModuleParam, provideApiClientProvider = DoubleCheck.provider(ApiModule_ProvideApiClientFactory.create(apiModuleParam, provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideSharedPreferencesProvider = DoubleCheck.provider(UtilModule_ProvideSharedPreferencesFactory.create(utilModuleParam, provideApplicationContextProvider, provideGsonProvider)))), provideGsonProvider))));
    this.provideUserProfileServiceProvider = DoubleCheck.provider(ApiModule_ProvideUserProfileServiceFactory.create(apiModuleParam, provideApiClientProvider));
    this.provideChatsServiceProvider = DoubleCheck.provider(ApiModule_ProvideChatsServiceFactory.create(apiModuleParam, provideApiClientProvider));
    this.provideCandidateServiceProvider = DoubleCheck.provider(ApiModule_ProvideCandidateServiceFactory.create(apiModuleParam, provideApiClientProvider));
  }

  // Each call returns a new builder. Every child built from it shares this component's singletons
  // but has its own dialog provider.
  @Override
  public PresentationComponent.Builder plusPresentationComponent() {
    return new PresentationComponentBuilder(applicationComponent);
  }

  // Sets nothing on the App instance.
  @Override
  public void inject(App target) {
  }

  // Returns the cached bus, so repeated calls return the same object.
  @Override
  public RxEventBus getRxEventBus() {
    return provideRxEventBusProvider.get();
  }

  @Override
  public void inject(ActivityContextProvider target) {
    injectActivityContextProvider(target);
  }

  // Gives the target the shared preference manager and returns the same instance it was passed.
  private ActivityContextProvider injectActivityContextProvider(
      ActivityContextProvider instance) {
    ActivityContextProvider_MembersInjector.injectPreferenceManager(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  // Child component for screens and presenters. Models and presenters are built new on every call,
  // while services, preferences and the event bus come from the parent's cached providers.
  private static final class PresentationComponentImpl implements PresentationComponent {
    private final PresentationComponentImpl presentationComponentImpl = this;

    /**
     * Memoized per child instance, so all targets injected through one child share a
     * DialogProvider, but different children get different ones.
     */
    private Provider<DialogProvider> provideDialogProvider;

    private final DaggerApplicationComponent applicationComponent;

    /**
     * Unscoped factory used only to feed the main view-model factory. Every get() creates a new
     * AuthRepository from the parent's cached auth service and preferences.
     */
    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<MainActivityViewModelFactory> mainActivityViewModelFactoryProvider;

    private PresentationComponentImpl(DaggerApplicationComponent applicationComponentParam,
        PresentationModule presentationModuleParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(presentationModuleParam);

    }

    /**
     * Returns a new repository on every call. During one injection, for example
     * injectLoginActivity, baseInjectPresenter() and loginPresenter() each call this, so the
     * activity ends up holding two distinct repositories. Both wrap the same AuthService and
     * PreferenceManager.
     */
    private AuthRepository authRepository() {
      return new AuthRepository(applicationComponent.provideAuthServiceProvider.get(), applicationComponent.provideSharedPreferencesProvider.get());
    }

    /**
     * New model per call, all wrapping the single cached user-profile service.
     */
    private UserProfileModel userProfileModel() {
      return new UserProfileModel(applicationComponent.provideUserProfileServiceProvider.get());
    }

    /**
     * Each call builds its own AuthRepository and UserProfileModel, so every screen's base
     * presenter has private model objects over shared services.
     */
    private BaseInjectPresenter baseInjectPresenter() {
      return new BaseInjectPresenter(authRepository(), applicationComponent.provideSharedPreferencesProvider.get(), applicationComponent.provideRxEventBusProvider.get(), userProfileModel());
    }

    private LoginPresenter loginPresenter() {
      return new LoginPresenter(authRepository());
    }

    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(applicationComponent.provideSharedPreferencesProvider.get(), userProfileModel());
    }

    /**
     * New ChatsModel over the shared chats service. chatsPresenter and chatSinglePresenter each
     * get their own.
     */
    private ChatsModel chatsModel() {
      return new ChatsModel(applicationComponent.provideChatsServiceProvider.get());
    }

    private ChatsPresenter chatsPresenter() {
      return new ChatsPresenter(chatsModel());
    }

    /**
     * Builds separate UserProfileModel and AuthRepository instances from the ones inside the
     * activity's base presenter.
     */
    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(userProfileModel(), authRepository(), applicationComponent.provideSharedPreferencesProvider.get());
    }

    private ChangeEmailPresenter changeEmailPresenter() {
      return new ChangeEmailPresenter(userProfileModel());
    }

    private ChangePasswordPresenter changePasswordPresenter() {
      return new ChangePasswordPresenter(authRepository());
    }

    private PhoneVerificationPresenter phoneVerificationPresenter() {
      return new PhoneVerificationPresenter(authRepository());
    }

    /**
     * Needs both auth and profile models; each is created fresh for this presenter.
     */
    private VerificationSmsCodePresenter verificationSmsCodePresenter() {
      return new VerificationSmsCodePresenter(authRepository(), userProfileModel());
    }

    private CandidatePreferencesPresenter candidatePreferencesPresenter() {
      return new CandidatePreferencesPresenter(userProfileModel());
    }

    private CandidatesModel candidatesModel() {
      return new CandidatesModel(applicationComponent.provideCandidateServiceProvider.get());
    }

    /**
     * Combines a new ChatsModel and a new CandidatesModel, each backed by the parent's single
     * corresponding service.
     */
    private ChatSinglePresenter chatSinglePresenter() {
      return new ChatSinglePresenter(chatsModel(), candidatesModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PresentationModule presentationModuleParam) {
      // The dialog provider is cached once per child component.
      this.provideDialogProvider = DoubleCheck.provider(PresentationModule_ProvideDialogFactory.create(presentationModuleParam));
      // Both provider fields are read from the parent, which is fully initialized because children
      // are only created after the parent's constructor finishes.
      this.authRepositoryProvider = AuthRepository_Factory.create(applicationComponent.provideAuthServiceProvider, applicationComponent.provideSharedPreferencesProvider);
      // The view-model factory provider is unscoped, so each get() builds a new factory with a new
      // AuthRepository.
      this.mainActivityViewModelFactoryProvider = MainActivityViewModelFactory_Factory.create(authRepositoryProvider);
    }

    /**
     * Sets nothing on the target.
     */
    @Override
    public void inject(SignInActivity target) {
    }

    /**
     * Each inject overload forwards to the matching private method, which sets the target's fields
     * and returns it.
     */
    @Override
    public void inject(LoginActivity target) {
      injectLoginActivity(target);
    }

    @Override
    public void inject(ProfileFragment target) {
      injectProfileFragment(target);
    }

    @Override
    public void inject(ChatsFragment target) {
      injectChatsFragment(target);
    }

    @Override
    public void inject(BaseInjectActivity target) {
      injectBaseInjectActivity(target);
    }

    @Override
    public void inject(SettingsActivity target) {
      injectSettingsActivity(target);
    }

    @Override
    public void inject(ChangeEmailActivity target) {
      injectChangeEmailActivity(target);
    }

    @Override
    public void inject(ChangePasswordActivity target) {
      injectChangePasswordActivity(target);
    }

    @Override
    public void inject(ChangeUserInfoActivity target) {
      injectChangeUserInfoActivity(target);
    }

    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    @Override
    public void inject(PhoneVerificationActivity target) {
      injectPhoneVerificationActivity(target);
    }

    @Override
    public void inject(CountriesActivity target) {
      injectCountriesActivity(target);
    }

    @Override
    public void inject(VerificationSmsCodeActivity target) {
      injectVerificationSmsCodeActivity(target);
    }

    @Override
    public void inject(CropImageActivity target) {
      injectCropImageActivity(target);
    }

    @Override
    public void inject(ImageBigActivity target) {
      injectImageBigActivity(target);
    }

    @Override
    public void inject(CandidatePreferencesActivity target) {
      injectCandidatePreferencesActivity(target);
    }

    @Override
    public void inject(SelectCountriesActivity target) {
      injectSelectCountriesActivity(target);
    }

    @Override
    public void inject(ChatSingleActivity target) {
      injectChatSingleActivity(target);
    }

    @Override
    public void inject(DenominationPresenter target) {
      injectDenominationPresenter(target);
    }

    /**
     * Sets the base-activity fields first, then the subclass presenter. Each presenter call builds
     * a new object graph below it.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * Fragments get dialog and prefs through the fragment injector but no base presenter, and
     * additionally receive their own presenter and the shared bus.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      ProfileFragment_MembersInjector.injectPresenter(instance, profilePresenter());
      ProfileFragment_MembersInjector.injectRxEventBus(instance, applicationComponent.provideRxEventBusProvider.get());
      return instance;
    }

    private ChatsFragment injectChatsFragment(ChatsFragment instance) {
      BaseInjectFragment_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectFragment_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      ChatsFragment_MembersInjector.injectPresenter(instance, chatsPresenter());
      ChatsFragment_MembersInjector.injectRxEventBus(instance, applicationComponent.provideRxEventBusProvider.get());
      return instance;
    }

    /**
     * Targets injected through this overload receive only the three base-activity members.
     */
    private BaseInjectActivity injectBaseInjectActivity(BaseInjectActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    private ChangeEmailActivity injectChangeEmailActivity(ChangeEmailActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      ChangeEmailActivity_MembersInjector.injectPresenter(instance, changeEmailPresenter());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      ChangePasswordActivity_MembersInjector.injectPresenter(instance, changePasswordPresenter());
      return instance;
    }

    /**
     * Receives only the base-activity members; no screen-specific presenter is set.
     */
    private ChangeUserInfoActivity injectChangeUserInfoActivity(ChangeUserInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      return instance;
    }

    /**
     * Besides the base members, MainActivity gets a lazy view-model factory, its own
     * UserProfileModel (separate from the one in its base presenter) and the shared bus.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      // DoubleCheck.lazy defers creating the factory until its first get() and then returns that
      // same factory afterwards. Each injection wraps a new Lazy, so a re-injected activity gets a
      // new factory.
      MainActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy(mainActivityViewModelFactoryProvider));
      MainActivity_MembersInjector.injectUserProfileModel(instance, userProfileModel());
      MainActivity_MembersInjector.injectRxEventBus(instance, applicationComponent.provideRxEventBusProvider.get());
      return instance;
    }

    private PhoneVerificationActivity injectPhoneVerificationActivity(
        PhoneVerificationActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      PhoneVerificationActivity_MembersInjector.injectPresenter(instance, phoneVerificationPresenter());
      return instance;
    }

    /**
     * Gets the event bus but no presenter of its own.
     */
    private CountriesActivity injectCountriesActivity(CountriesActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      CountriesActivity_MembersInjector.injectRxEventBus(instance, applicationComponent.provideRxEventBusProvider.get());
      return instance;
    }

    private VerificationSmsCodeActivity injectVerificationSmsCodeActivity(
        VerificationSmsCodeActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      VerificationSmsCodeActivity_MembersInjector.injectPresenter(instance, verificationSmsCodePresenter());
      return instance;
    }

    /**
     * Receives only the base-activity members.
     */
    private CropImageActivity injectCropImageActivity(CropImageActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      return instance;
    }

    /**
     * Receives only the base-activity members.
     */
    private ImageBigActivity injectImageBigActivity(ImageBigActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      return instance;
    }

    private CandidatePreferencesActivity injectCandidatePreferencesActivity(
        CandidatePreferencesActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      CandidatePreferencesActivity_MembersInjector.injectPresenter(instance, candidatePreferencesPresenter());
      return instance;
    }

    /**
     * Like CountriesActivity, gets the shared bus and no dedicated presenter.
     */
    private SelectCountriesActivity injectSelectCountriesActivity(SelectCountriesActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      SelectCountriesActivity_MembersInjector.injectRxEventBus(instance, applicationComponent.provideRxEventBusProvider.get());
      return instance;
    }

    /**
     * The presenter and the bus are set after the base members, matching the other activities.
     */
    private ChatSingleActivity injectChatSingleActivity(ChatSingleActivity instance) {
      BaseInjectActivity_MembersInjector.injectDialog(instance, provideDialogProvider.get());
      BaseInjectActivity_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      BaseInjectActivity_MembersInjector.injectBasepresenter(instance, baseInjectPresenter());
      ChatSingleActivity_MembersInjector.injectPresenter(instance, chatSinglePresenter());
      ChatSingleActivity_MembersInjector.injectRxEventBus(instance, applicationComponent.provideRxEventBusProvider.get());
      return instance;
    }

    /**
     * Only the preference manager is set on this presenter. Dialog and base presenter do not apply
     * to it.
     */
    private DenominationPresenter injectDenominationPresenter(DenominationPresenter instance) {
      DenominationPresenter_MembersInjector.injectPrefs(instance, applicationComponent.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  // Child builder bound to one parent. The presentation module is required, and build fails if it
  // was never supplied.
  private static final class PresentationComponentBuilder implements PresentationComponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PresentationModule presentationModule;

    private PresentationComponentBuilder(DaggerApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public PresentationComponentBuilder presentationModule(
        PresentationModule presentationModuleParam) {
      // Rejects null at once, so build can only fail for a module that was never set, not for one
      // set to null.
      this.presentationModule = Preconditions.checkNotNull(presentationModuleParam);
      return this;
    }

    @Override
    public PresentationComponent build() {
      // Throws if presentationModule was never set. Otherwise each build call creates an
      // independent child component with its own dialog provider.
      Preconditions.checkBuilderRequirement(presentationModule, PresentationModule.class);
      return new PresentationComponentImpl(applicationComponent, presentationModule);
    }
  }

  // Entry point for creating the root component. Only the application-context module is mandatory.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private UtilModule utilModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModuleParam) {
      // A null argument throws here instead of being stored.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder apiModule(ApiModule apiModuleParam) {
      this.apiModule = Preconditions.checkNotNull(apiModuleParam);
      return this;
    }

    public Builder utilModule(UtilModule utilModuleParam) {
      this.utilModule = Preconditions.checkNotNull(utilModuleParam);
      return this;
    }

    /**
     * The application-context module must have been set or this throws. The network, API and util
     * modules default to new no-argument instances when not supplied.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      // Each build call creates a separate component, so singletons are per component, not per
      // process.
      return new DaggerApplicationComponent(applicationContextModule, networkModule, apiModule, utilModule);
    }
  }
}
