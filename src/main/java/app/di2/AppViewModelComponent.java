package app.di2;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.HiltViewModelProviderFactory;

/**
 * The view-model component. The app's HiltViewModelFactory reads its view-model providers keyed by
 * class name; Hilt's own factory (reached through the activity component's InternalFactoryFactory)
 * reads the same providers keyed by class.
 */
public abstract class AppViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent, HiltViewModelProviderFactory.ViewModelProviderMap,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMapByName();

    @Override
    public Map<String, Provider<ViewModel>> getProviders() {
        return getHiltViewModelMapByName();
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> byClass = new HashMap<>();
        for (Map.Entry<String, Provider<ViewModel>> entry : getHiltViewModelMapByName().entrySet()) {
            try {
                byClass.put(Class.forName(entry.getKey()), entry.getValue());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return byClass;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model of the app is built with assisted injection.
        return Collections.emptyMap();
    }
}
