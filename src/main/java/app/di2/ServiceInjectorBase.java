/*
 * Abstract base for an activity-retained component. It combines Hilt's ActivityRetainedComponent,
 * the entry points for building activity components and reaching the retained lifecycle, and the
 * app's AppActivityRetainedComponent.
 */
package app.di2;

public abstract class ServiceInjectorBase
        implements
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ActivityRetainedComponent,
        app.service.ServiceEntry,
        AppActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        app.function.ComponentEntry {
}
