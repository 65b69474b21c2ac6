package dev.quatavel.heal.appbase.core.fastadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [items] in this list, one item_screenshot row each, bound by [singleBind] on the row's view;
 * returns the list, so a caller can then set its own layout manager.
 */
fun <T> RecyclerView.bind(items: List<T>, singleBind: View.(T, Int) -> Unit): RecyclerView {
    val rowBind: (View, T, Int) -> Unit = { view, item, position -> view.singleBind(item, position) }
    BaseListKt.bind(this, items, rowBind)
    return this
}
