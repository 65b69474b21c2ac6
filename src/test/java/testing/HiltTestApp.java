/*
 * Serves Hilt's activity and view-model managers with a component tree written by hand instead of
 * one from the Hilt graph. Hilt reaches generatedComponent() and casts the result to its
 * entry-point interfaces: Singleton builds Retained, Retained builds Screen, and Screen both
 * injects the two activities' fields and supplies the view-model factory, whose builder makes
 * Models. A test fills the static viewModels map before a screen asks for its factory. Screen
 * reads the map's keys when the factory is made, and Models reads its suppliers each time Hilt
 * asks for the map. The map is static, so entries outlive a test unless it is cleared.
 */
package testing;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.firebase.firestore.FirebaseFirestore;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.inject.Provider;

/**
 * An application for screen tests until the app's own Hilt graph (app/di2) is built: it hands each
 * activity the view models a test registers in {@link #viewModels} and injects the activities'
 * fields (Firestore) as the graph does.
 */
public final class HiltTestApp extends Application implements GeneratedComponentManager<Object> {
    /** The view model each screen gets, by class. */
    public static final Map<Class<?>, Supplier<ViewModel>> viewModels = new HashMap<>();

    @Override
    public Object generatedComponent() {
        // A new Singleton each call: none of these components hold shared state, so nothing is
        // lost by not caching one.
        return new Singleton();
    }

    static final class Singleton implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    // The holder is dropped, so no saved state reaches the components built below.
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    // Each build gives a fresh Retained, with a lifecycle of its own.
                    return new Retained();
                }
            };
        }
    }

    static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Hilt gets this through getActivityRetainedLifecycle to register cleared listeners for
         * this retained component.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is ignored: every activity gets an identical Screen.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new Screen();
                }
            };
        }
    }

    static final class Screen implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
            app.velnorex.ActivityInjector, app.videocall.ActivityComponent {
        @Override
        public void injectActivity(VelnoRexActivity activity) {
            // getInstance uses the default FirebaseApp, so that app must be initialized before the
            // activity is created; AppRun's init does this.
            activity.firestore = FirebaseFirestore.getInstance();
        }

        /** As app/di2's injectVideoCallActivity: the call state, the local broadcasts and no ringtone. */
        @Override
        public void inject(dev.quatavel.heal.twilio.VideoCallActivity activity) {
            // A new flow per injection, so each activity starts from its own call state rather
            // than a shared one.
            activity.callStateHolder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new call.PickUpState(false));
            // LocalBroadcastManager keeps one instance per process, so every activity here shares
            // it with the rest of the app.
            activity.localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity);
            activity.ringtoneWrapper = new app.nav.home.RingtoneWrapper(null);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Only the registered classes are offered as Hilt view models. This is a snapshot
            // taken when the factory is requested, so a class registered later is not seen by that
            // factory.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> type : viewModels.keySet()) keys.put(type, true);
            return TestViewModelFactories.of(keys, new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // A new Models on each build, and it reads viewModels afresh.
                    return new Models();
                }
            });
        }
    }

    static final class Models implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // supplier::get adapts each Supplier to javax Provider, so the supplier decides
            // whether each creation gets a new instance or a shared one.
            viewModels.forEach((type, supplier) -> map.put(type, supplier::get));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty, so no view model here is built through assisted injection.
            return new HashMap<>();
        }
    }
}
