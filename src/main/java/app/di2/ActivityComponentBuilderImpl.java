package app.di2;

/**
 * Keeps only the app component it was created with.
 */
public final class ActivityComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singletonCImpl;

    public ActivityComponentBuilderImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilderImpl savedStateHandleHolder(
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonCImpl);
    }
}
