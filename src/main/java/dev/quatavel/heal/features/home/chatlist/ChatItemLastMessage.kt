/*
 * Fills a chat row from its newest message. The row is styled as read or unread, depending on
 * whether the current user's id is in read_by. Then the text and date are set.
 */
package dev.quatavel.heal.features.home.chatlist

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.punhlaing.healapp.R
import app.binding.ItemChatListBinding
import dev.quatavel.heal.features.firestorechat.model.MessageData
import utils.isTrue
import app.ui2.hideInvisible
import app.ui2.show

internal class ChatItemLastMessage(private val fragment: ChatListFragment, private val binding: ItemChatListBinding) : (Any?) -> Any {
    override fun invoke(param1: Any?): Any {
        val messageData = param1 as MessageData
        // When currentUser is null, toString yields the text "null", and that string is what gets
        // searched in read_by.
        val isRead = isTrue(messageData.read_by?.contains(fragment.viewModel.currentUser?.userId.toString()))
        if (isRead) {
            binding.messageText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lighter_grey))
            val textView: TextView = binding.messageText
            // Typeface style 0 is normal and 1 is bold, with the current family kept; read rows
            // are plain and unread rows bold.
            textView.setTypeface(Typeface.create(textView.getTypeface(), 0))
            binding.viewActiveDot.hideInvisible()
        } else {
            binding.messageText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
            val textView2: TextView = binding.messageText
            textView2.setTypeface(Typeface.create(textView2.getTypeface(), 1))
            binding.viewActiveDot.show()
        }
        if (!messageData.message.isNullOrEmpty()) {
            binding.messageText.text = messageData.message
        }
        // This is checked after the text, so a message with both text and attachments shows the
        // attachment notice. With neither, the row keeps whatever text it had.
        if (!messageData.attachments.isNullOrEmpty()) {
            binding.messageText.text = "Attachment was sent."
        }
        binding.dateText.text = messageData.messageLastDate()
        return Unit
    }
}
