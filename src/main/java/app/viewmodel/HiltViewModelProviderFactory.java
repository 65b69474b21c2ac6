/*
 * Routes view-model creation: classes whose names are in the given set go to a
 * HiltViewModelFactory built on the component builder, and every other class goes to the delegate
 * factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

public final class HiltViewModelProviderFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory hiltFactory;
    public final Set<String> hiltViewModelClasses;

    public HiltViewModelProviderFactory(Set set, ViewModelProvider.Factory delegate2, ViewModelComponentBuilder component) {
        this.hiltViewModelClasses = set;
        this.delegate = delegate2;
        this.hiltFactory = new HiltViewModelFactory(component);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Membership is checked by fully qualified class name, so the set must hold getName()
        // strings.
        if(this.hiltViewModelClasses.contains(cls.getName())){
            return this.hiltFactory.create(cls);
        }
        return this.delegate.create(cls);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        if(this.hiltViewModelClasses.contains(cls.getName())){
            // With extras, the saved-state base factory derives the key and SavedStateHandle from
            // them before calling HiltViewModelFactory's three-argument create.
            return this.hiltFactory.create(cls, extras);
        }
        return this.delegate.create(cls, extras);
    }

    public interface ViewModelProviderMap {
        Map<String, javax.inject.Provider<ViewModel>> getProviders();
    }
}
