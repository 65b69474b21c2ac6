package utils

import android.content.Context
import android.widget.Toast

/** Shows the string [resId] in a short toast. */
fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
