/*
 * Base for the app component that exposes its providers under a second set of names. The subclass
 * fills the non-final fields. Each final Provider field is a lambda that casts this to
 * AppComponent through self() and fetches from that component's own provider on every get. The
 * aliases add no caching, so they follow whatever scoping the underlying provider has. The static
 * Of helpers let code that holds only this base type reach those providers or objects.
 */
package app.di2;

import android.app.NotificationManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

import analytics.AnalyticsEvents;
import app.common.DispatcherProvider;
import app.dashboard.DashboardView;
import app.dashboard.ProfileSource;
import app.error2.ErrorMapper;
import app.family.repository.FamilyRepository;
import app.nav.home.RingtoneWrapper;
import appstatus.AppStatus;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;
import datasource.PusherEventDataSource;
import dev.quatavel.heal.cache.database.AppDatabase;
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl;
import dev.quatavel.heal.domain.data.usecase.FetchUser;
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl;
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Retrofit;
import service.PusherApiService;
import storage.PreferenceStorage;

/**
 * The singleton component as the view-model component sees it. AppComponent is the only
 * implementation: the fields declared here are its providers, and the aliases below read
 * AppComponent's own providers under the names the view-model component uses.
 */
public abstract class AppSingletonComponent extends ReceiverInjectorBase {
  public ApplicationContextModule applicationContextModule;

  public Provider<DispatcherProvider> dispatchersProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<NotificationManager> notificationManagerProvider;

  public Provider<FirebaseFirestore> firestoreProvider;

  /**
   * The cast throws ClassCastException for any subclass other than AppComponent, and every alias
   * and helper below depends on it.
   */
  private AppComponent self() {
    return (AppComponent) this;
  }

  /**
   * The lambdas are created during construction but call self() only when get runs. AppComponent's
   * providers can therefore be assigned after this base constructor finishes without breaking the
   * aliases.
   */
  public final Provider<ErrorMapper> errorHandlerProvider = () -> self().errorMapperProvider.get();

  public final Provider<ProfileSource> eventBusProvider = () -> self().dataDelegateProvider.get();

  /**
   * The extra cast narrows the repository provider's result to DataRepositoryImpl, so get throws
   * ClassCastException if that provider yields another type.
   */
  public final Provider<dev.quatavel.heal.data.data.DataRepositoryImpl> sessionRepositoryProvider =
      () -> (dev.quatavel.heal.data.data.DataRepositoryImpl) self().dataRepositoryProvider.get();

  public final Provider<AnalyticsEvents> analyticsLoggerProvider = () -> self().analyticsTrackerProvider.get();

  public final Provider<CoroutineScope> applicationScopeProvider = () -> self().coroutineScopeProvider.get();

  /**
   * Unlike the other aliases, this one builds a new ImageTypeFilter on every get and does not
   * delegate to AppComponent.
   */
  public final Provider<filter.ImageTypeFilter> chatStorageProvider = () -> new filter.ImageTypeFilter();

  // The call objects of the appointment detail screen, in the slots its constructor has.
  public final Provider<FirebaseCrashlytics> callStateHolderProvider = () -> self().crashlyticsProvider.get();

  public final Provider<LocalBroadcastManager> audioControllerProvider = () -> self().localBroadcastManagerProvider.get();

  public final Provider<PusherEventDataSource> callClientProvider = () -> self().pusherEventDataSourceProvider.get();

  public final Provider<RingtoneWrapper> callNotifierProvider = () -> self().crashReporterProvider.get();

  public final Provider<AppStatus> callSoundPlayerProvider = () -> self().notificationFlagsProvider.get();

  /**
   * Returns whatever uiStateFlowProvider yields. Whether every get gives one shared flow depends
   * on that provider's scope.
   */
  public final Provider<kotlinx.coroutines.flow.MutableStateFlow<call.PickUpState>> callEventsProvider = () -> self().uiStateFlowProvider.get();

  /**
   * Calls through to AppComponent each time; no value is kept here.
   */
  public final PreferenceStorage localeStore() {
    return self().secureStorage();
  }

  /** The notification service the notification cache pages from. */
  public final service.NotificationService notificationPreferences() {
    return self().generalService();
  }

  /**
   * Left abstract, so the subclass must supply it.
   */
  public abstract UserDataStoreProviderImpl userDataStoreProvider();

  /**
   * Returns the final alias field, so repeated calls give the same Provider object.
   */
  public static Provider<ErrorMapper> errorHandlerProviderOf(AppSingletonComponent component) {
    return component.errorHandlerProvider;
  }

  public static Provider<AnalyticsEvents> analyticsLoggerProviderOf(AppSingletonComponent component) {
    return component.analyticsLoggerProvider;
  }

  public static Provider<ProfileSource> eventBusProviderOf(AppSingletonComponent component) {
    return component.eventBusProvider;
  }

  /**
   * Returns AppComponent's own provider field, not an alias, read at call time. If that field has
   * not been assigned yet, this returns null.
   */
  public static Provider<DashboardView> packageEventBusProviderOf(AppSingletonComponent component) {
    return component.self().belmeDexDelegateProvider;
  }

  /**
   * Delegates to AppComponent's static factory with the cast component. Whether the result is new
   * or shared is decided there.
   */
  public static FetchUser fetchUserOf(AppSingletonComponent component) {
    return AppComponent.fetchUser(component.self());
  }

  public static GeneralNetworkDataSourceImpl generalNetworkDataSourceOf(AppSingletonComponent component) {
    return AppComponent.generalNetworkDataSource(component.self());
  }

  public static GeneralCacheDataSourceImpl generalCacheDataSourceOf(AppSingletonComponent component) {
    return AppComponent.generalCacheDataSource(component.self());
  }

  public static PusherApiService firestoreChatClientOf(AppSingletonComponent component) {
    return AppComponent.communicationService(component.self());
  }

  public static Provider<FirebaseAuth> firebaseAuthProviderOf(AppSingletonComponent component) {
    return component.self().firebaseAuthProvider;
  }

  public static Provider<app.chatsettings.ChatNotifySetting> chatFileUploaderProviderOf(AppSingletonComponent component) {
    return component.self().notificationHelperProvider;
  }
}
