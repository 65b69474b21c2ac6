/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package dev.quatavel.heal.features.home

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
