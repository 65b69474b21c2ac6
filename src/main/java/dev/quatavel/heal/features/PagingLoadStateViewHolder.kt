/*
 * Holds a paging load-state row whose control view invokes the given retry callback; an
 * ErrorMessageMapper built from the row's context is created on first access.
 */
package dev.quatavel.heal.features

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemViewBinding
import app.error2.ErrorMessageMapper

class PagingLoadStateViewHolder(
    @JvmField val binding: ItemViewBinding,
    onRetry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val exceptionToStringMapper by lazy {
        ErrorMessageMapper(binding.root.context)
    }

    init {
        binding.control.setOnClickListener {
            onRetry.invoke()
        }
    }

    companion object
}
