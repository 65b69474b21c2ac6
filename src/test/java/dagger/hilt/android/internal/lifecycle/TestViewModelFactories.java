/*
 * Gives test code outside this package a public way to build Hilt's package-private
 * InternalFactoryFactory, passing the key map and builder to its constructor.
 */
package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;

/** Reaches Hilt's package-private InternalFactoryFactory for testing.HiltTestApp. */
public final class TestViewModelFactories {
    public static DefaultViewModelFactories.InternalFactoryFactory of(Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder builder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(keySet, builder);
    }
}
