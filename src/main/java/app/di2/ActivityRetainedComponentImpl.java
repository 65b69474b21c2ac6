/*
 * Sits between the singleton component and the per-activity components. It keeps the singleton
 * reference, lazily creates one retained lifecycle object, and hands out activity-level builders
 * bound to itself.
 */
package app.di2;

public final class ActivityRetainedComponentImpl extends ServiceInjectorBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent singletonCImpl;
    /**
     * Wrapped in DoubleCheck, so the first get creates a RetainedLifecycleImpl and later calls
     * return that same instance for this component.
     */
    public dagger.internal.Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // activityRetainedLifecycle returns whatever this wrapped provider yields, cast to ActivityRetainedLifecycle.
        lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new ActivityBinder on each call, given the singleton component and this one.
        return new ActivityBinder(singletonCImpl, self);
    }

    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Builds a new RetainedLifecycleImpl on every get; the caching comes from the
            // DoubleCheck wrapper alone.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
