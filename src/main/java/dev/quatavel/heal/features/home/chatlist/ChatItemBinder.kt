package dev.quatavel.heal.features.home.chatlist

import app.binding.ItemChatListBinding
import com.punhlaing.healapp.R
import com.google.firebase.firestore.Query
import app.chat2.ChatMessageLiveData
import app.ui2.hideInvisible
import app.ui2.show
import app.chat.model.ChatInfo

/**
 * Chat tab row: active/expired styling + latest preview (see [MessagePreviewBinder]).
 * */
internal class ChatItemBinder(
    private val fragment: DiscoverChatListFragment
) : (ChatInfo, ItemChatListBinding) -> Unit {
    override fun invoke(data: ChatInfo, binding: ItemChatListBinding) {
        // documentRef is a field on the fragment, so every bind overwrites it with this row's
        // document.
        fragment.apply {
            documentRef =
                firestore.collection("/teleconsultation_chats")
                    .document(data.chatInfoId.toString())

            // The observer is registered with the fragment as owner, not with the row, so the
            // row's previous live data (kept in its tag) loses its observers before each bind adds a new one.
            (binding.root.tag as? ChatMessageLiveData)?.removeObservers(this@apply)
            val liveData = ChatMessageLiveData(documentRef.collection("messages").orderBy("created_at", Query.Direction.DESCENDING).limit(1L))
            binding.root.tag = liveData
            liveData.observe(
                this@apply,
                PagingStateObserver(this@apply, binding, 2)
            )
        }

        // activate alone decides the card's stroke color and whether the expiry marker is visible.
        if (data.activate) {
            binding.card.setStrokeColorResource(R.color.colorGreen)
            binding.viewExpireChat.hideInvisible()
        } else {
            binding.card.setStrokeColorResource(R.color.colorSecondary)
            binding.viewExpireChat.show()
        }

    }
}
