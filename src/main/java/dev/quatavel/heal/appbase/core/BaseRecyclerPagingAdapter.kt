/*
 * Adapter base that binds a replaceable item list and drives a separate one-row loading footer,
 * which is shown while more pages may come and hidden on new items or at the end.
 */
package dev.quatavel.heal.appbase.core

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.LoadingFooterAdapter
import timber.log.Timber
import base.BaseViewHolder

abstract class BaseRecyclerPagingAdapter<itemType, VH: BaseViewHolder<itemType>>: RecyclerView.Adapter<VH>() {

    val footerLoadingAdapter by lazy { LoadingFooterAdapter() }

    var reachedEnd: Boolean = false

    private var items: List<itemType>? = arrayListOf()

    fun showFooterLoading() {
        if (!reachedEnd) {
            // An empty list gets no footer; the footer list holds one placeholder value, so the
            // footer has one row.
            if (itemCount > 0) {
                footerLoadingAdapter.submitList(arrayListOf(1))
                Timber.d("Show footer loading!")
            }
        }
    }

    fun hideFooterLoading() {
        if (footerLoadingAdapter.itemCount != 0) {
            footerLoadingAdapter.submitList(arrayListOf<Int>())
            Timber.d("Hide footer loading!")
        }
    }

    /**
     * reachedEnd stays true until the public field is reset, so later showFooterLoading calls do
     * nothing.
     */
    fun setReachedEnd() {
        reachedEnd = true
        hideFooterLoading()
    }

    fun setItems(newItems: List<itemType>) {
        items = newItems
        notifyDataSetChanged()
        hideFooterLoading()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        items?.let { holder.bind(it[position]) }
    }
}
