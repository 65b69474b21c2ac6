package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import bc.d_2;

import java.util.Map;
import java.util.Set;

/**
 * Routes each request by class name: names in the set go to the Hilt factory, all others go to the
 * delegate.
 */
public final class HiltViewModelProviderFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory hiltFactory;
    public final Set<String> hiltViewModelClasses;

    /**
     * The set holds fully qualified class names, matched against Class.getName().
     */
    public HiltViewModelProviderFactory(Set set, ViewModelProvider.Factory delegate2, d_2 component) {
        this.hiltViewModelClasses = set;
        this.delegate = delegate2;
        this.hiltFactory = new HiltViewModelFactory(component);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        if(this.hiltViewModelClasses.contains(cls.getName())){
            return this.hiltFactory.create(cls);
        }
        return this.delegate.create(cls);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, b1.a_2 extras) {
        if(this.hiltViewModelClasses.contains(cls.getName())){
            return this.hiltFactory.create(cls, extras);
        }
        return this.delegate.create(cls, extras);
    }

    public interface ViewModelProviderMap {
        Map<String, bo.a_2<ViewModel>> getProviders();
    }
}
