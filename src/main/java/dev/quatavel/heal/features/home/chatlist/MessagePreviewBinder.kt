package dev.quatavel.heal.features.home.chatlist

import android.graphics.Typeface
import app.binding.ItemChatListBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.firestorechat.model.MessageData
import androidx.core.content.ContextCompat
import app.ui2.hideInvisible
import app.ui2.show

/**
 * Message preview (unread vs read styling).
 *
 * */
internal class MessagePreviewBinder(
    private val fragment: DiscoverChatListFragment,
    private val binding: ItemChatListBinding
) : (MessageData) -> Unit {
    override fun invoke(data: MessageData) {
        // A null read_by list counts as unread, so the row is shown bold with the active dot
        // visible.
        val isRead = data.read_by?.contains(fragment.viewModel.currentUser?.userId.toString()) == true

        // change message color (black / gray)
        if (isRead) {
            binding.messageText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.lighter_grey
                )
            )
            // The new typeface is derived from the current one, so the font family is kept and
            // only the style changes.
            binding.messageText.typeface = Typeface.create(binding.messageText.typeface, Typeface.NORMAL)
            binding.viewActiveDot.hideInvisible()
        } else {
            binding.messageText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.colorBlack
                )
            )
            binding.messageText.typeface = Typeface.create(binding.messageText.typeface, Typeface.BOLD)
            binding.viewActiveDot.show()
        }
        // show message text when present
        if (!data.message.isNullOrEmpty()) {
            binding.messageText.text = data.message
        }
        // show attachment message
        if (data.attachments?.isNotEmpty() == true) {
            binding.messageText.text = "Attachment was sent."
        }
        // show message last date
        binding.messageDate.text = data.messageLastDate()
    }
}
