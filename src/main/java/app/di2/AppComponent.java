/*
 * Wires the app's singleton object graph by hand, in Dagger/Hilt style. The constructor wraps one
 * SwitchingProvider per binding id in DoubleCheck, so each binding is built lazily on its first
 * get() and then reused. SwitchingProvider.get() switches on its id and builds the object, pulling
 * dependencies back through the component's provider fields. That is how the interceptors, OkHttp
 * client, Retrofit services, encrypted Room database, repositories and delegates are assembled.
 * Helpers such as secureStorage(), userDataStoreProvider() and generalService() build a new object
 * on every call, and static accessors hand the scoped providers to outside code.
 */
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
import dagger.internal.Provider;
import app.common.DispatcherProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import datasource.PusherEventDataSource;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import app.chatsettings.ChatNotifySetting;
import service.PusherApiService;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.mapper2.ResponseMapper;
import analytics.AnalyticsEvents;
import analytics.FirebaseEventTracker;
import androidx.arch.core.executor.ArchTaskExecutor;
import app.result2.DefaultDispatcherProvider;
import appstatus.AppStatus;
import call.PickUpState;
import app.device.security.MedicalRecordDetailMapper;
import familymembercache.FamilyMemberEntityMapper;
import com.google.firebase.FirebaseApp;
import app.nav.home.RingtoneWrapper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import om.AnalyticsHelper;
import shape.DataMapper;
import app.family.repository.FamilyRepository;
import usecase.RefreshRescheduleDataUseCase;
import api.ApiService;
import config.ApiConfig;
import app.repository.PackageRepository;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import storage.PreferenceStorage;
import service.NotificationService;
import app.error2.ErrorMapper;
import app.error2.ErrorMessageMapper;
import app.dashboard.ProfileSource;
import app.dashboard.DashboardView;
import app.network.auth.HeaderInterceptor;
import app.network.auth.AuthHeaderInterceptor;
import kotlinx.coroutines.CoroutineScope;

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
 * Owns every scoped provider for the application lifetime. A value obtained through a
 * DoubleCheck-wrapped field is created once per component instance and cached after that.
 */
public final class AppComponent extends AppSingletonComponent {
  /**
   * Alias of this instance, passed to child builders such as the one returned by
   * retainedComponentBuilder().
   */
  public final AppComponent self = this;

  /**
   * Source of the application Context. Every SwitchingProvider case that needs a Context reads it
   * from here through ApplicationContextModule_ProvideContextFactory.
   */
  public final ApplicationContextModule appModule;

  public Provider<ChatNotifySetting> notificationHelperProvider;

  public Provider<FirebaseCrashlytics> crashlyticsProvider;

  public Provider<RingtoneWrapper> crashReporterProvider;

  public Provider<NotifyBadge> notifyBadgeProvider;

  public Provider<AppStatus> notificationFlagsProvider;

  public Provider<LocalBroadcastManager> localBroadcastManagerProvider;


  /**
   * Keeps the raw, unwrapped provider for id 0 beside the DoubleCheck-wrapped field below. The
   * same pattern holds for every other *SwitchingProvider field. Calling get() on the raw provider
   * builds a fresh instance each time.
   */
  public SwitchingProvider pushNotificationManagerSwitchingProvider;

  public Provider<PushNotificationManager> pushNotificationManagerProvider;

  public Provider<kotlinx.coroutines.flow.MutableStateFlow<PickUpState>> uiStateFlowProvider;

  public Provider<kotlinx.coroutines.flow.MutableStateFlow<NestedScrollEvent>> nestedScrollEventFlowProvider;


  public SwitchingProvider threatManagerSwitchingProvider;

  public Provider<ThreatManager> threatManagerProvider;

  public Provider<CoroutineScope> coroutineScopeProvider;

  public Provider<SupportBiometric> supportBiometricProvider;

  public SwitchingProvider errorMapperSwitchingProvider;

  public Provider<ErrorMapper> errorMapperProvider;

  public SwitchingProvider dispatchersSwitchingProvider;


  public Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider;

  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;


