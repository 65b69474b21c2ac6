package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a required child view the way a generated view binding does. */
object ChildViews {
    fun <T : View> find(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
