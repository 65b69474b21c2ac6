/*
 * Builds Hilt view models from a saved-state handle. The handle is stored on the component
 * builder, a Dagger entry point of view-model providers is obtained, and the provider registered
 * under the requested class name is invoked.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di2.BuilderHelpers;
import app.di2.ViewModelComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import util.ObjectUtils;

import java.util.Objects;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final ViewModelComponentBuilder component;

    public HiltViewModelFactory(ViewModelComponentBuilder component2) {
        this.component = component2;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle handle) {
        // The builder must be the ViewModelComponentBuilderImpl class; any other
        // ViewModelComponentBuilder throws ClassCastException.
        ViewModelComponentBuilderImpl builder = (ViewModelComponentBuilderImpl) this.component;
        Objects.requireNonNull(builder);
        Objects.requireNonNull(handle);
        // The handle is written onto the shared builder, so each create overwrites the handle left
        // by the previous one.
        builder.savedStateHandle = handle;
        HiltViewModelProviderFactory.ViewModelProviderMap entryPoint = (HiltViewModelProviderFactory.ViewModelProviderMap) dagger.hilt.EntryPoints.get(new app.di2.AppViewModelFactoryModule(builder.singletonComponent, builder.activityRetainedComponent, handle), HiltViewModelProviderFactory.ViewModelProviderMap.class);
        javax.inject.Provider<ViewModel> provider = entryPoint.getProviders().get(cls.getName());
        if(provider != null){
            return (T) provider.get();
        }else{
            // A class absent from the provider map ends in an IllegalStateException that names it.
            throw new IllegalStateException(BuilderHelpers.appendClassNameToString(cls, ObjectUtils.newBuilder("Expected the @HiltViewModel-annotated class '"), "' to be available in the multi-binding of @HiltViewModelMap but none was found."));
        }
    }

}
