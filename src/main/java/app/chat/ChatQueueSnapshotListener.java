/*
 * Receives each snapshot of the chat queue document watched after ChatQueueCheckListener finds a
 * match, and publishes it to chatQueueFlow. The FirebaseFirestoreException argument is never read,
 * so routing depends on the snapshot alone.
 */
package app.chat;

import events.OnDutyFamilyChat;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueue;
import kotlin.jvm.internal.Intrinsics;

/**
 * This listener watches one chat queue document. A null snapshot shows the error state. Otherwise
 * a success event is sent and the entry (snapshot.toObject) is pushed into chatQueueFlow.
 */
public final class ChatQueueSnapshotListener
  implements com.google.firebase.firestore.EventListener<DocumentSnapshot> {
  public final ChatWithPractitionerActivity activity;

  @Override
  public final void onEvent(DocumentSnapshot argument1, FirebaseFirestoreException argument2) {
      ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
      DocumentSnapshot snapshot = (DocumentSnapshot) argument1;
      ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
      Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      logger.tag("chat_with_practitioner");
      Object[] anyArray = new Object[] { snapshot != null ? snapshot.getId() : null };
      // String.valueOf turns a missing snapshot into the text null in the log.
      logger.d("chat queue snapshot: %s", String.valueOf(anyArray[0]));
      if (snapshot == null) {
          chatWithPractitionerActivity.getViewModel().showError();
      } else {
          // A success event is sent for every non-null snapshot, so each later change to the
          // document sends another one. A snapshot of a document that does not exist is still
          // non-null; toObject then returns null, and null is what goes into the flow.
          chatWithPractitionerActivity.getViewModel().updateStatus(new OnDutyFamilyChat(null, null, null, "success"));
          ((kotlinx.coroutines.flow.MutableStateFlow) chatWithPractitionerActivity.chatQueueFlow.getValue()).setValue(snapshot.toObject(ChatQueue.class));
      }
  }

  public ChatQueueSnapshotListener(ChatWithPractitionerActivity activity) {
      this.activity = activity;
  }
}
