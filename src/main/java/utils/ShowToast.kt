package utils

import android.content.Context
import dev.quatavel.heal.appbase.extensions.showToast

/** Shows the string [resId] in a short toast. */
fun showToast(context: Context, resId: Int) = context.showToast(resId)
