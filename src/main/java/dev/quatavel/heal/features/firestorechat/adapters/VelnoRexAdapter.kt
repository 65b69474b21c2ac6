package dev.quatavel.heal.features.firestorechat.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.getLayoutInflater
import base.BaseViewHolder
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseRecyclerPagingAdapter
import dev.quatavel.heal.features.firestorechat.model.ChatMessage

/**
 * The messages of an open chat, newest first (the list is laid out reversed): the user's own on the
 * right, the other side's on the left, each with its text, its attachments' names and its send time.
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
        private val bubble: LinearLayout = itemView.findViewById(R.id.ll_message)
        private val message: TextView = itemView.findViewById(R.id.tv_message)
        private val time: TextView = itemView.findViewById(R.id.tv_time)

        override fun bind(item: ChatMessage) {
            val names = item.data.attachments.orEmpty().map { it.name ?: it.url.orEmpty() } + item.data.images.orEmpty()
            message.text = (listOfNotNull(item.data.message?.takeIf { it.isNotEmpty() }) + names).joinToString("\n")
            time.text = item.data.messageLastDate()
            (bubble.layoutParams as LinearLayout.LayoutParams).gravity = if (item.isMine) Gravity.END else Gravity.START
            bubble.setBackgroundResource(if (item.isMine) R.color.colorPrimary else R.color.placeholder_grey)
            val textColor = itemView.context.getColor(if (item.isMine) R.color.colorWhite else R.color.textColorPrimary)
            message.setTextColor(textColor)
            time.setTextColor(textColor)
        }
    }
}
