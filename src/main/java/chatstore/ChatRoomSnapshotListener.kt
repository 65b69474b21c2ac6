/*
 * Firestore calls onEvent with each snapshot of the watched document. A failed or empty delivery
 * is logged and dropped. A snapshot whose chatRoomStatus reads CLOSED brings up the activity's
 * end-of-chat dialog.
 */
package chatstore

import app.chat.model.ChatRoom
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import timber.log.Timber

/**
 * Watches the open on-duty chat room's document (/doctor_chat/{chatRoomId}). Once the doctor
 * closes the room (chatRoomStatus "CLOSED"), the screen shows its end-of-chat dialog.
 */
class ChatRoomSnapshotListener(
    private val activity: ChatWithPractitionerActivity,
    private val chatRoom: ChatRoom,
    private val kind: Int
) : EventListener<DocumentSnapshot> {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // A failure arrives with an error and no snapshot, and both cases return before the status
        // check.
        if (error != null || value == null) {
            // Timber.tag applies only to the next log call, so it must stay directly before
            // Timber.e.
            Timber.tag("chat_with_practitioner")
            Timber.e("Listen to room %d failed: %s", chatRoom.chatRoomId, error?.message)
            return
        }
        if (value.getString("chatRoomStatus") == "CLOSED") {
            val dialog = ChatWithPractitionerActivity.getChatEndDialog(activity)
            // Later snapshots can still read CLOSED, and the isShowing check keeps a repeat
            // delivery from showing an already visible dialog again.
            if (!dialog.isShowing) dialog.show()
        }
    }
}
