/*
 * Builder that Hilt's view model factory fills in before it creates a view model component. It
 * keeps the singleton and activity-retained components from construction and takes a
 * SavedStateHandle and a ViewModelLifecycle through chained setters. build() returns a new
 * AppViewModelFactoryModule made from the two parents and the handle. If build() is called before
 * savedStateHandle(), the module receives null.
 */
package app.di2;

public final class ViewModelComponentBuilderImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public final AppComponent singletonImpl;

    public dagger.hilt.android.ViewModelLifecycle lifecycle;

    public ViewModelComponentBuilderImpl(AppComponent singletonImpl,
                                         ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        // These interface-typed fields point at the same objects as singletonImpl and
        // activityRetainedImpl, so both views share one state.
        this.singletonComponent = singletonImpl;
        this.activityRetainedComponent = activityRetainedImpl;
    }

    // The names HiltViewModelFactory reads: the parents of each view-model component it builds,
    // and the handle it stores before building one.
    public final AppSingletonComponent singletonComponent;

    public final AppActivityRetainedComponent activityRetainedComponent;

    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(
            androidx.lifecycle.SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(
            dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        this.lifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each call makes a new module, so a builder used twice yields two modules that share one
        // handle.
        return new AppViewModelFactoryModule(singletonComponent, activityRetainedComponent, savedStateHandle);
    }

}
