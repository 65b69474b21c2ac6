package app.di2;

public final class ActivityRetainedComponentImpl extends ServiceInjectorBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent singletonCImpl;
    public bo.a_2 lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // activityRetainedLifecycle returns whatever this wrapped provider yields, cast to yb.a_2.
        lifecycleProvider = fc.a_2.a(new SwitchingProvider<>());
    }

    @Override
    public yb.a_2 activityRetainedLifecycle() {
        return (yb.a_2) lifecycleProvider.get();
    }

    @Override
    public bc.a_2 activityComponentBuilder() {
        // Each call returns a new builder bound to this retained component.
        return new ActivityBinder(singletonCImpl, self);
    }

    public static final class SwitchingProvider<T> implements bo.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Every get() creates a new instance, so any reuse depends on the wrapping done in the
            // constructor.
            return (T) new dagger.hilt.android.internal.managers.c.d_2();
        }
    }
}
