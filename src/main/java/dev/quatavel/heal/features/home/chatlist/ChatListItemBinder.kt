/*
 * Binds one chat-list row. It points the fragment's document reference at the row's chat and
 * starts watching that chat's newest message through a PagingStateObserver. It then colours the
 * card by whether the chat is active. The live data is stored in the row's root tag, so a rebind
 * can detach the old observer first.
 */
package dev.quatavel.heal.features.home.chatlist

import app.chat.model.ChatInfo
import app.chat2.ChatMessageLiveData
import com.punhlaing.healapp.R
import com.google.firebase.firestore.Query
import app.binding.ItemChatListBinding
import app.ui2.hideInvisible
import app.ui2.show

internal class ChatListItemBinder(
    private val fragment: MyChannelFragment,
) : (ChatInfo, ItemChatListBinding) -> Unit {
    override fun invoke(chatInfo: ChatInfo, binding: ItemChatListBinding) {
        val queryRef =
            fragment.firestore.collection("/teleconsultation_chats")
                .document(chatInfo.chatInfoId.toString())
        // documentRef is shared by every row, so it ends up holding the most recently bound chat.
        fragment.documentRef = queryRef
        // The query returns only the single newest message: messages are sorted by created_at
        // descending and limited to one.
        fragment.documentRef.collection("messages").orderBy("created_at", Query.Direction.DESCENDING).limit(1L).let {
            // Each bind drops this row's previous observer (its live data is kept in the row's tag),
            // then adds a new one on the fragment's lifecycle.
            (binding.root.tag as? ChatMessageLiveData)?.removeObservers(fragment)
            val liveData = ChatMessageLiveData(it)
            binding.root.tag = liveData
            liveData.observe(
                fragment,
                PagingStateObserver(fragment, binding, 3)
            )
        }
        // Active chats get a green stroke and hide the expiry view. Inactive chats show it.
        if (chatInfo.activate) {
            binding.cardView
                .setStrokeColorResource(R.color.colorGreen)
            binding.viewExpireChat.hideInvisible()
        } else {
            binding.cardView
                .setStrokeColorResource(R.color.colorSecondary)
            binding.viewExpireChat.show()
        }
    }
}
