/*
 * Lists local image Uris as thumbnails in item_attachment rows. Holders read their Uri from the
 * adapter by position. A tap on the remove icon reports only that position through
 * onPositionClick, and a tap on the row reports the Uri through onItemClick. The companion onClick
 * makes the same row-tap report from outside a holder, reading the Uri from currentList.
 */
package dev.quatavel.heal.features.appointment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiRootBinding
import app.ui.familymembers.ItemClickListener
import app.ui2.getLayoutInflater
import app.ui2.setSafeOnClickListener
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadThumbnail
import dev.quatavel.heal.appbase.extensions.withSafeAdapterPosition
import base.BaseListAdapter
import base.BaseViewHolder

class AttachmentLocalUriAdapter(private val attachmentCallback: ItemClickListener<Uri>) :
    BaseListAdapter<Uri, AttachmentLocalUriAdapter.AttachmentViewHolder>(object : DiffUtil.ItemCallback<Uri>() {
        /**
         * Uris with equal paths count as the same row even if their scheme or authority differ.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
            return oldItem.path == newItem.path
        }

        /**
         * Contents match only when the two Uris are equal as a whole.
         */
        override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        return AttachmentViewHolder(parent.getLayoutInflater().inflate(R.layout.item_attachment, parent, false),attachmentCallback)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position) as Uri)
    }

    inner class AttachmentViewHolder(view: View, val attachmentCallback: ItemClickListener<Uri>) : BaseViewHolder<Uri>(view) {

        private val binding = MultiRootBinding.bind(view)

        init {
            // Only the position is reported, so the listener has to find or remove the matching
            // entry itself.
            binding.ivRemove.setSafeOnClickListener({
                withSafeAdapterPosition { position ->
                    attachmentCallback.onPositionClick(position)
                }
            }, 500L)
            binding.root.setSafeOnClickListener({
                withSafeAdapterPosition { position ->
                    attachmentCallback.onItemClick(getItem(position))
                }
            }, 500L)
        }

        /**
         * A row shows only its thumbnail, with no tab check on the remove icon, so the icon keeps
         * the visibility the layout gives it.
         */
        override fun bind(item: Uri) {
            binding.ivImage.loadThumbnail(item)
        }
    }

    // Takes the adapter as an argument because a companion object has no adapter instance of its
    // own to read the listener and list from.
    companion object {
        /** A tap on a row: reports the row's Uri, as the row's own listener does. */
        @JvmStatic
        fun onClick(holder: AttachmentViewHolder, adapter: AttachmentLocalUriAdapter) =
            holder.withSafeAdapterPosition { position ->
                adapter.attachmentCallback.onItemClick(adapter.currentList[position])
            }
    }
}
