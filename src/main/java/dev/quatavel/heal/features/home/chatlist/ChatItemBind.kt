/*
 * Binds one chat row. It casts the item to ChatInfo and the view to ItemChatListBinding, points
 * the fragment at that chat's Firestore document, observes the newest message there, and colours
 * the card by the activate flag.
 */
package dev.quatavel.heal.features.home.chatlist

import app.chat.model.ChatInfo
import app.chat2.ChatMessageLiveData
import com.punhlaing.healapp.R
import com.google.firebase.firestore.Query
import app.binding.ItemChatListBinding
import app.ui2.hideInvisible
import app.ui2.show

internal class ChatItemBind(private val fragment: ChatListFragment) : (Any?, Any?) -> Any {
    override fun invoke(param1: Any?, param2: Any?): Any {
        val chatInfo = param1 as ChatInfo
        val binding = param2 as ItemChatListBinding
        // The fragment's shared documentRef is overwritten on every bind, so it holds the row
        // bound last; the query below reads it right away.
        fragment.documentRef = fragment.db.collection("/teleconsultation_chats").document(chatInfo.chatInfoId.toString())
        // Latest message of this chat only
        (binding.root.tag as? ChatMessageLiveData)?.removeObservers(fragment)
        val liveData = ChatMessageLiveData(fragment.documentRef.collection("messages").orderBy("created_at", Query.Direction.DESCENDING).limit(1L))
        binding.root.tag = liveData
        liveData.observe(fragment, PagingStateObserver(fragment, binding, 1))
        if (chatInfo.activate) {
            binding.card.setStrokeColorResource(R.color.colorGreen)
            binding.viewExpireChat.hideInvisible()
        } else {
            binding.card.setStrokeColorResource(R.color.colorSecondary)
            binding.viewExpireChat.show()
        }
        return Unit
    }
}
