package app.utils

import android.content.Context
import android.widget.Toast
import dev.quatavel.heal.appbase.extensions.showToast as showShortToast

/** Shows message in a short toast. */
fun showToast(context: Context, message: String) = context.showShortToast(message)

/** Shows message in a long toast. */
fun showLongToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
