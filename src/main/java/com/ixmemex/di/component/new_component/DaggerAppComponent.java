/*
 * Assembles the app's dependency graph and injects view-model factories into the splash screen and
 * the discovery screen. The builder accepts the App, creates the three modules, and the
 * constructor calls initialize. initialize links providers from the bottom up: the App instance
 * and Gson feed the preference manager, and that feeds the HTTP client. The client feeds Retrofit,
 * Retrofit feeds the auth and candidate services, and the services feed the repositories and then
 * the view-model factories. In this class no provider is wrapped for caching; the only wrapping
 * happens at injection time through a lazy holder.
 */
package com.ixmemex.di.component.new_component;

import com.google.gson.Gson;
import com.ixmemex.App;
import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.auth.AuthRepository_Factory;
import com.ixmemex.data.model.auth.AuthService;
import com.ixmemex.data.model.candidates.CandidateService;
import com.ixmemex.data.model.candidates.CandidatesRepository;
import com.ixmemex.data.model.candidates.CandidatesRepository_Factory;
import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.di.module.new_modul.LocalModule;
import com.ixmemex.di.module.new_modul.LocalModule_ProvideSharedPreferencesFactory;
import com.ixmemex.di.module.new_modul.remote.OkHttpModule;
import com.ixmemex.di.module.new_modul.remote.OkHttpModule_ProvideGsonFactory;
import com.ixmemex.di.module.new_modul.remote.OkHttpModule_ProvideHttpClientFactory;
import com.ixmemex.di.module.new_modul.remote.RetrofitModule;
import com.ixmemex.di.module.new_modul.remote.RetrofitModule_ProvideApiClientFactory;
import com.ixmemex.di.module.new_modul.remote.RetrofitModule_ProvideAuthServiceFactory;
import com.ixmemex.di.module.new_modul.remote.RetrofitModule_ProvideCandidateServiceFactory;
import com.ixmemex.ui.authorization_mvvm.splash.SplashActivity;
import com.ixmemex.ui.authorization_mvvm.splash.SplashActivity_MembersInjector;
import com.ixmemex.ui.authorization_mvvm.splash.SplashViewModelFactory;
import com.ixmemex.ui.authorization_mvvm.splash.SplashViewModelFactory_Factory;
import com.ixmemex.ui.homescreen.fragments.discover.DiscoveryFragment;
import com.ixmemex.ui.homescreen.fragments.discover.DiscoveryFragment_MembersInjector;
import com.ixmemex.ui.homescreen.fragments.discover.DiscoveryViewModelFactory;
import com.ixmemex.ui.homescreen.fragments.discover.DiscoveryViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<CandidatesRepository> candidatesRepositoryProvider;

  private Provider<DiscoveryViewModelFactory> discoveryViewModelFactoryProvider;

  private Provider<App> applicationProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideApiClientProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<CandidateService> provideCandidateServiceProvider;

  private Provider<PreferenceManager> provideSharedPreferencesProvider;

  private Provider<SplashViewModelFactory> splashViewModelFactoryProvider;

  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent(RetrofitModule retrofitModuleParam, OkHttpModule okHttpModuleParam,
      LocalModule localModuleParam, App applicationParam) {
    // All providers are set up once here. inject can therefore only be called on a fully built
    // component, since the builder is the only way to create one.
    initialize(retrofitModuleParam, okHttpModuleParam, localModuleParam, applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each create call receives providers already stored in
   * fields. For example, provideApiClientProvider reads provideHttpClientProvider and
   * provideGsonProvider, so moving it above either line would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitModule retrofitModuleParam,
      final OkHttpModule okHttpModuleParam, final LocalModule localModuleParam,
      final App applicationParam) {
    // InstanceFactory wraps the App passed to the builder, so anything depending on it gets that
    // same object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideGsonProvider = OkHttpModule_ProvideGsonFactory.create(okHttpModuleParam);
    // The preference manager is built from the App and Gson providers, which is why both are
    // assigned first.
    this.provideSharedPreferencesProvider = LocalModule_ProvideSharedPreferencesFactory.create(localModuleParam, applicationProvider, provideGsonProvider);
    this.splashViewModelFactoryProvider = SplashViewModelFactory_Factory.create(provideSharedPreferencesProvider);
    // The HTTP client is built from the preference manager, so preferences are created before any
    // network object.
    this.provideHttpClientProvider = OkHttpModule_ProvideHttpClientFactory.create(okHttpModuleParam, provideSharedPreferencesProvider);
    // The one Retrofit provider combines the client and Gson, and both service providers below
    // read from it.
    this.provideApiClientProvider = RetrofitModule_ProvideApiClientFactory.create(retrofitModuleParam, provideHttpClientProvider, provideGsonProvider);
    this.provideCandidateServiceProvider = RetrofitModule_ProvideCandidateServiceFactory.create(retrofitModuleParam, provideApiClientProvider);
    this.candidatesRepositoryProvider = CandidatesRepository_Factory.create(provideCandidateServiceProvider);
    this.provideAuthServiceProvider = RetrofitModule_ProvideAuthServiceFactory.create(retrofitModuleParam, provideApiClientProvider);
    // AuthRepository depends on both the auth service and the preference manager.
    this.authRepositoryProvider = AuthRepository_Factory.create(provideAuthServiceProvider, provideSharedPreferencesProvider);
    // The discovery factory needs preferences and both repositories, so it is assigned last, after
    // everything it reads.
    this.discoveryViewModelFactoryProvider = DiscoveryViewModelFactory_Factory.create(provideSharedPreferencesProvider, candidatesRepositoryProvider, authRepositoryProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(DiscoveryFragment fragment) {
    injectDiscoveryFragment(fragment);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // DoubleCheck.lazy defers building the factory until the activity first calls get, and that
    // Lazy then returns the same instance on later calls. Each inject call creates a new Lazy.
    SplashActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy(splashViewModelFactoryProvider));
    return instance;
  }

  private DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
    // The fragment receives its own Lazy over the discovery factory provider, so nothing is built
    // until it first asks.
    DiscoveryFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(discoveryViewModelFactoryProvider));
    return instance;
  }

  /**
   * The App is the only input a caller can supply; the modules are always created internally.
   */
  private static final class Builder implements AppComponent.Builder {
    private App application;

    @Override
    public Builder application(App application) {
      // A null application fails here immediately, not later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If application was never set, build fails here rather than producing a component with a
      // null App.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Each build creates fresh module instances with no-argument constructors, so two components
      // built separately share no module objects.
      return new DaggerAppComponent(new RetrofitModule(), new OkHttpModule(), new LocalModule(), application);
    }
  }
}
