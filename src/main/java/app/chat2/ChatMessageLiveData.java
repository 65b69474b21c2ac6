/*
 * LiveData that listens to a Firestore query only while it has active observers and publishes the
 * first document of each snapshot as MessageData. The listener is attached in onActive and removed
 * in onInactive. The registration field is shared between the two, so at most one listener is held
 * at a time. Listener exceptions and conversion failures are both published as error results
 * carrying the exception's message.
 */
package app.chat2;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import app.result2.ChatResult;

import dev.quatavel.heal.features.firestorechat.model.MessageData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ChatMessageLiveData extends LiveData<ChatResult<? extends MessageData>> implements com.google.firebase.firestore.EventListener<QuerySnapshot> {
    /**
     * Non-null only between onActive and onInactive, holding the handle needed to detach the
     * listener.
     */
    public com.google.firebase.firestore.ListenerRegistration registration;
    public final com.google.firebase.firestore.Query query;

    public ChatMessageLiveData(com.google.firebase.firestore.Query query) {
        this.query = query;
    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException firebaseFirestoreException) {
        Object outcome;
        if (firebaseFirestoreException != null) {
            String message = firebaseFirestoreException.getLocalizedMessage();
            // The error text falls back to an empty string when the exception has no message.
            setValue(new ChatResult.Error<>(message != null ? message : ""));
        } else if (snapshot == null) {
            // A null snapshot without an exception only logs a warning, and the current value is
            // kept.
            timber.log.Timber.w("Document changed count empty!");
        } else {
            try {
                // The documents are copied into a list so the first one can be taken.
                ArrayList arrayList = new ArrayList<>(snapshot.getDocuments().size());
                Iterator<DocumentSnapshot> it = snapshot.getDocuments().iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                // first() throws on an empty list, so a snapshot with no documents lands in the
                // catch and is published as an error. ESTIMATE fills pending server timestamps
                // with local estimates instead of null.
                MessageData messageData = ((DocumentSnapshot) CollectionsKt.first(arrayList)).toObject(MessageData.class, DocumentSnapshot.ServerTimestampBehavior.ESTIMATE);
                // If toObject returns null, outcome stays null and nothing is published for this
                // snapshot.
                if (messageData != null) {
                    setValue(new ChatResult.Success<>(messageData));
                    outcome = kotlin.Unit.INSTANCE;
                } else {
                    outcome = null;
                }
            } catch (Throwable th) {
                outcome = th;
            }
            // outcome is Unit on success, null when conversion gave nothing, or the caught
            // Throwable. Only the Throwable produces an error value.
            Throwable failure = outcome instanceof Throwable ? (Throwable) outcome : null;
            if (failure != null) {
                String message = failure.getLocalizedMessage();
                setValue(new ChatResult.Error<>(message != null ? message : ""));
            }
        }
    }

    @Override
    public final void onActive() {
        if (this.registration == null) {
            // Registration happens only when none is held, so repeated activation does not stack
            // listeners. The single-argument addSnapshotListener delivers on the main thread,
            // where setValue must run.
            this.registration = this.query.addSnapshotListener(this);
        }
        timber.log.Timber.d("ChatLiveData active state.");
    }

    @Override
    public final void onInactive() {
        com.google.firebase.firestore.ListenerRegistration listenerRegistration = this.registration;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        // Cleared so the next onActive registers a new listener.
        this.registration = null;
        timber.log.Timber.d("ChatLiveData inactive state.");
    }
}
