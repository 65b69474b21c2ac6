package dev.quatavel.heal.appbase.extensions

import android.content.Context
import android.widget.Toast

/** Shows msg in a short toast. */
fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/** Shows the string resId in a short toast. */
fun Context.showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