  public Provider<SupportFactory> supportFactoryProvider;


  public Provider<ApiService> dataServiceProvider;

  public SwitchingProvider networkDataSourceSwitchingProvider;

  public Provider<PackageRepository> networkDataSourceProvider;

  public SwitchingProvider dataRepositorySwitchingProvider;

  public Provider<FamilyRepository> dataRepositoryProvider;

  public SwitchingProvider dataDelegateSwitchingProvider;

  public Provider<ProfileSource> dataDelegateProvider;

  public SwitchingProvider pusherEventDataSourceSwitchingProvider;

  public Provider<PusherEventDataSource> pusherEventDataSourceProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SwitchingProvider analyticsTrackerSwitchingProvider;

  public Provider<AnalyticsEvents> analyticsTrackerProvider;

  public Provider<AnalyticsHelper> analyticsHelperProvider;

  public Provider<FirebaseAuth> firebaseAuthProvider;

  public SwitchingProvider belmeDexDelegateSwitchingProvider;

  public Provider<DashboardView> belmeDexDelegateProvider;

  /**
   * Only creates providers and calls no get(), so nothing is built during construction. The
   * assignment order can differ from the id order (3 before 2, 20 after 21) because each case
   * resolves its dependencies only when get() runs.
   */
  public AppComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    // The same module is stored under two fields, so code reading either field gets the same
    // Context source.
    this.applicationContextModule = appModuleParam;
    this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    this.crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.crashReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    this.notifyBadgeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    this.notificationFlagsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    this.localBroadcastManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    // Id 0 depends on ids 1, 2, 4, 5, 6 and 7. Those are read from their fields when get() first
    // runs, not here.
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
   * Builds a new, unscoped GeneralNetworkDataSourceImpl on every call. The three secureStorage()
   * calls create three PreferenceStorage wrappers over the same "heal_settings" preferences, and
   * each mapper is freshly constructed. It is used by case 22, so inside the scoped repository it
   * is built only once.
   */
  public static GeneralNetworkDataSourceImpl generalNetworkDataSource(AppComponent component) {
    return new GeneralNetworkDataSourceImpl(component.generalService(),
        new ResponseMapper(component.secureStorage(), 24), new MedicalRecordDetailMapper(22), new ApiConfig(22),
        new ApiConfig(21), new MedicalRecordDetailMapper(25), component.secureStorage(), component.userDataStoreProvider(),
        component.secureStorage(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
        new dispatch.AdsMapper(26), new dispatch.AdsMapper(27), new DataMapper(24));
  }

  /**
   * Creates a Retrofit proxy for PusherApiService from the shared, cached Retrofit instance. The
   * proxy itself is not cached, so each call returns a new one.
   */
  public static PusherApiService communicationService(AppComponent component) {
    Retrofit retrofit = component.retrofitProvider.get();
    Object service = retrofit.create(PusherApiService.class);
    return (PusherApiService) service;
  }

  /**
   * Gives outside code the scoped FirebaseAuth provider. Its get() always returns the same
   * instance once created. The other get*Provider accessors below work the same way for their
   * bindings.
   */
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
   * Not scoped: each call yields a new FetchUser. It still shares the singleton dispatcher
   * provider and the singleton DataRepositoryImpl, because both come from DoubleCheck-wrapped
   * fields.
   */
  public static FetchUser fetchUser(AppComponent component) {
    return new FetchUser(component.dispatchersProvider.get(), component.dataRepositoryProvider.get());
  }

  /**
   * Builds a new cache data source over the singleton AppDatabase. The first call opens the
   * encrypted database through ids 20 and 21.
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

  @Override
  public final void injectHealApp() {}

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set, so this component contributes no values to that
    // multibinding.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, each tied to this same singleton component.
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  @Override
  public final void injectPushyNotificationReceiver(PushyNotificationReceiver receiver) {
    // The first call builds the whole id 0 graph (context, ringtone, badge flow, status flags,
    // broadcast and notification managers). Later receivers get the same cached manager.
    PushyNotificationReceiver_MembersInjector.injectPushNotificationManager(receiver,
        pushNotificationManagerProvider.get());
  }

  /**
   * Unscoped: each call creates a new Retrofit proxy for NotificationService, while the Retrofit
   * and OkHttp instances behind it stay shared.
   */
  public final NotificationService generalService() {
    Retrofit retrofit = retrofitProvider.get();
    Object service = retrofit.create(NotificationService.class);
    return (NotificationService) service;
  }

  public final PreferenceStorage secureStorage() {
    // Creates a new wrapper per call over the private "heal_settings" SharedPreferences file.
    // Android returns the same SharedPreferences object for a given name within a process, so all
    // wrappers see the same data.
    return new PreferenceStorage(ApplicationContextModule_ProvideContextFactory.provideContext(appModule).getSharedPreferences("heal_settings", Context.MODE_PRIVATE));
  }

  public final UserDataStoreProviderImpl userDataStoreProvider() {
    // New instance on every call, so callers that need user data each hold their own provider
    // object.
    return new UserDataStoreProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule),
        new AppSettingsNavigator());
  }

  public final UserDefinedHeader userDefinedHeader() {
    // Wraps a freshly created user data store provider, used by the header interceptor in case 17.
    return new UserDefinedHeader(userDataStoreProvider());
  }

  /** Creates the binding selected by {@code id} on each call. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Back-reference used to reach other providers lazily, which lets one binding depend on
     * another without construction-order coupling.
     */
    public final AppComponent component;

    /**
     * Selects the case in get(). Valid ids run from 0 to 31.
     */
    public final int id;

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Each branch resolves its dependencies at call time. Wrapped in DoubleCheck, a branch runs
      // at most once per component. Called on a raw SwitchingProvider, it builds a new object
      // every time.
      int providerId = id;
      Integer version = 0;
      switch (providerId) {
        // Builds the push notification manager from six scoped dependencies plus the application
        // Context, in the constructor's parameter order.
        case 0: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          ChatNotifySetting notificationHelper = component.notificationHelperProvider.get();
          RingtoneWrapper crashReporter = component.crashReporterProvider.get();
          NotifyBadge badge = component.notifyBadgeProvider.get();
          AppStatus flags = component.notificationFlagsProvider.get();
          LocalBroadcastManager broadcastManager = component.localBroadcastManagerProvider.get();
          NotificationManager manager = component.notificationManagerProvider.get();
          return (T) new PushNotificationMangerImpl(context, notificationHelper, crashReporter, badge, flags,
              broadcastManager, manager);
        }
        case 1:
          return (T) new ChatNotifySetting(true);
        case 2:
          // Looks up the device's default notification ringtone URI and resolves it to a Ringtone
          // for the application Context.
          return (T) new RingtoneWrapper(android.media.RingtoneManager.getRingtone(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
              android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)));
        case 3: {
          FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
          // If Crashlytics returns null, requireNonNull throws a NullPointerException with this
          // message instead of handing null to injectees.
          Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
          return (T) crashlytics;
        }
        case 4:
          return (T) NotificationModule_Companion_ProvideNotifyBadgeFlowFactory.provideNotifyBadgeFlow();
        case 5:
          return (T) new AppStatus(false, false);
        case 6: {
          LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
          return (T) broadcastManager;
        }
        case 7:
          return (T) NotificationModule_Companion_ProvideNotificationManagerFactory.provideNotificationManager(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
        case 8:
          // The flow starts holding a PickUpState built with null. Because the flow is scoped,
          // every collector shares one stream and its current value.
          return (T) kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PickUpState(null));
        case 9:
          // Shared scroll-event state flow, seeded with NestedScrollEvent.Anywhere as its initial
          // value.
          return (T) kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(NestedScrollEvent.Anywhere);
        case 10:
          return (T) FirestoreModule.INSTANCE.provideFirestore();
        case 11:
          return (T) new ThreatManagerImpl(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
        case 12: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          CoroutineScope coroutineScope = component.coroutineScopeProvider.get();
          return (T) new SupportBiometric(context, coroutineScope);
        }
        case 13: {
          // A SupervisorJob means one failing child coroutine does not cancel its siblings or the
          // scope. The scope runs on the IO dispatcher and is shared by ids 12, 25 and 31.
          kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
          kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
          return (T) kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
        }
        case 14: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          return (T) new ErrorMessageMapper(context);
        }
        case 15:
          return (T) new DefaultDispatcherProvider();
        // The Retrofit builder requires a base URL whose path ends with "/", or baseUrl() throws
        // IllegalArgumentException. Any value set through the system property must follow this.
        case 16: {
          // Retrofit with a Moshi converter on top of the shared OkHttp client
          OkHttpClient client = component.okHttpClientProvider.get();
          // The system property heal.baseUrl points the app at another server, such as stubs/localbackend.
          return (T) new Retrofit.Builder().baseUrl(System.getProperty("heal.baseUrl", "https://api.clinic.example/"))
              .client(client).addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build())).build();
        }
        case 17: {
          // Chain for the shared client: id 17 pulls Chucker (18), logging (19) and the scoped
          // LocalBroadcastManager (6). The header and token interceptors are built fresh here.
          com.chuckerteam.chucker.api.ChuckerInterceptor chucker = component.chuckerProvider.get();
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
          // Timeouts are 15 seconds to connect, 15 seconds to write and 60 seconds to read.
          // Application interceptors run in the order added, so the logging and Chucker
          // interceptors see requests after the header and token interceptors have acted on them.
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.connectTimeout(15L, java.util.concurrent.TimeUnit.SECONDS);
          builder.writeTimeout(15L, java.util.concurrent.TimeUnit.SECONDS);
          builder.readTimeout(60L, java.util.concurrent.TimeUnit.SECONDS);
          builder.addInterceptor(headerInterceptor);
          builder.addInterceptor(tokenInterceptor);
          builder.addInterceptor(loggingInterceptor);
          builder.addInterceptor(chucker);
          return (T) builder.build();
        }
        case 18: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          return (T) new com.chuckerteam.chucker.api.ChuckerInterceptor(context);
        }
        case 19: {
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
          // Level NONE makes this interceptor log nothing, even though it stays in the client
          // chain.
          interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          return (T) interceptor;
        }
        case 20: {
          // Builds the encrypted Room database
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          // The SQLCipher SupportFactory from id 21 is installed as the open-helper factory, so
          // Room opens "clinic.db" through it. The AppDatabase singleton is shared by every cache
          // data source.
          SupportFactory factory = component.supportFactoryProvider.get();
          return (T) androidx.room.Room.databaseBuilder(context, AppDatabase.class, "clinic.db").openHelperFactory(factory).build();
        }
        case 21: {
          char[] password = "<DATABASE_PASSWORD>".toCharArray();
          // Converts the passphrase characters to bytes with SQLCipher's helper, then passes them
          // to SupportFactory.
          byte[] bytes = SQLiteDatabase.getBytes(password);
          return (T) new SupportFactory(bytes);
        }
        case 22: {
          // Both networkDataSourceProvider.get() calls return the same cached
          // NetworkDataSourceImpl, so the first and last repository arguments are one object.
          // Resolving id 23 triggers ids 24, 16 and 17 on first use.
          PackageRepository networkDataSource = component.networkDataSourceProvider.get();
          AppDatabase database = component.appDatabaseProvider.get();
          FamilyMemberEntityMapper familyMemberMapper = new FamilyMemberEntityMapper();
          // Family-member cache built over the same scoped AppDatabase used by the general cache
          // below.
          FamilyMemberCacheDataSourceImpl familyMemberCache = new FamilyMemberCacheDataSourceImpl(database,
              familyMemberMapper);
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          DataMapper dataMapper = new DataMapper(22);
          MedicalRecordDetailMapper responseMapper = new MedicalRecordDetailMapper(20);
          GeneralCacheDataSourceImpl generalCache = AppComponent.generalCacheDataSource(component);
          GeneralNetworkDataSourceImpl generalNetwork = AppComponent.generalNetworkDataSource(component);
          DataMapper otherDataMapper = new DataMapper(21);
          PackageRepository sameNetworkDataSource = component.networkDataSourceProvider.get();
          return (T) new DataRepositoryImpl(networkDataSource, familyMemberCache, dataStore, dataMapper,
              responseMapper, generalCache, generalNetwork, otherDataMapper, sameNetworkDataSource);
        }
        case 23: {
          // The API service comes from id 24. The two ResponseMapper instances each wrap their own
          // PreferenceStorage over the same preferences file.
          ApiService dataService = component.dataServiceProvider.get();
          MedicalRecordDetailMapper responseMapper = new MedicalRecordDetailMapper(28);
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          // A plain new Object is passed in this constructor slot. Each build of this case gets a
          // distinct one.
          Object scopeHelper = new Object();
          PreferenceStorage storage = component.secureStorage();
          ResponseMapper storageMapper = new ResponseMapper(storage, 26);
          PreferenceStorage otherStorage = component.secureStorage();
          ResponseMapper otherStorageMapper = new ResponseMapper(otherStorage, 20);
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          return (T) new NetworkDataSourceImpl(dataService, responseMapper, dataStore, scopeHelper, storageMapper,
              otherStorageMapper, context);
        }
        case 24: {
          Retrofit retrofit = component.retrofitProvider.get();
          // Retrofit creates a proxy implementing ApiService. Wrapped in DoubleCheck, the proxy is
          // created once and reused by id 23.
          Object service = retrofit.create(ApiService.class);
          return (T) service;
        }
        case 25: {
          // Every dataRepositoryProvider and dispatchersProvider call here returns the same cached
          // instance. The use cases and the delegate all work on one DataRepositoryImpl and one
          // DefaultDispatcherProvider.
          FetchUser fetchUser = AppComponent.fetchUser(component);
          DispatcherProvider dispatchers = component.dispatchersProvider.get();
          FamilyRepository repository = component.dataRepositoryProvider.get();
          RefreshRescheduleDataUseCase familyMemberUseCase = new RefreshRescheduleDataUseCase(dispatchers, repository);
          DispatcherProvider networkDispatchers = component.dispatchersProvider.get();
          FamilyRepository networkRepository = component.dataRepositoryProvider.get();
          GetFamilyMemberFromNetwork familyMemberFromNetwork = new GetFamilyMemberFromNetwork(networkDispatchers,
              networkRepository);
          FamilyRepository delegateRepository = component.dataRepositoryProvider.get();
          CoroutineScope coroutineScope = component.coroutineScopeProvider.get();
          return (T) new DataDelegateImpl(fetchUser, familyMemberUseCase, familyMemberFromNetwork,
              delegateRepository, coroutineScope);
        }
        case 26: {
          UserDataStoreProviderImpl dataStore = component.userDataStoreProvider();
          // Gets a fresh PusherApiService proxy. Being scoped, this data source is built only
          // once, so only one proxy is kept.
          PusherApiService communicationService = AppComponent.communicationService(component);
          return (T) new PusherEventDataSourceImpl(dataStore, communicationService);
        }
        case 27: {
          // Wraps the scoped FirebaseAnalytics instance from id 28, so the tracker and any other
          // users share one analytics object.
          FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
          return (T) new FirebaseEventTracker(analytics);
        }
        case 28: {
          FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
          return (T) analytics;
        }
        case 29:
          return (T) new AnalyticsHelper();
        case 30: {
          FirebaseAuth auth = FirebaseAuth.getInstance();
          return (T) auth;
        }
        case 31: {
          // Shares the singleton repository, the supervisor IO scope and the error mapper with the
          // other delegates.
          FamilyRepository repository = component.dataRepositoryProvider.get();
          CoroutineScope coroutineScope = component.coroutineScopeProvider.get();
          ErrorMapper errorMapper = component.errorMapperProvider.get();
          return (T) new BelmeDexDelegateImpl(repository, coroutineScope, errorMapper);
        }
        default: {
          // Any id outside 0 to 31 fails fast with an AssertionError that carries the unknown id.
          int unknownId = id;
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
