/*
 * Carries the app component into each new activity-retained component. savedStateHandleHolder
 * returns this builder without storing the holder, so build passes on only singletonCImpl.
 */
package app.di2;

/**
 * Keeps only the app component it was created with.
 */
public final class ActivityRetainedComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singletonCImpl;

    public ActivityRetainedComponentBuilderImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonCImpl);
    }
}
