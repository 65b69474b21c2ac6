package app.di2;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.HiltViewModelProviderFactory;

/**
 * The view-model component: HiltViewModelFactory reads the view-model providers from it, keyed by
 * the view model's class name.
 */
public abstract class AppViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent, HiltViewModelProviderFactory.ViewModelProviderMap {

    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    @Override
    public Map<String, Provider<ViewModel>> getProviders() {
        return getHiltViewModelMap();
    }
}
