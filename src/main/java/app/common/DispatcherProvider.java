/*
 * Interface supplying the CoroutineDispatcher that use-case constructors pass to their base
 * classes.
 */
package app.common;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {

    CoroutineDispatcher getDispatcher();
}
