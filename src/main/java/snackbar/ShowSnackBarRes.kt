package snackbar

import android.view.View
import androidx.annotation.StringRes

/** Shows the string resource message in a short snackbar anchored at this view's screen. */
fun View.showSnackBar(@StringRes message: Int) = showSnackbar(context.getString(message))
