package dev.quatavel.heal.appbase.core

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.LoadingFooterAdapter
import timber.log.Timber
import viewholder.BaseViewHolder

/**
 * A separate footer adapter shows one placeholder row while more pages load.
 */
abstract class BaseRecyclerPagingAdapter<itemType, VH: BaseViewHolder<itemType>>: RecyclerView.Adapter<VH>() {

    val footerLoadingAdapter by lazy { LoadingFooterAdapter() }

    var reachedEnd: Boolean = false

    private var items: List<itemType>? = arrayListOf()

    /**
     * The footer appears only while more pages are expected and at least one item is shown.
     */
    fun showFooterLoading() {
        if (!reachedEnd) {
            if (g() > 0) {
                footerLoadingAdapter.B(arrayListOf(1))
                Timber.i("Show footer loading!")
            }
        }
    }

    /**
     * The footer adapter is updated only when its row is present.
     */
    fun hideFooterLoading() {
        if (footerLoadingAdapter.g() != 0) {
            footerLoadingAdapter.B(arrayListOf<Int>())
            Timber.i("Hide footer loading!")
        }
    }

    /**
     * After this, showFooterLoading does nothing until reachedEnd is set back to false.
     */
    fun setReachedEnd() {
        reachedEnd = true
        hideFooterLoading()
    }

    /**
     * Replaces the whole list, not appending, then drops any loading footer.
     */
    fun setItems(newItems: List<itemType>) {
        items = newItems
        j()
        hideFooterLoading()
    }

    override fun g(): Int = items?.size ?: 0

    override fun p(holder: VH, position: Int) {
        items?.let { holder.y(it[position]) }
    }
}
