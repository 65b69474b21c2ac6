package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows message in a short snackbar anchored at this view's screen. */
fun View.showSnackbar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
