/*
 * Binds one chat row: points the fragment's shared documentRef at that chat's document, observes
 * its single newest message by created_at, and styles the card by activation. Each bind overwrites
 * documentRef, so it ends up on the last row bound.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.ItemChatListBinding
import app.chat.model.ChatInfo
import app.chat2.ChatMessageLiveData
import com.punhlaing.healapp.R
import com.google.firebase.firestore.Query
import app.ui2.hideInvisible
import app.ui2.show

class VelnoRexListFragmentBind(
    private val fragment:VelnoRexListFragment
) : (ChatInfo, ItemChatListBinding)-> Unit {
    override fun invoke(chatData: ChatInfo, itemBinding: ItemChatListBinding) {
        fragment.documentRef = fragment.firestore
            .collection("/teleconsultation_chats")
            .document("${chatData.chatInfoId}")
        (itemBinding.root.tag as? ChatMessageLiveData)?.removeObservers(fragment)
        ChatMessageLiveData(fragment.documentRef.collection("messages").orderBy("created_at", Query.Direction.DESCENDING).limit(1L))
            .run {
                itemBinding.root.tag = this
                observe(fragment, PagingStateObserver(fragment,itemBinding,0))
            }
        chatData.run {
            if(this.activate ){
                itemBinding.cardChat.setStrokeColorResource(R.color.colorGreen)
                itemBinding.viewExpireChat.hideInvisible()
            }else{
                itemBinding.cardChat.setStrokeColorResource(R.color.colorSecondary)
                itemBinding.viewExpireChat.show()
            }
        }
    }
}
