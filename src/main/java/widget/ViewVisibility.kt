package widget

import android.view.View

/** Shows a view, or hides it while keeping its space. */
object ViewVisibility {
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }
}
