package app.chat2;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import app.result2.ChatResult;

import dev.quatavel.heal.features.firestorechat.model.MessageData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Result;
import kotlin.collections.CollectionsKt___CollectionsKt;

/**
 * LiveData backed by a Firestore query, turning each snapshot into one message result. The
 * listener is attached only while the LiveData has active observers.
 */
public final class ChatMessageLiveData extends LiveData<ChatResult<? extends MessageData>> implements p8.i_2 {
    public r8.g_2 registration;
    public final com.google.firebase.firestore.e_2 query;

    public ChatMessageLiveData(com.google.firebase.firestore.e_2 query) {
        this.query = query;
    }

    @Override
    public final void a(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        Object outcome;
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        // A listener error becomes an Error result carrying the localized message, or an empty
        // string when there is none.
        if (firebaseFirestoreException != null) {
            String message = firebaseFirestoreException.getLocalizedMessage();
            k(new ChatResult.Error<>(message != null ? message : ""));
        } else if (snapshot == null) {
            timber.log.Timber.w("Document changed count empty!");
        } else {
            // Conversion failures are caught and emitted as an Error result instead of escaping
            // the listener callback.
            try {
                ArrayList arrayList = new ArrayList<>(snapshot.u.b.size());
                Iterator<u8.c> it = snapshot.u.b.iterator();
                while (it.hasNext()) {
                    arrayList.add(snapshot.a(it.next()));
                }
                // ESTIMATE fills pending server timestamps with a local estimate, so messages
                // written locally still convert before the server confirms them.
                MessageData messageData = ((DocumentSnapshot) CollectionsKt___CollectionsKt.k2(arrayList)).toObject(MessageData.class, DocumentSnapshot.ServerTimestampBehavior.ESTIMATE);
                // A document that maps to null emits nothing and is not reported as an error.
                if (messageData != null) {
                    k(new ChatResult.Success<>(messageData));
                    outcome = co.d_2.a;
                } else {
                    outcome = null;
                }
            } catch (Throwable th) {
                outcome = p1.a_2.U(th);
            }
            Throwable failure = Result.a(outcome);
            if (failure != null) {
                String message = failure.getLocalizedMessage();
                k(new ChatResult.Error<>(message != null ? message : ""));
            }
        }
    }

    @Override
    public final void onActive() {
        // This guard keeps a single registration if onActive runs again without an onInactive in
        // between.
        if (this.registration == null) {
            this.registration = (r8.g_2) this.query.a(this);
        }
        timber.log.Timber.d("ChatLiveData active state.");
    }

    @Override
    public final void onInactive() {
        r8.g_2 listenerRegistration = this.registration;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        // Cleared so the next onActive registers a fresh listener.
        this.registration = null;
        timber.log.Timber.d("ChatLiveData inactive state.");
    }
}
