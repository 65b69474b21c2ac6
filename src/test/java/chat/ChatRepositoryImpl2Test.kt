/*
 * Drives the chat repository against the Firestore instance the app's module provides. A room is
 * chosen with initPractitionerChat or initTeleconsultationChat, and createMessagePager returns
 * LiveData of view states. Messages are written straight into the room's messages subcollection
 * through the SDK. Each test uses its own room id, so the two tests do not read each other's
 * documents.
 */
package chat

import androidx.lifecycle.Observer
import com.google.firebase.firestore.FirebaseFirestore
import dev.quatavel.heal.features.firestorechat.di.FirestoreModule
import dev.quatavel.heal.features.firestorechat.model.ChatMessageMapper
import dev.quatavel.heal.features.firestorechat.model.ChattingViewState
import dev.quatavel.heal.features.firestorechat.model.MessageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryImpl2Test {
    private val firestore = FirestoreModule.provideFirestore()

    /**
     * Builds root/room/messages, the same path shape under doctor_chat and teleconsultation_chats.
     */
    private fun messages(root: String, room: String) = FirebaseFirestore.getInstance().collection(root).document(room).collection("messages")

    @Test
    fun openSpecialistChatShowsTheDoctorsReplyAndMarksItSeen() {
        val repository = ChatRepositoryImpl2(firestore, ChatMessageMapper())
        repository.initPractitionerChat("701")
        val states = mutableListOf<ChattingViewState>()
        // The test expects 5 to act as the reader's id: read_by becomes ["5"], and a senderId of
        // "5" counts as mine.
        val liveData = repository.createMessagePager(5L)
        liveData.observeForever(Observer { states.add(it) })
        // Before any message exists, the first state emitted is EmptyChatState(true).
        assertEquals(ChattingViewState.EmptyChatState(true), states.last())

        messages("doctor_chat", "701").add(MessageData(message = "How can I help?", senderId = "9", senderType = "doctor"))
        // Draining the looper delivers the snapshot update to the observer, so a SetMessageData
        // state follows.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = (states.last() as ChattingViewState.SetMessageData).data
        assertEquals(listOf("How can I help?"), shown.map { it.data.message })
        // The senderId "9" is not the pager's 5, so the message is not shown as mine.
        assertEquals(false, shown.single().isMine)
        val stored = messages("doctor_chat", "701").get().result.documents.single()
        assertEquals(listOf("5"), stored.get("read_by"))
        // A practitioner room writes only under doctor_chat, never under teleconsultation_chats.
        assertTrue(messages("teleconsultation_chats", "701").get().result.isEmpty)
    }

    @Test
    fun olderPagesFollowTheFirstAndEndWhenNoneAreLeft() {
        val repository = ChatRepositoryImpl2(firestore, ChatMessageMapper())
        repository.initTeleconsultationChat("702")
        // Creates 21 messages with created_at at 1001 to 1021 seconds, one more than the 20 the
        // first page is expected to hold.
        for (i in 1..21) {
            messages("teleconsultation_chats", "702").document("m$i")
                .set(mapOf("message" to "n$i", "senderId" to "5", "created_at" to com.google.firebase.Timestamp(1000L + i, 0)))
        }
        val first = mutableListOf<ChattingViewState>()
        repository.createMessagePager(5L).observeForever(Observer { first.add(it) })
        // The first page holds the 20 newest messages, newest first, so n21 leads and n1 is left
        // for the next page.
        assertEquals(20, (first.last() as ChattingViewState.SetMessageData).data.size)
        assertEquals("n21", (first.last() as ChattingViewState.SetMessageData).data.first().data.message)

        val second = mutableListOf<ChattingViewState>()
        // A second call on the same repository loads the older page, whose last entry is the
        // oldest message, n1.
        repository.createMessagePager(5L).observeForever(Observer { second.add(it) })
        val all = (second.last() as ChattingViewState.SetMessageData).data
        assertEquals("n1", all.last().data.message)
        assertTrue(all.all { it.isMine })

        val third = mutableListOf<ChattingViewState>()
        repository.createMessagePager(5L).observeForever(Observer { third.add(it) })
        // With nothing older left, a third call emits ReachedEndState instead of data.
        assertEquals(ChattingViewState.ReachedEndState, third.last())
    }
}
