package util

import android.content.Context
import android.widget.Toast

/** Shows a short message in this context. */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
