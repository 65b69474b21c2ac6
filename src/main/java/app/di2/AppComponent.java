package app.di2;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.Moshi;

import dev.quatavel.heal.appbase.biometric.SupportBiometric;
import dev.quatavel.heal.appbase.freerasp.ThreatManagerImpl;
import dev.quatavel.heal.cache.database.AppDatabase;
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl;
import dev.quatavel.heal.data.data.DataRepositoryImpl;
import dev.quatavel.heal.domain.data.usecase.FetchUser;
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork;
import dev.quatavel.heal.features.delegation.DataDelegateImpl;
import dev.quatavel.heal.features.delegation.BelmeDexDelegateImpl;
import dev.quatavel.heal.features.firestorechat.di.FirestoreModule;
import dev.quatavel.heal.features.home.NestedScrollEvent;
import dev.quatavel.heal.network.data.NetworkDataSourceImpl;
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl;
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl;
import dev.quatavel.heal.network.interceptor.UserDefinedHeader;
import dev.quatavel.heal.network.pusher.PusherEventDataSourceImpl;
import dev.quatavel.heal.notification.NotificationModule_Companion_ProvideNotificationManagerFactory;
import dev.quatavel.heal.notification.NotificationModule_Companion_ProvideNotifyBadgeFlowFactory;
import dev.quatavel.heal.notification.NotifyBadge;
import dev.quatavel.heal.notification.PushNotificationManager;
import dev.quatavel.heal.notification.PushNotificationMangerImpl;
import dev.quatavel.heal.notification.PushyNotificationReceiver;
import dev.quatavel.heal.notification.PushyNotificationReceiver_MembersInjector;

import converter.AppSettingsNavigator;

import app.threat.ThreatManager;
import bo.Provider;
import app.common.DispatcherProvider;
import features.doctor.navigation.ApplicationContextModule_ProvideContextFactory;
import dc.ApplicationContextModule;
import datasource.PusherEventDataSource;
import e1.LocalBroadcastManager;
import es.BuiltInConverters;
import es.CallAdapter;
import es.CompletableFutureCallAdapterFactory;
import es.DefaultCallAdapterFactory;
import es.OptionalConverterFactory;
import es.Platform;
import es.Retrofit;
import app.di.singleton.DoubleCheck;
import app.chatsettings.NotificationHelper;
import fn.CommunicationService;
import fr.HttpUrl;
import fr.OkHttpClient;
import fs.MoshiConverterFactory;
import app.mapper2.ResponseMapper;
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsTracker;
import i.ArchTaskExecutor;
import app.result2.DefaultDispatcherProvider;
import app.result2.NotificationFlags;
import app.result2.UiState;
import app.mapper2.StorageMapper;
import l7.FamilyMemberMapper;
import l7.FirebaseApp;
import app.nav.home.CrashReporter;
import app.dispatch.AutoClosingRoomOpenHelper;
import app.dispatch.SQLiteCopyOpenHelper;
import app.dispatch.TransactionExecutor;
import o1.AutoMigrationSpec;
import o1.Migration;
import om.AnalyticsHelper;
import shape.DataMapper;
import app.family.repository.DataRepository;
import usecase.FamilyMemberUseCase;
import rm.DataService;
import t.ModelMapper;
import app.repository.NetworkDataSource;
import u7.FirebaseCrashlytics;
import ud.SecureStorage;
import vm.GeneralService;
import app.error2.ErrorMapper;
import app.error2.ErrorMessageMapper;
import app.dashboard.DataDelegate;
import app.dashboard.BelmeDexDelegate;
import app.network.auth.HeaderInterceptor;
import app.network.auth.AuthHeaderInterceptor;
import dispatch.CoroutineScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dependency graph for the application. Bindings stored as fields are created lazily and at most
 * once per component, because each is wrapped with DoubleCheck. Bindings returned by the instance
 * and static factory methods below are rebuilt on every call.
 */
public final class AppComponent extends ReceiverInjectorBase {
  public final AppComponent self = this;

  public final ApplicationContextModule appModule;

  public Provider<NotificationHelper> notificationHelperProvider;

  public Provider<FirebaseCrashlytics> crashlyticsProvider;

  public Provider<CrashReporter> crashReporterProvider;

