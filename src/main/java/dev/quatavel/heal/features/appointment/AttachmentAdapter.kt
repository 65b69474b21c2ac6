/*
 * Shows appointment attachments whose image is either a String or a Uri, and shows or hides each
 * row's remove icon by tab. The adapter keeps its own list, set through submitList, which getItem
 * and getItemCount read, and each holder looks up its attachment in that list by position when
 * tapped. A tab must be set through setTabType or selectedTabType before any row binds, because
 * bind reads the lateinit tabType. Taps on the remove icon go to onItemChanged with the position
 * and attachment, and taps on the row go to onItemSelected.
 */
package dev.quatavel.heal.features.appointment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiRootBinding
import app.ui.familymembers.ItemChangeListener
import app.ui2.getLayoutInflater
import app.ui2.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadThumbnail
import dev.quatavel.heal.appbase.extensions.withSafeAdapterPosition
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import base.BaseListAdapter
import base.BaseViewHolder

class AttachmentAdapter(private val attachmentCallback: ItemChangeListener<Attachment>) :
    BaseListAdapter<Attachment, AttachmentAdapter.AttachmentViewHolder>(object : DiffUtil.ItemCallback<Attachment>() {
        /**
         * Two attachments count as the same row when their image values are equal, whatever their
         * other fields hold.
         */
        override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
            return oldItem.image == newItem.image
        }

        /**
         * Contents match only when the whole Attachment is equal under ==.
         */
        override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
            return oldItem == newItem
        }
    }) {

    // Stays uninitialised until a tab is set, and reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var tabType : AppointmentTabType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        return AttachmentViewHolder(parent.getLayoutInflater().inflate(R.layout.item_attachment, parent, false),attachmentCallback)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position) as Attachment)
    }

    fun setTabType(type : AppointmentTabType) {
        tabType = type
    }

    /** The tab whose rules the rows follow (see setTabType). */
    var selectedTabType: AppointmentTabType
        get() = tabType
        set(value) {
            tabType = value
        }

    /**
     * The screen's own list, held as given (not copied), as the app's list adapters hold theirs: the
     * screens add to it and remove from it, then notify the adapter.
     */
    private var items: List<Attachment> = emptyList()

    override fun getItemCount(): Int = items.size

    // Reads this adapter's own list rather than the base adapter's, so an index past its end
    // throws IndexOutOfBoundsException.
    public override fun getItem(position: Int): Attachment = items[position]

    // A null list becomes an empty one, and every row is then rebound in full rather than diffed.
    override fun submitList(list: List<Attachment>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    /** Shows the given attachments. */
    fun setTabType(items: List<Attachment>) = submitList(items)

    inner class AttachmentViewHolder(view: View, val attachmentCallback: ItemChangeListener<Attachment>) : BaseViewHolder<Attachment>(view) {

        private val binding = MultiRootBinding.bind(view)

        init {
            // The remove icon reports both the tapped position and the attachment at it.
            binding.ivRemove.setSafeOnClickListener({
                withSafeAdapterPosition { position ->
                    attachmentCallback.onItemChanged(position, getItem(position))
                }
            }, 500L)
            // A tap anywhere else on the row reports only the attachment.
            binding.root.setSafeOnClickListener({
                withSafeAdapterPosition { position ->
                    attachmentCallback.onItemSelected(getItem(position))
                }
            }, 500L)
        }

        override fun bind(item: Attachment) {
            // The remove icon is visible only on the Upcoming tab and hidden on every other tab.
            binding.ivRemove.isVisible = tabType == AppointmentTabType.Upcoming
            // A String image is loaded by Glide and a Uri through loadThumbnail, while any other
            // type loads nothing into ivImage.
            when(item.image) {
                is String -> {
                    Glide.with(itemView.context)
                        .load(item.image as String)
                        .into(binding.ivImage)
                }
                is Uri -> {
                    binding.ivImage.loadThumbnail(item.image as Uri)
                }
            }
        }
    }
}
