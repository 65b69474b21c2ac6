/*
 * Renders a chat row's latest message: read state picks text colour, weight and the active dot,
 * then the preview text and date are filled in.
 */
package dev.quatavel.heal.features.home.chatlist

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding.ItemChatListBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.firestorechat.model.MessageData
import app.ui2.hideInvisible
import app.ui2.show

class VelnoRexListFragmentMessageBind(
    private val fragment: VelnoRexListFragment,
    private val itemBinding:ItemChatListBinding
) : (MessageData)-> Unit {
    override fun invoke(data: MessageData) {
        // Read means read_by holds the current user's id as a string; a null read_by yields null
        // here and so takes the unread branch.
        val readBy = data.read_by?.contains(fragment.chatViewModel.currentUser?.userId.toString())
        if(readBy == true){
            itemBinding.textMessage
                .setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.lighter_grey))
            // Typeface.create from the current typeface keeps its family and changes only the
            // style.
            itemBinding.textMessage.typeface = Typeface.create(itemBinding.textMessage.typeface,Typeface.NORMAL)
            itemBinding.viewActiveDot.hideInvisible()
        }else{

            itemBinding.textMessage.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.colorBlack))
            itemBinding.textMessage.typeface = Typeface.create(itemBinding.textMessage.typeface,Typeface.BOLD)
            itemBinding.viewActiveDot.show()
        }
        if(!data.message.isNullOrEmpty() ){
            itemBinding.textMessage.text = data.message
        }

        // Checked after the message text, so an attachment wins: a message "hi" with one
        // attachment shows "Attachment was sent."
        if(!data.attachments.isNullOrEmpty() ){
            itemBinding.textMessage.text = "Attachment was sent."
        }
        itemBinding.textDate.text = data.messageLastDate()

    }
}