  public Provider<NotifyBadge> notifyBadgeProvider;

  public Provider<NotificationFlags> notificationFlagsProvider;

  public Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public Provider<NotificationManager> notificationManagerProvider;

  public SwitchingProvider pushNotificationManagerSwitchingProvider;

  public Provider<PushNotificationManager> pushNotificationManagerProvider;

  public Provider<zq.j_2<UiState>> uiStateFlowProvider;

  public Provider<zq.j_2<NestedScrollEvent>> nestedScrollEventFlowProvider;

  public Provider<FirebaseFirestore> firestoreProvider;

  public SwitchingProvider threatManagerSwitchingProvider;

  public Provider<ThreatManager> threatManagerProvider;

  public Provider<CoroutineScope> coroutineScopeProvider;

  public Provider<SupportBiometric> supportBiometricProvider;

  public SwitchingProvider errorMapperSwitchingProvider;

  public Provider<ErrorMapper> errorMapperProvider;

  public SwitchingProvider dispatchersSwitchingProvider;

  public Provider<DispatcherProvider> dispatchersProvider;

  public Provider<h3.a_2> chuckerProvider;

  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<SupportFactory> supportFactoryProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<DataService> dataServiceProvider;

  public SwitchingProvider networkDataSourceSwitchingProvider;

  public Provider<NetworkDataSource> networkDataSourceProvider;

  public SwitchingProvider dataRepositorySwitchingProvider;

  public Provider<DataRepository> dataRepositoryProvider;

  public SwitchingProvider dataDelegateSwitchingProvider;

  public Provider<DataDelegate> dataDelegateProvider;

  public SwitchingProvider pusherEventDataSourceSwitchingProvider;

  public Provider<PusherEventDataSource> pusherEventDataSourceProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SwitchingProvider analyticsTrackerSwitchingProvider;

  public Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Provider<AnalyticsHelper> analyticsHelperProvider;

  public Provider<FirebaseAuth> firebaseAuthProvider;

  public SwitchingProvider belmeDexDelegateSwitchingProvider;

  public Provider<BelmeDexDelegate> belmeDexDelegateProvider;

