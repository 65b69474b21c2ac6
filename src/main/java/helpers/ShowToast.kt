package helpers

import android.content.Context
import dev.quatavel.heal.appbase.extensions.showToast

/** Shows message in a short toast. */
fun showToast(context: Context, message: String) = context.showToast(message)
