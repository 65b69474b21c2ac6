/*
 * Shows remote images as item_screenshot rows, each loaded from its RemoteUrl's url through
 * loadImage. RemoteUrlDiffCallback matches rows by id. The remove callback defaults to doing
 * nothing and is handed to each holder when the holder is created.
 */
package dev.quatavel.heal.features.appointment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding
import app.remote.RemoteUrl
import app.ui2.getLayoutInflater
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImage
import base.BaseListAdapter
import base.BaseViewHolder

/**
 * The default is an empty lambda, so the adapter can be built without any remove handling.
 */
class AttachmentRemoteUrlStringAdapter(private val onItemRemoveCallback: (Int) -> Unit = {}) : BaseListAdapter<RemoteUrl, AttachmentRemoteUrlStringAdapter.AttachmentRemoteUrlViewHolder>(
    AttachmentRemoteUrlStringAdapter.RemoteUrlDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentRemoteUrlViewHolder {
        return AttachmentRemoteUrlViewHolder(
            view = parent.getLayoutInflater().inflate(
                R.layout.item_screenshot, parent, false
            ),
            onItemRemoveCallback = onItemRemoveCallback
        )
    }

     override fun onBindViewHolder(holder: AttachmentRemoteUrlViewHolder, position: Int) {
         super.onBindViewHolder(holder, position)
         holder.bind(getItem(position) as RemoteUrl)
     }

    // Nested rather than inner, so it holds no reference to the adapter and must receive the
    // callback through its constructor.
    class AttachmentRemoteUrlViewHolder(view: View, private val onItemRemoveCallback: (Int) -> Unit) : BaseViewHolder<RemoteUrl>(
        view
    ) {

        private val binding = ImageBinding.bind(view)

        override fun bind(item: RemoteUrl) {
            // Only the url is read, so no other RemoteUrl field changes what the row shows.
            binding.ivImage.loadImage(item.url)
        }
    }

    class RemoteUrlDiffCallback : DiffUtil.ItemCallback<RemoteUrl>() {
        /**
         * Rows are matched by id, so a RemoteUrl whose url changes under the same id is treated as
         * an update to that one row.
         */
        override fun areItemsTheSame(oldItem: RemoteUrl, newItem: RemoteUrl): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Any difference between the two values under == rebinds the row.
         */
        override fun areContentsTheSame(oldItem: RemoteUrl, newItem: RemoteUrl): Boolean {
            return oldItem == newItem
        }

    }
}