  /**
   * Only provider objects are built here; no binding is resolved until a get() call.
   * SwitchingProvider reads the other provider fields at get() time, so every field must be
   * assigned before the first get(). The ids do not follow field order. Each id must match its
   * case in SwitchingProvider.get(), or the wrong type is returned and the unchecked cast fails at
   * the call site.
   */
  public AppComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    this.crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.crashReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    this.notifyBadgeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    this.notificationFlagsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    this.localBroadcastManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    // The raw SwitchingProvider is kept in its own field as well as inside the DoubleCheck
    // wrapper. Calling it directly bypasses caching and builds a new instance.
    this.pushNotificationManagerProvider = DoubleCheck.provider(
        pushNotificationManagerSwitchingProvider = new SwitchingProvider<>(this, 0));
    this.uiStateFlowProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    this.nestedScrollEventFlowProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    this.firestoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    this.threatManagerProvider = DoubleCheck.provider(
        threatManagerSwitchingProvider = new SwitchingProvider<>(this, 11));
    this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    this.supportBiometricProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    this.errorMapperProvider = DoubleCheck.provider(
        errorMapperSwitchingProvider = new SwitchingProvider<>(this, 14));
    this.dispatchersProvider = DoubleCheck.provider(
        dispatchersSwitchingProvider = new SwitchingProvider<>(this, 15));
    this.chuckerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    this.supportFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
    this.dataServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
    this.networkDataSourceProvider = DoubleCheck.provider(
        networkDataSourceSwitchingProvider = new SwitchingProvider<>(this, 23));
    this.dataRepositoryProvider = DoubleCheck.provider(
        dataRepositorySwitchingProvider = new SwitchingProvider<>(this, 22));
    this.dataDelegateProvider = DoubleCheck.provider(
        dataDelegateSwitchingProvider = new SwitchingProvider<>(this, 25));
    this.pusherEventDataSourceProvider = DoubleCheck.provider(
        pusherEventDataSourceSwitchingProvider = new SwitchingProvider<>(this, 26));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
    this.analyticsTrackerProvider = DoubleCheck.provider(
        analyticsTrackerSwitchingProvider = new SwitchingProvider<>(this, 27));
    this.analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
    this.firebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
    this.belmeDexDelegateProvider = DoubleCheck.provider(
        belmeDexDelegateSwitchingProvider = new SwitchingProvider<>(this, 31));
  }

  /**
   * Builds a fresh data source on every call. The three secureStorage() calls give three separate
   * SecureStorage objects over the same application context.
   */
  public static GeneralNetworkDataSourceImpl generalNetworkDataSource(AppComponent component) {
    return new GeneralNetworkDataSourceImpl(component.generalService(),
        new StorageMapper(component.secureStorage(), 18), new ResponseMapper(24), new ModelMapper(22),
        new ModelMapper(21), new ResponseMapper(25), component.secureStorage(), component.userDataStoreProvider(),
        component.secureStorage(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
        new wq.z_2(26), new wq.z_2(27), new DataMapper(24));
  }

  /**
   * Reuses the singleton Retrofit but calls create() on each invocation, so callers get a new
   * service proxy each time.
   */
  public static CommunicationService communicationService(AppComponent component) {
    Retrofit retrofit = component.retrofitProvider.get();
    Object service = retrofit.create(CommunicationService.class);
    return (CommunicationService) service;
  }

  public static Provider getFirebaseAuthProvider(AppComponent component) {
    return component.firebaseAuthProvider;
  }

  public static Provider getErrorMapperProvider(AppComponent component) {
    return component.errorMapperProvider;
  }

  public static Provider getBelmeDexDelegateProvider(AppComponent component) {
    return component.belmeDexDelegateProvider;
  }

  /**
   * Not cached. Each call gets a new FetchUser over the singleton dispatchers and repository.
   */
  public static FetchUser fetchUser(AppComponent component) {
    return new FetchUser(component.dispatchersProvider.get(), component.dataRepositoryProvider.get());
  }

  /**
   * Not cached. The database is the singleton, while the service and data store provider are
   * created anew.
   */
  public static GeneralCacheDataSourceImpl generalCacheDataSource(AppComponent component) {
    return new GeneralCacheDataSourceImpl(component.appDatabaseProvider.get(),
        ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
        component.generalService(), component.userDataStoreProvider());
  }

  public static Provider getDataDelegateProvider(AppComponent component) {
    return component.dataDelegateProvider;
  }

  public static Provider getAnalyticsTrackerProvider(AppComponent component) {
    return component.analyticsTrackerProvider;
  }

  public static Provider getNotificationHelperProvider(AppComponent component) {
    return component.notificationHelperProvider;
  }

  /**
   * There is nothing to inject at application level, so this is intentionally empty.
   */
  @Override
  public final void inject() {}

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set means no fragment in this graph opts out of the default context behaviour.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public final bc.b_2 c() {
    return new ActivityComponentBuilderImpl(self);
  }

  @Override
  public final void injectPushyNotificationReceiver(PushyNotificationReceiver receiver) {
    PushyNotificationReceiver_MembersInjector.injectPushNotificationManager(receiver,
        pushNotificationManagerProvider.get());
  }

  /**
   * Each call yields a new service proxy backed by the one shared Retrofit and OkHttp client.
   */
  public final GeneralService generalService() {
    Retrofit retrofit = retrofitProvider.get();
    Object service = retrofit.create(GeneralService.class);
    return (GeneralService) service;
  }

  /**
   * A new SecureStorage is created per call; callers that need to share state must keep their own
   * reference.
   */
  public final SecureStorage secureStorage() {
    return new SecureStorage(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * A new instance is created per call, each wrapping the application context and a new
   * AppSettingsNavigator.
   */
  public final UserDataStoreProviderImpl userDataStoreProvider() {
    return new UserDataStoreProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule),
        new AppSettingsNavigator());
  }

  public final UserDefinedHeader userDefinedHeader() {
    return new UserDefinedHeader(userDataStoreProvider());
  }

  /** Creates the binding selected by {@code id} on each call. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int id;

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      int providerId = id;
      Integer version = 0;
      // Valid ids are 0 through 31. Any other id reaches the default branch.
      switch (providerId) {
        // Six singletons are resolved before construction, so the first push notification request
        // also initialises crash reporting, the badge flow, the notification flags and both
        // managers.
        case 0: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          NotificationHelper notificationHelper = component.notificationHelperProvider.get();
          CrashReporter crashReporter = component.crashReporterProvider.get();
          NotifyBadge badge = component.notifyBadgeProvider.get();
          NotificationFlags flags = component.notificationFlagsProvider.get();
          LocalBroadcastManager broadcastManager = component.localBroadcastManagerProvider.get();
          NotificationManager manager = component.notificationManagerProvider.get();
          return (T) new PushNotificationMangerImpl(context, notificationHelper, crashReporter, badge, flags,
              broadcastManager, manager);
        }
        case 1:
          return (T) new NotificationHelper(true);
        case 2:
          return (T) androidx.window.layout.a_2.a(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
              component.crashlyticsProvider.get());
        case 3: {
          FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
          // Fails fast with a NullPointerException if Firebase has no Crashlytics component
          // registered. This stops a null being cached by DoubleCheck.
          Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
          return (T) crashlytics;
        }
        case 4:
          return (T) NotificationModule_Companion_ProvideNotifyBadgeFlowFactory.provideNotifyBadgeFlow();
        case 5:
          return (T) new NotificationFlags(false, false);
        case 6: {
          LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
          return (T) broadcastManager;
        }
        case 7:
          return (T) NotificationModule_Companion_ProvideNotificationManagerFactory.provideNotificationManager(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
        case 8:
          // The initial UiState is built with null. Collectors see that value before any update
          // arrives.
          return (T) p1.a_2.f(new UiState(null));
        case 9:
          return (T) p1.a_2.f(NestedScrollEvent.Anywhere);
        case 10:
          return (T) FirestoreModule.provideFirestore();
        case 11:
          return (T) new ThreatManagerImpl(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
        case 12: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          CoroutineScope coroutineScope = component.coroutineScopeProvider.get();
          return (T) new SupportBiometric(context, coroutineScope);
        }
        case 13: {
          wq.r_2 job = ra.a_2.h();
          cr.b_2 dispatcher = wq.f0_2.b;
          return (T) ge.c.C0(kotlin.coroutines.a_2.a_3.a_4.c((wq.v0_2) job, dispatcher));
        }
        case 14: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          return (T) new ErrorMessageMapper(context);
        }
        case 15:
          return (T) new DefaultDispatcherProvider();
        case 16: {
          // Retrofit with a Moshi converter on top of the shared OkHttp client
          OkHttpClient client = component.okHttpClientProvider.get();
          Moshi.Builder moshiBuilder = new Moshi.Builder();
          Moshi moshi = new Moshi(moshiBuilder);
          Platform platform = Platform.PLATFORM;
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();
          HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
          // The system property heal.baseUrl points the app at another server, such as stubs/localbackend.
          urlBuilder.parse$okhttp(null, System.getProperty("heal.baseUrl", "https://api.clinic.example/"));
          HttpUrl baseUrl = urlBuilder.build();
          List<String> pathSegments = baseUrl.pathSegments;
          // Retrofit resolves relative endpoint paths against the base URL. The base URL must
          // therefore end in "/", which makes its last path segment empty. A base URL whose path
          // is just "/" has one segment, the empty string, and passes. A base URL ending in "/v1"
          // has a last segment of "v1" and throws here.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          // Converter order matters, because Retrofit uses the first factory that accepts a type.
          // BuiltInConverters come first, then Moshi, then Optional support. Moshi therefore only
          // handles types the built-ins decline.
          converterFactories.add(new MoshiConverterFactory(moshi));
          Executor callbackExecutor = platform.defaultCallbackExecutor();
          ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
          DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(callbackExecutor);
          // Call adapters are consulted in list order: the empty custom list, then the
          // CompletableFuture adapter (only when Java 8 types exist), then the default adapter.
          // The default adapter delivers callbacks on the platform executor.
          allCallAdapterFactories.addAll(platform.hasJava8Types
              ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultFactory})
              : Collections.singletonList(defaultFactory));
          // The capacity is exact. With Java 8 types it is 1 Moshi + 1 built-in + 1 Optional = 3;
          // without them it is 2.
          int capacity = converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0);
          ArrayList allConverterFactories = new ArrayList<>(capacity);
          allConverterFactories.add(new BuiltInConverters());
          allConverterFactories.addAll(converterFactories);
          allConverterFactories.addAll(platform.hasJava8Types
              ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
              : Collections.emptyList());
          // Both lists are made unmodifiable, so the Retrofit instance cannot be given extra
          // factories after construction.
          List converters = Collections.unmodifiableList(allConverterFactories);
          List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
          return (T) new Retrofit(client, baseUrl, converters, callAdapters);
        }
        case 17: {
          h3.a_2 chucker = component.chuckerProvider.get();
          UserDefinedHeader header = component.userDefinedHeader();
          HeaderInterceptor headerInterceptor = new HeaderInterceptor(header);
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          LocalBroadcastManager broadcastManager = component.localBroadcastManagerProvider.get();
          AuthHeaderInterceptor tokenInterceptor = new AuthHeaderInterceptor(dataStore, broadcastManager);
          HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
          component.userDefinedHeader();
          component.userDataStoreProvider();
          component.localBroadcastManagerProvider.get();
          component.userDefinedHeader();
          // Interceptors run in the order added. Headers are attached before the token interceptor
          // sees the request. Logging and the chucker interceptor come last, so they observe the
          // request as sent, with both headers in place.
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.r = gr.b_2.b(15L);
          builder.t = gr.b_2.b(15L);
          builder.s = gr.b_2.b(60L);
          builder.c_3.add(headerInterceptor);
          builder.c_3.add(tokenInterceptor);
          builder.c_3.add(loggingInterceptor);
          builder.c_3.add(chucker);
          return (T) new OkHttpClient(builder);
        }
        case 18: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          return (T) new h3.a_2(context);
        }
        case 19: {
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(null, 1, null);
          // NONE disables logging entirely, so no headers or bodies, including tokens, reach the
          // log.
          interceptor.level = HttpLoggingInterceptor.Level.NONE;
          return (T) interceptor;
        }
        case 20: {
          // Builds the encrypted Room database
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          SupportFactory factory = component.supportFactoryProvider.get();
          RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
          RoomDatabase.JournalMode writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
          Executor ioExecutor = ArchTaskExecutor.y;
          ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
          // Write-ahead logging is used only when the ActivityManager is available and the device
          // is not low-RAM. Otherwise TRUNCATE journaling is chosen, which needs less memory.
          RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice()
              ? writeAheadLogging
              : RoomDatabase.JournalMode.TRUNCATE;
          DatabaseConfiguration configuration = new DatabaseConfiguration(context, "clinic.db", factory,
              migrationContainer, journalMode, ioExecutor, ioExecutor, false, true);
          String packageName = AppDatabase.class.getPackage().getName();
          String canonicalName = AppDatabase.class.getCanonicalName();
          // The generated class name is derived from the database class. A top-level class
          // "AppDatabase" in its own package maps to "AppDatabase_Impl". A nested "Outer.Inner"
          // maps to "Outer_Inner_Impl", because dots after the package are replaced with
          // underscores.
          String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
              .replace('.', '_') + "_Impl";
          Object instance;
          // The generated implementation is loaded reflectively, with initialisation, from the
          // database class's own class loader. Each failure is rethrown as a RuntimeException
          // naming the database class.
          try {
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                AppDatabase.class.getClassLoader()).newInstance();
          } catch (ClassNotFoundException exception) {
            String message = a0.StringBuilders.of("cannot find implementation for ")
                .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                .append(" does not exist").toString();
            throw new RuntimeException(message);
          } catch (IllegalAccessException exception) {
            String message = a0.StringBuilders.of("Cannot access the constructor")
                .append(AppDatabase.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
          } catch (InstantiationException exception) {
            String message = a0.StringBuilders.of("Failed to create an instance of ")
                .append(AppDatabase.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
          }
          RoomDatabase database = (RoomDatabase) instance;
          database.d = database.e(configuration);
          Set requiredSpecs = database.g();
          BitSet usedSpecs = new BitSet();
          // Each auto-migration spec the database requires is matched to the last supplied spec
          // assignable to it, searching from the end of the list. A required spec with no match
          // throws IllegalArgumentException.
          for (Class specClass : (Set<Class>) requiredSpecs) {
            int index = configuration.f.size() - 1;
            while (true) {
              if (index < 0) {
                index = -1;
                break;
              }
              if (specClass.isAssignableFrom(configuration.f.get(index).getClass())) {
                usedSpecs.set(index);
                break;
              }
              index--;
            }
            if (index < 0) {
              String message = a0.StringBuilders.of("A required auto migration spec (")
                  .append(specClass.getCanonicalName())
                  .append(") is missing in the database configuration.").toString();
              throw new IllegalArgumentException(message);
            }
            database.h.put(specClass, (AutoMigrationSpec) configuration.f.get(index));
          }
          // Every supplied spec must have been claimed by some required spec. Any leftover spec is
          // rejected, so the supplied list can hold nothing extra.
          for (int index = configuration.f.size() - 1; index >= 0; index--) {
            if (!usedSpecs.get(index)) {
              throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
          }
          for (Migration migration : (List<Migration>) database.f()) {
            Map migrations = Collections.unmodifiableMap(configuration.d.a);
            Objects.requireNonNull(migration);
            if (!migrations.containsKey(version)) {
              RoomDatabase.MigrationContainer container = configuration.d;
              Migration[] added = {migration};
              Objects.requireNonNull(container);
              for (int index = 0; index < 1; index++) {
                Migration next = added[index];
                Objects.requireNonNull(next);
                TreeMap<Integer, Migration> targetMap = container.a.get(version);
                if (targetMap == null) {
                  targetMap = new TreeMap<>();
                  container.a.put(version, targetMap);
                }
                Migration existing = targetMap.get(version);
                if (existing != null) {
                  Log.w("ROOM", "Overriding migration " + existing + " with " + next);
                }
                targetMap.put(version, next);
              }
            }
          }
          // A copy-from-asset open helper, if present in the chain, needs the configuration before
          // the database is first opened.
          SQLiteCopyOpenHelper copyOpenHelper = database.o(SQLiteCopyOpenHelper.class, database.d);
          if (copyOpenHelper != null) {
            copyOpenHelper.z = configuration;
          }
          if ((AutoClosingRoomOpenHelper) database.o(AutoClosingRoomOpenHelper.class, database.d) != null) {
            Objects.requireNonNull(database.e);
            throw null;
          }
          // The open helper's write-ahead setting is kept equal to the journal mode chosen above,
          // so WAL is never enabled on a low-RAM device.
          boolean walEnabled = configuration.g == writeAheadLogging;
          database.d.setWriteAheadLoggingEnabled(walEnabled);
          database.g = null;
          database.b = configuration.h;
          Executor transactionExecutor = configuration.i;
          // Transactions are serialised through the configured executor, which is the same
          // executor used for queries.
          database.c = new TransactionExecutor(transactionExecutor);
          database.f = false;
          Map requiredConverters = database.h();
          BitSet usedConverters = new BitSet();
          // Type converters follow the same rule as migration specs. Every converter required by a
          // DAO must match a supplied converter, searched from the end of the list, or
          // construction throws.
          for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
              int index = configuration.e.size();
              while (true) {
                if (--index < 0) {
                  index = -1;
                  break;
                }
                if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                  usedConverters.set(index);
                  break;
                }
              }
              if (index < 0) {
                String message = "A required type converter (" + converterClass + ") for "
                    + daoClass.getCanonicalName() + " is missing in the database configuration.";
                throw new IllegalArgumentException(message);
              }
              database.l.put(converterClass, configuration.e.get(index));
            }
          }
          // Any supplied converter not claimed by a DAO is rejected with IllegalArgumentException.
          int index = configuration.e.size();
          while (--index >= 0) {
            if (!usedConverters.get(index)) {
              String message = "Unexpected type converter " + configuration.e.get(index)
                  + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
              throw new IllegalArgumentException(message);
            }
          }
          return (T) database;
        }
        case 21: {
          // The passphrase must stay the same across releases. SQLCipher cannot open an existing
          // encrypted file with a different key.
          char[] password = "<DATABASE_PASSWORD>".toCharArray();
          byte[] bytes = SQLiteDatabase.getBytes(password);
          return (T) new SupportFactory(bytes);
        }
        case 22: {
          // The first and last arguments both come from the same DoubleCheck-wrapped provider, so
          // the repository receives one network data source twice.
          NetworkDataSource networkDataSource = component.networkDataSourceProvider.get();
          AppDatabase database = component.appDatabaseProvider.get();
          FamilyMemberMapper familyMemberMapper = new FamilyMemberMapper();
          FamilyMemberCacheDataSourceImpl familyMemberCache = new FamilyMemberCacheDataSourceImpl(database,
              familyMemberMapper);
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          DataMapper dataMapper = new DataMapper(22);
          ResponseMapper responseMapper = new ResponseMapper(20);
          // Unlike the network source, these two general data sources are built new for this
          // repository and are not shared with other callers of the static factories.
          GeneralCacheDataSourceImpl generalCache = AppComponent.generalCacheDataSource(component);
          GeneralNetworkDataSourceImpl generalNetwork = AppComponent.generalNetworkDataSource(component);
          DataMapper otherDataMapper = new DataMapper(21);
          NetworkDataSource sameNetworkDataSource = component.networkDataSourceProvider.get();
          return (T) new DataRepositoryImpl(networkDataSource, familyMemberCache, dataStore, dataMapper,
              responseMapper, generalCache, generalNetwork, otherDataMapper, sameNetworkDataSource);
        }
        case 23: {
          // The DataService proxy here is the cached one from id 24, not a per-call create().
          DataService dataService = component.dataServiceProvider.get();
          ResponseMapper responseMapper = new ResponseMapper(28);
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          ge.c scopeHelper = new ge.c();
          SecureStorage storage = component.secureStorage();
          StorageMapper storageMapper = new StorageMapper(storage, 26);
          SecureStorage otherStorage = component.secureStorage();
          StorageMapper otherStorageMapper = new StorageMapper(otherStorage, 20);
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          return (T) new NetworkDataSourceImpl(dataService, responseMapper, dataStore, scopeHelper, storageMapper,
              otherStorageMapper, context);
        }
        case 24: {
          Retrofit retrofit = component.retrofitProvider.get();
          Object service = retrofit.create(DataService.class);
          return (T) service;
        }
        case 25: {
          // Both use cases and the delegate share the singleton repository and dispatchers. Only
          // the FetchUser wrapper object is new.
          FetchUser fetchUser = AppComponent.fetchUser(component);
          DispatcherProvider dispatchers = component.dispatchersProvider.get();
          DataRepository repository = component.dataRepositoryProvider.get();
          FamilyMemberUseCase familyMemberUseCase = new FamilyMemberUseCase(dispatchers, repository);
          DispatcherProvider networkDispatchers = component.dispatchersProvider.get();
          DataRepository networkRepository = component.dataRepositoryProvider.get();
          GetFamilyMemberFromNetwork familyMemberFromNetwork = new GetFamilyMemberFromNetwork(networkDispatchers,
              networkRepository);
          DataRepository delegateRepository = component.dataRepositoryProvider.get();
          CoroutineScope coroutineScope = component.coroutineScopeProvider.get();
          return (T) new DataDelegateImpl(fetchUser, familyMemberUseCase, familyMemberFromNetwork,
              delegateRepository, coroutineScope);
        }
        case 26: {
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          // The communication service proxy is created per call, but it shares the singleton
          // Retrofit and therefore the same interceptors and timeouts.
          CommunicationService communicationService = AppComponent.communicationService(component);
          return (T) new PusherEventDataSourceImpl(dataStore, communicationService);
        }
        case 27: {
          FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
          return (T) new FirebaseAnalyticsTracker(analytics);
        }
        case 28: {
          FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
          return (T) analytics;
        }
        case 29:
          return (T) new AnalyticsHelper();
        case 30: {
          // Uses the default Firebase app; the application context module plays no part in this
          // binding.
          FirebaseAuth auth = FirebaseAuth.getInstance();
          return (T) auth;
        }
        case 31: {
          DataRepository repository = component.dataRepositoryProvider.get();
          CoroutineScope coroutineScope = component.coroutineScopeProvider.get();
          ErrorMapper errorMapper = component.errorMapperProvider.get();
          return (T) new BelmeDexDelegateImpl(repository, coroutineScope, errorMapper);
        }
        default: {
          int unknownId = id;
          // Reached only when an id outside 0 through 31 was passed to the constructor.
          throw new AssertionError(unknownId);
        }
      }
    }

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }
  }
}
