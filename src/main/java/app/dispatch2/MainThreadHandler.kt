/*
 * Creates a coroutine dispatcher bound to the main looper, using a handler built by the Looper
 * extension below. On P and later the handler comes from the static createAsync factory. Earlier
 * releases try the three-argument constructor with the async flag set to true, and fall back to an
 * ordinary Handler when that constructor is missing.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    /**
     * runCatching turns any reflection or creation failure into a null dispatcher, so the object
     * still initialises.
     */
    private val dispatcher = runCatching {
        Looper.getMainLooper().createMainHandler().asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an async handler, through reflection because the API is hidden before P.
    fun Looper.createMainHandler(): Handler {
        val handler: Handler
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            // The receiver is null because createAsync is static, and the result is cast because
            // invoke returns Object.
            handler = method.invoke(null, this) as Handler
        } else {
            val constructor: Constructor<Handler>
            val args: Array<Any?>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                args = arrayOfNulls(3)
                args[0] = this
                args[1] = null
                args[2] = true
            } catch (e: NoSuchMethodException) {
                // Without this constructor the handler is synchronous, so its messages can be held
                // back by sync barriers.
                return Handler(this)
            }
            // Passing true as the async flag stops messages posted through this handler from being
            // held by sync barriers.
            handler = constructor.newInstance(*args)
        }
        return handler
    }


}
