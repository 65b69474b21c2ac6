package app.result2;

import app.common.DispatcherProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The app-wide DispatcherProvider the Hilt graph hands to every use case: their work runs on the IO dispatcher.
 */
public final class DefaultDispatcherProvider implements DispatcherProvider {

    @Override
    public CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }
}
