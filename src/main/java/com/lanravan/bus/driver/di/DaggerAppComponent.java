/*
 * Builds and wires the app's object graph. A Builder takes the Application, makes a fresh
 * AppModule and CoreDataModule, and initialize() links providers in dependency order: database and
 * HTTP stack first, then the bus and geo repositories, then seven ViewModel providers and one
 * shared ViewModelFactory. inject(App) gives the App two activity injectors and a SharedPref.
 * Activities are injected through per-activity subcomponents picked by class from a three-entry
 * map, and MainActivity's subcomponent adds seven fragment subcomponents. Inner classes read the
 * outer provider fields directly, so initialize() must finish before any subcomponent injects.
 */
package com.lanravan.bus.driver.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.lanravan.bus.driver.App;
import com.lanravan.bus.driver.App_MembersInjector;
import com.lanravan.bus.driver.MainActivity;
import com.lanravan.bus.driver.MainActivity_MembersInjector;
import com.lanravan.bus.driver.SettingsActivity;
import com.lanravan.bus.driver.api.BusApiService;
import com.lanravan.bus.driver.api.GeoApiService;
import com.lanravan.bus.driver.data.repo.AppDatabase;
import com.lanravan.bus.driver.data.repo.BusDao;
import com.lanravan.bus.driver.data.repo.BusRemoteDataSource;
import com.lanravan.bus.driver.data.repo.BusRepository;
import com.lanravan.bus.driver.data.repo.BusRepository_Factory;
import com.lanravan.bus.driver.data.repo.GeoRemoteDataSource;
import com.lanravan.bus.driver.data.repo.GeoRepository;
import com.lanravan.bus.driver.data.repo.GeoRepository_Factory;
import com.lanravan.bus.driver.data.repo.SharedPref;
import com.lanravan.bus.driver.ui.boarding.BoardingFragment;
import com.lanravan.bus.driver.ui.child.ChildFragment;
import com.lanravan.bus.driver.ui.child.ChildFragment_MembersInjector;
import com.lanravan.bus.driver.ui.child.ChildViewModel;
import com.lanravan.bus.driver.ui.child.ChildViewModel_Factory;
import com.lanravan.bus.driver.ui.help.FaqsFragment;
import com.lanravan.bus.driver.ui.help.FaqsFragment_MembersInjector;
import com.lanravan.bus.driver.ui.help.FaqsViewModel;
import com.lanravan.bus.driver.ui.help.FaqsViewModel_Factory;
import com.lanravan.bus.driver.ui.home.HomeFragment;
import com.lanravan.bus.driver.ui.home.HomeFragment_MembersInjector;
import com.lanravan.bus.driver.ui.home.HomeViewModel;
import com.lanravan.bus.driver.ui.home.HomeViewModel_Factory;
import com.lanravan.bus.driver.ui.login.LoginActivity;
import com.lanravan.bus.driver.ui.login.LoginActivity_MembersInjector;
import com.lanravan.bus.driver.ui.login.LoginViewModel;
import com.lanravan.bus.driver.ui.login.LoginViewModel_Factory;
import com.lanravan.bus.driver.ui.messages.ChatsFragment;
import com.lanravan.bus.driver.ui.messages.ChatsFragment_MembersInjector;
import com.lanravan.bus.driver.ui.messages.ChatsViewModel;
import com.lanravan.bus.driver.ui.messages.ChatsViewModel_Factory;
import com.lanravan.bus.driver.ui.notifications.NotificationsFragment;
import com.lanravan.bus.driver.ui.notifications.NotificationsFragment_MembersInjector;
import com.lanravan.bus.driver.ui.notifications.NotificationsViewModel;
import com.lanravan.bus.driver.ui.notifications.NotificationsViewModel_Factory;
import com.lanravan.bus.driver.ui.trip.TripFragment;
import com.lanravan.bus.driver.ui.trip.TripFragment_MembersInjector;
import com.lanravan.bus.driver.ui.trip.TripViewModel;
import com.lanravan.bus.driver.ui.trip.TripViewModel_Factory;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds every binding for one Application instance. The suppressions cover the raw Provider casts
 * used to put typed providers into generic maps when the activity, fragment and ViewModel maps are
 * built, and when the Application provider is reused as a Context provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Resolves Context to the same Application object the Builder received, by reusing the
  // application provider under a cast; getSharedPref reads it.
  private Provider<Context> contextProvider;

  // Taken from the cached database provider, so the DAO and the database are each produced once
  // per component.
  private Provider<BusDao> provideBusDaoProvider;

  private Provider<AppDatabase> provideDbProvider;

  // Returns the exact Application passed to the Builder on every get().
  private Provider<Application> applicationProvider;

  // Feeds both API services. It is not cached here, so each get() calls the AppModule method again
  // with a new base client from the provider below and the Application.
  private Provider<OkHttpClient> providePrivateOkHttpClientProvider;

  // Not cached: every get() builds a client through CoreDataModule with a logging interceptor from
  // the provider below, which is also uncached.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  // Cached, and built from the single cached Gson, so both API services share one converter
  // factory and one Gson.
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<BusRemoteDataSource> provideBusRemoteDataSourceProvider;

  private Provider<BusApiService> provideBusServiceProvider;

  // Cached, so every ViewModel that takes a BusRepository shares the same one, with one DAO and
  // one remote data source.
  private Provider<BusRepository> busRepositoryProvider;

  // The ViewModel providers are not cached. Each get() goes back to the ViewModel's factory; only
  // the repositories they receive are shared.
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<ChatsViewModel> chatsViewModelProvider;

  private Provider<FaqsViewModel> faqsViewModelProvider;

  private Provider<GeoRemoteDataSource> provideGeoRemoteDataSourceProvider;

  private Provider<GeoApiService> provideGeoServiceProvider;

  private Provider<GeoRepository> geoRepositoryProvider;

  private Provider<ChildViewModel> childViewModelProvider;

  private Provider<TripViewModel> tripViewModelProvider;

  // Maps each of the seven ViewModel classes to its provider. The map holds providers, so no
  // ViewModel is built when the map itself is obtained.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached. This single factory is handed to LoginActivity and to each fragment that takes one.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Each get() on these three providers returns a new factory object. The factories hold no state
  // beyond their link to this component.
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  // Private; only Builder.build() calls it. The modules passed in are therefore always new
  // no-argument instances.
  private DaggerAppComponent(AppModule appModuleParam, CoreDataModule coreDataModuleParam,
      Application applicationParam) {

    initialize(appModuleParam, coreDataModuleParam, applicationParam);

  }

  // Entry point. application() must be called on the returned builder before build(), or build()
  // throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each of the three activity classes to the provider of its subcomponent factory, for
  // example LoginActivity.class to loginActivitySubcomponentFactoryProvider. A
  // DispatchingAndroidInjector looks up the runtime class of the object it injects in this map. A
  // new map is built on every call.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).build();
  }

  // Both injector getters build from the same three-entry class map plus an empty string-keyed
  // map, so they resolve the same three activities. Each call returns a new injector.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Returns a new SharedPref on each call, built on the Application context.
  private SharedPref getSharedPref() {
    return new SharedPref(contextProvider.get());
  }

  // Order matters here. Each create() call receives the current value of the fields passed to it,
  // so a provider must be assigned before any line that passes it. For example, moving the
  // busRepositoryProvider line above the provideBusRemoteDataSourceProvider line would hand
  // BusRepository_Factory a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final CoreDataModule coreDataModuleParam,
      final Application applicationParam) {
    // These three providers depend on no other field, so they can be set first. Their get() builds
    // a new factory each time.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get(
          ) {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    // Wraps the Builder's non-null Application, so applicationProvider.get() always returns that
    // object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first value and returns it on every later get(). Here that value is
    // just the Application itself.
    this.contextProvider = DoubleCheck.provider((Provider) this.applicationProvider);
    // Cached, so the database is created through AppModule only once, on the first request for it
    // or the DAO.
    this.provideDbProvider = DoubleCheck.provider(AppModule_ProvideDbFactory.create(appModuleParam, applicationProvider));
    this.provideBusDaoProvider = DoubleCheck.provider(AppModule_ProvideBusDaoFactory.create(appModuleParam, provideDbProvider));
    // The interceptor and both client providers are left uncached. They are only pulled when the
    // cached bus or geo service is first built, so each service triggers its own pass through this
    // chain.
    this.provideLoggingInterceptorProvider = CoreDataModule_ProvideLoggingInterceptorFactory.create(coreDataModuleParam);
    this.provideOkHttpClientProvider = CoreDataModule_ProvideOkHttpClientFactory.create(coreDataModuleParam, provideLoggingInterceptorProvider);
    this.providePrivateOkHttpClientProvider = AppModule_ProvidePrivateOkHttpClientFactory.create(appModuleParam, provideOkHttpClientProvider, applicationProvider);
    // Cached Gson, so the converter factory on the next line and any other consumer share one
    // Gson.
    this.provideGsonProvider = DoubleCheck.provider(CoreDataModule_ProvideGsonFactory.create(coreDataModuleParam));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(CoreDataModule_ProvideGsonConverterFactoryFactory.create(coreDataModuleParam, provideGsonProvider));
    // Built on first use from the private client and the shared converter factory, then reused.
    // The remote data source wraps this one service.
    this.provideBusServiceProvider = DoubleCheck.provider(AppModule_ProvideBusServiceFactory.create(appModuleParam, providePrivateOkHttpClientProvider, provideGsonConverterFactoryProvider));
    this.provideBusRemoteDataSourceProvider = DoubleCheck.provider(AppModule_ProvideBusRemoteDataSourceFactory.create(appModuleParam, provideBusServiceProvider));
    // Repository combining local DAO access and the remote source. Caching it gives every
    // ViewModel below the same repository.
    this.busRepositoryProvider = DoubleCheck.provider(BusRepository_Factory.create(provideBusDaoProvider, provideBusRemoteDataSourceProvider));
    // These five ViewModels need only the bus repository. Their providers are plain factories, so
    // each request yields whatever the factory produces, with no reuse at this level.
    this.homeViewModelProvider = HomeViewModel_Factory.create(busRepositoryProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(busRepositoryProvider);
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(busRepositoryProvider);
    this.chatsViewModelProvider = ChatsViewModel_Factory.create(busRepositoryProvider);
    this.faqsViewModelProvider = FaqsViewModel_Factory.create(busRepositoryProvider);
    // The geo chain mirrors the bus chain and shares the same private client provider and
    // converter factory. Each level is cached separately, so one GeoRepository exists per
    // component.
    this.provideGeoServiceProvider = DoubleCheck.provider(AppModule_ProvideGeoServiceFactory.create(appModuleParam, providePrivateOkHttpClientProvider, provideGsonConverterFactoryProvider));
    this.provideGeoRemoteDataSourceProvider = DoubleCheck.provider(AppModule_ProvideGeoRemoteDataSourceFactory.create(appModuleParam, provideGeoServiceProvider));
    this.geoRepositoryProvider = DoubleCheck.provider(GeoRepository_Factory.create(provideGeoRemoteDataSourceProvider));
    // Child and trip ViewModels take both repositories, so the bus and geo providers must both be
    // assigned before these lines.
    this.childViewModelProvider = ChildViewModel_Factory.create(busRepositoryProvider, geoRepositoryProvider);
    this.tripViewModelProvider = TripViewModel_Factory.create(busRepositoryProvider, geoRepositoryProvider);
    // builder(7) sizes the map for exactly the seven entries put here. Adding a ViewModel means
    // adding its put() and raising this count.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(ChatsViewModel.class, (Provider) chatsViewModelProvider).put(FaqsViewModel.class, (Provider) faqsViewModelProvider).put(ChildViewModel.class, (Provider) childViewModelProvider).put(TripViewModel.class, (Provider) tripViewModelProvider).build();
    // Cached, so fragments and LoginActivity all receive one ViewModelFactory built over the
    // ViewModel map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Fills the App's injected members. It must be called on an App before that App hands out the
  // injectors or preferences.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets two injectors built from the same three-activity map, then a new SharedPref. Returns the
  // same instance it was given.
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectShared(instance, getSharedPref());
    return instance;
  }

  // Collects the one required input, the Application. Both modules are created inside build(), so
  // callers cannot supply them.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with a NullPointerException, so a bad Application fails here rather
      // than inside some later get().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException naming Application if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(), new CoreDataModule(), application);
    }
  }

  // Rejects a null activity, then returns a new MainActivity subcomponent for each create() call.
  private final class MainActivitySubcomponentFactory implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Same pattern for LoginActivity: null check, then a new subcomponent per create().
  private final class LoginActivitySubcomponentFactory implements MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  // Same pattern for SettingsActivity: null check, then a new subcomponent per create().
  private final class SettingsActivitySubcomponentFactory implements MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  // Per-MainActivity scope holding the seven fragment factory providers. As an inner class it also
  // reads the outer activity factory providers and the shared ViewModelFactory provider.
  private final class MainActivitySubcomponentImpl implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent.Factory> faqsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent.Factory> tripFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent.Factory> chatsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent.Factory> boardingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent.Factory> childFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity mainActivityParam) {

      initialize(mainActivityParam);

    }

    /**
     * Ten entries: the three outer activity classes plus seven fragment classes. MainActivity's
     * fragment injector can therefore resolve, for example, HomeFragment.class to a new
     * HomeFragmentSubcomponentFactory. Each call builds a new map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(FaqsFragment.class, (Provider) faqsFragmentSubcomponentFactoryProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider).put(TripFragment.class, (Provider) tripFragmentSubcomponentFactoryProvider).put(ChatsFragment.class, (Provider) chatsFragmentSubcomponentFactoryProvider).put(BoardingFragment.class, (Provider) boardingFragmentSubcomponentFactoryProvider).put(ChildFragment.class, (Provider) childFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new fragment injector over the ten-entry map on every call, with an empty
     * string-keyed map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Like the outer initialize(): each provider here returns a new fragment factory on every
     * get(). None depends on another, so their order does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityParam) {
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory get(
            ) {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.faqsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent.Factory get(
            ) {
          return new FaqsFragmentSubcomponentFactory();
        }
      };
      this.notificationsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory get(
            ) {
          return new NotificationsFragmentSubcomponentFactory();
        }
      };
      this.tripFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent.Factory get(
            ) {
          return new TripFragmentSubcomponentFactory();
        }
      };
      this.chatsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent.Factory get(
            ) {
          return new ChatsFragmentSubcomponentFactory();
        }
      };
      this.boardingFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent.Factory get(
            ) {
          return new BoardingFragmentSubcomponentFactory();
        }
      };
      this.childFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent.Factory get(
            ) {
          return new ChildFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Delegates to injectMainActivity; the activity is given only its fragment injector.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Gives MainActivity the fragment injector built over this subcomponent's ten-entry map.
     * Returns the same instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Each fragment factory here rejects a null fragment and returns a new, stateless subcomponent
     * per fragment.
     */
    private final class HomeFragmentSubcomponentFactory implements FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FaqsFragmentSubcomponentFactory implements FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent create(
          FaqsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FaqsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NotificationsFragmentSubcomponentFactory implements FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent create(
          NotificationsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NotificationsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TripFragmentSubcomponentFactory implements FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent create(
          TripFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TripFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ChatsFragmentSubcomponentFactory implements FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent create(
          ChatsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ChatsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class BoardingFragmentSubcomponentFactory implements FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent create(
          BoardingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BoardingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ChildFragmentSubcomponentFactory implements FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent.Factory {
      @Override
      public FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent create(
          ChildFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ChildFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state. inject() only sets the fragment's ViewModelFactory from the outer component.
     */
    private final class HomeFragmentSubcomponentImpl implements FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragmentParam) {

      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // The provider is cached, so each HomeFragment gets the same ViewModelFactory object as
        // every other fragment.
        HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same shape as the home subcomponent: no state, and injection sets only the shared
     * ViewModelFactory.
     */
    private final class FaqsFragmentSubcomponentImpl implements FragmentBindingModule_ContributeFaqsFragment.FaqsFragmentSubcomponent {
      private FaqsFragmentSubcomponentImpl(FaqsFragment faqsFragmentParam) {

      }

      @Override
      public void inject(FaqsFragment fragment) {
        injectFaqsFragment(fragment);
      }

      private FaqsFragment injectFaqsFragment(FaqsFragment instance) {
        // Receives the cached component-wide ViewModelFactory.
        FaqsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless subcomponent whose inject sets only the shared ViewModelFactory.
     */
    private final class NotificationsFragmentSubcomponentImpl implements FragmentBindingModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
      private NotificationsFragmentSubcomponentImpl(NotificationsFragment notificationsFragmentParam) {

      }

      @Override
      public void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
      }

      private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        // Same cached ViewModelFactory as the other fragments.
        NotificationsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless subcomponent whose inject sets only the shared ViewModelFactory.
     */
    private final class TripFragmentSubcomponentImpl implements FragmentBindingModule_ContributeTripFragment.TripFragmentSubcomponent {
      private TripFragmentSubcomponentImpl(TripFragment tripFragmentParam) {

      }

      @Override
      public void inject(TripFragment fragment) {
        injectTripFragment(fragment);
      }

      private TripFragment injectTripFragment(TripFragment instance) {
        // Same cached ViewModelFactory; the trip ViewModel it produces needs both repositories.
        TripFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless subcomponent whose inject sets only the shared ViewModelFactory.
     */
    private final class ChatsFragmentSubcomponentImpl implements FragmentBindingModule_ContributeChatsFragment.ChatsFragmentSubcomponent {
      private ChatsFragmentSubcomponentImpl(ChatsFragment chatsFragmentParam) {

      }

      @Override
      public void inject(ChatsFragment fragment) {
        injectChatsFragment(fragment);
      }

      private ChatsFragment injectChatsFragment(ChatsFragment instance) {
        // Same cached ViewModelFactory as the other fragments.
        ChatsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless subcomponent for BoardingFragment.
     */
    private final class BoardingFragmentSubcomponentImpl implements FragmentBindingModule_ContributeBoardingFragment.BoardingFragmentSubcomponent {
      private BoardingFragmentSubcomponentImpl(BoardingFragment boardingFragmentParam) {

      }

      /**
       * Sets no fields. A BoardingFragment passed here is left unchanged.
       */
      @Override
      public void inject(BoardingFragment fragment) {
      }
    }

    /**
     * Stateless subcomponent whose inject sets only the shared ViewModelFactory.
     */
    private final class ChildFragmentSubcomponentImpl implements FragmentBindingModule_ContributeChildFragment.ChildFragmentSubcomponent {
      private ChildFragmentSubcomponentImpl(ChildFragment childFragmentParam) {

      }

      @Override
      public void inject(ChildFragment fragment) {
        injectChildFragment(fragment);
      }

      private ChildFragment injectChildFragment(ChildFragment instance) {
        // Same cached ViewModelFactory; the child ViewModel it produces needs both repositories.
        ChildFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  // Per-LoginActivity scope with no fields. It reads the outer ViewModelFactory provider and the
  // outer activity map.
  private final class LoginActivitySubcomponentImpl implements MainActivityModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity loginActivityParam) {

    }

    /**
     * Built from the outer three-entry map, which holds only the three activity classes and no
     * fragment classes, unlike MainActivity's ten-entry map. A new injector is built per call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Sets the shared ViewModelFactory first, then the fragment injector. Returns the same
     * instance.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Per-SettingsActivity scope with no fields.
  private final class SettingsActivitySubcomponentImpl implements MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity settingsActivityParam) {

    }

    /**
     * Sets no fields. A SettingsActivity passed here is left unchanged.
     */
    @Override
    public void inject(SettingsActivity activity) {
    }
  }
}
