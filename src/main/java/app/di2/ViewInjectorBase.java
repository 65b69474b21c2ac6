/*
 * Abstract component base pairing Hilt's generated-component marker with the app's view model
 * provider map.
 */
package app.di2;

public abstract class ViewInjectorBase
        implements
        dagger.hilt.internal.GeneratedComponent,
        app.viewmodel.HiltViewModelProviderFactory.ViewModelProviderMap,
        app.function.ComponentEntry {
}
