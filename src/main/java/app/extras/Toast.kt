package app.extras

import android.content.Context
import dev.quatavel.heal.appbase.extensions.showToast

/** Shows [message] in a short toast. */
fun Context.toast(message: String) = showToast(message)
