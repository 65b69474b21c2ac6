/*
 * Styles a chat-list row's preview from its latest message. If the current user's id is in
 * read_by, the text is grey and normal weight and the dot is hidden. Otherwise the text is black
 * and bold and the dot is shown. The preview text is then set, and the date comes from
 * messageLastDate.
 */
package dev.quatavel.heal.features.home.chatlist

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.punhlaing.healapp.R
import app.binding.ItemChatListBinding
import dev.quatavel.heal.features.firestorechat.model.MessageData
import app.ui2.hideInvisible
import app.ui2.show

internal class ReadStatusBinder(
    private val fragment: MyChannelFragment,
    private val binding: ItemChatListBinding,
) : (MessageData) -> Unit {
    override fun invoke(chatData: MessageData) {
        // When read_by is null this result is null, and the check below treats that as unread.
        val isReadByUser = chatData.read_by?.contains(fragment.viewModel.currentUser?.userId.toString())
        if (isReadByUser == true) {
            binding.textLastMessage
                .apply {
                    setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.lighter_grey
                        )
                    )
                    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }
            binding.viewActiveDot.hideInvisible()
        } else {
            binding.textLastMessage
                .apply {
                    setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorBlack
                        )
                    )
                    setTypeface(Typeface.create(typeface, Typeface.BOLD))
                }
            binding.viewActiveDot.show()
        }
        // A null or empty message leaves whatever text the view already holds.
        chatData.message?.let {
            if (it.isNotEmpty()) {
                binding.textLastMessage.text = chatData.message
            }         }

        // This runs after the message step, so any non-empty attachment list replaces the message
        // text with a fixed notice.
        chatData.attachments.let {
            if (it?.isNotEmpty() == true) {
                binding.textLastMessage.text = "Attachment was sent."
            }
        }
        binding.textLastDate.text = chatData.messageLastDate()
    }
}
