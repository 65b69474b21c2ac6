package dev.quatavel.heal.features.firestorechat.lifecycleaware

import androidx.lifecycle.LiveData
import chat.ChatRepositoryImpl2
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import dev.quatavel.heal.features.firestorechat.model.ChatMessageMapper
import dev.quatavel.heal.features.firestorechat.model.ChattingViewState
import dev.quatavel.heal.features.firestorechat.model.MessageData

/**
 * One page of a chat's messages, listened to only while observed. [documents] is the repository's
 * list of every loaded message, shared by all pages, newest first; each state carries all of them.
 * Messages that others sent and the user has not read are marked seen.
 */
class LifecycleAwareLiveData(
    private val query: Query,
    val documents: MutableList<DocumentSnapshot>,
    private val userId: Long,
    private val mapper: ChatMessageMapper,
    private val repository: ChatRepositoryImpl2
) : LiveData<ChattingViewState>() {

    private val isNextPage = documents.isNotEmpty()
    private var registration: ListenerRegistration? = null

    override fun onActive() {
        if (registration != null) return
        registration = query.addSnapshotListener { snapshot, error ->
            if (error != null) {
                value = ChattingViewState.ErrorState(error.localizedMessage.orEmpty())
                return@addSnapshotListener
            }
            if (snapshot == null) return@addSnapshotListener
            for (change in snapshot.documentChanges) {
                val index = documents.indexOfFirst { it.id == change.document.id }
                when {
                    change.type == DocumentChange.Type.REMOVED -> if (index >= 0) documents.removeAt(index)
                    index >= 0 -> documents[index] = change.document
                    else -> documents.add(change.document)
                }
            }
            documents.sortWith(compareByDescending<DocumentSnapshot, com.google.firebase.Timestamp?>(nullsLast()) {
                it.get("created_at") as? com.google.firebase.Timestamp
            })
            if (isNextPage && snapshot.isEmpty) {
                value = ChattingViewState.ReachedEndState
                return@addSnapshotListener
            }
            refresh()
        }
    }

    override fun onInactive() {
        registration?.remove()
        registration = null
    }

    /**
     * Publishes the loaded messages again, or the empty state when there are none. With messages it
     * first publishes EmptyChatState(false), the only state on which the screens hide their "no
     * messages" image, and then the messages, last, as the value kept for observers that subscribe again.
     */
    fun refresh() {
        val messages = documents.mapNotNull { doc -> doc.toObject(MessageData::class.java)?.copy(id = doc.id) }
        messages.filter { it.senderId != userId.toString() && it.read_by?.contains(userId.toString()) != true }
            .forEach { repository.markMessageSeen(userId, it) }
        if (messages.isEmpty()) value = ChattingViewState.EmptyChatState(true)
        else {
            value = ChattingViewState.EmptyChatState(false)
            value = ChattingViewState.SetMessageData(messages.map(mapper::map))
        }
    }
}
