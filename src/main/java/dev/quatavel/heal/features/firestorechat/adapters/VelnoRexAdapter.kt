package dev.quatavel.heal.features.firestorechat.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiLayoutBinding
import app.binding.MultiLayoutBinding2
import app.ui2.getLayoutInflater
import app.ui2.hideGone
import app.ui2.show
import base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseRecyclerPagingAdapter
import dev.quatavel.heal.appbase.extensions.loadImageWithFallback
import dev.quatavel.heal.features.firestorechat.model.ChatMessage

/**
 * The messages of an open chat, newest first (the list is laid out reversed): the user's own on the
 * right, the other side's on the left under its sender's photo and name, each with its text, its
 * attachments and its send time. A tapped image opens the message's images in the photo pager, a
 * tapped file opens in the web view (AttachmentAdapter's rows).
 */
class VelnoRexAdapter : BaseRecyclerPagingAdapter<ChatMessage, VelnoRexAdapter.MessageViewHolder>() {

    /** Shows [messages] in place of the ones shown before. */
    fun setMessages(messages: List<ChatMessage>) = setItems(messages)

    /** An older page is being loaded (its footer row is shown). */
    val isLoading: Boolean get() = footerLoadingAdapter.itemCount != 0

    /** No older page is left to load. */
    fun showReachedEnd() = setReachedEnd()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(parent.getLayoutInflater().inflate(R.layout.list_item_chat_message, parent, false))

    class MessageViewHolder(itemView: View) : BaseViewHolder<ChatMessage>(itemView) {
        private val root = itemView as LinearLayout
        private val senderPhoto: ShapeableImageView = itemView.findViewById(R.id.iv_sender)
        private val senderName: TextView = itemView.findViewById(R.id.tv_sender)
        private val bubble: LinearLayout = itemView.findViewById(R.id.ll_message)
        private val message: TextView = itemView.findViewById(R.id.tv_message)
        private val attachments: RecyclerView = itemView.findViewById(R.id.rv_attachment)
        private val time: TextView = itemView.findViewById(R.id.tv_time)

        init {
            attachments.layoutManager = LinearLayoutManager(itemView.context)
        }

        override fun bind(item: ChatMessage) {
            message.text = (listOfNotNull(item.data.message?.takeIf { it.isNotEmpty() }) + item.data.images.orEmpty()).joinToString("\n")
            time.text = item.data.messageLastDate()
            (bubble.layoutParams as LinearLayout.LayoutParams).gravity = if (item.isMine) Gravity.END else Gravity.START
            bubble.setBackgroundResource(if (item.isMine) R.color.colorPrimary else R.color.placeholder_grey)
            val textColor = itemView.context.getColor(if (item.isMine) R.color.colorWhite else R.color.textColorPrimary)
            message.setTextColor(textColor)
            time.setTextColor(textColor)
            // The attachments' rows: an own message's through its right-hand row binding, the other side's through
            // its left-hand one (the photo pager's handlers take the row they open from).
            val files = item.data.attachments.orEmpty()
            val onImage: (Int) -> Unit = if (item.isMine) {
                ChatRightAttachmentClickHandler(files, MultiLayoutBinding2(root, bubble, attachments, message, time, 10))
            } else {
                ChatLeftAttachmentClickHandler(files, MultiLayoutBinding(root, senderPhoto, attachments, message, senderName, time))
            }
            attachments.adapter = AttachmentAdapter(item.isMine, onImage).also { it.submitList(files) }
            if (item.isMine) {
                senderPhoto.hideGone()
                senderName.hideGone()
            } else {
                senderPhoto.show()
                senderName.show()
                senderPhoto.loadImageWithFallback(item.data.senderImage.orEmpty(), R.drawable.bg_person_placeholder)
                senderName.text = item.data.senderBy
            }
        }
    }
}
