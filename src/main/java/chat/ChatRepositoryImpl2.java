/*
 * Firestore-backed chat store. initPractitionerChat or initTeleconsultationChat must run first.
 * Either one points chatDocumentRef at a document in doctor_chat or teleconsultation_chats and
 * builds a query for the 20 newest messages by created_at, descending. Without that call,
 * markMessageSeen, observeChatExists and createMessagePager throw
 * UninitializedPropertyAccessException. createMessagePager moves the query past the last entry of
 * the snapshots list and hands that same list, the mapper and this repository to a new
 * LifecycleAwareLiveData. After close, createMessagePager returns null.
 */
package chat;

import kotlin.Unit;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData;
import dev.quatavel.heal.features.firestorechat.model.ChatMessageMapper;
import dev.quatavel.heal.features.firestorechat.model.MessageData;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRepositoryImpl2 implements ChatRepository {
    /**
     * Stays null until one of the init methods runs.
     */
    public DocumentReference chatDocumentRef;
    public final ChatMessageMapper chatMessageMapper;
    /**
     * Set only by close and never cleared in this class.
     */
    public boolean closed;
    public final FirebaseFirestore firestore;
    /**
     * Replaced by a cursored copy each time createMessagePager runs while snapshots is non-empty.
     */
    public Query query;
    /**
     * The same list instance is passed to every LifecycleAwareLiveData; only its last element is
     * read here.
     */
    public ArrayList snapshots;

    @Override
    public final void markMessageSeen(long userId, MessageData messageData) {
        // An absent read_by is treated as empty. The user id is added to the stored array only if
        // it is not already present, so calling this twice for one message adds the id once.
        String seenBy = String.valueOf(userId);
        DocumentReference chatRef = this.chatDocumentRef;
        if (chatRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatDocumentRef");
            throw null;
        }
        CollectionReference messages = chatRef.collection("messages");
        String id = messageData.getId();
        DocumentReference messageRef = messages.document(id == null ? "" : id);
        // Only read_by is written.
        messageRef.update("read_by", FieldValue.arrayUnion(seenBy));
        // The log line includes the message text as well as its id.
        Timber.d("Make seen at : " + messageData.getId() + ", " + messageData.getMessage());
    }

    @Override
    public final LifecycleAwareLiveData createMessagePager(long userId) {
        // The body always returns or throws on its first pass, so the loop acts as a single check:
        // once closed is true, the method returns null.
        while (!this.closed) {
            // Continue the query after the last loaded snapshot
            if (!this.snapshots.isEmpty()) {
                Query currentQuery = this.query;
                if (currentQuery == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("query");
                    throw null;
                }
                DocumentSnapshot doc = (DocumentSnapshot) CollectionsKt.last((List) this.snapshots);
                // startAfter keeps the descending order and the limit of 20. For example, if
                // snapshots holds the 20 newest messages, the next pager begins at the 21st
                // newest.
                this.query = currentQuery.startAfter(doc);
            }
            // The mapper is a shared instance, so its user id is set before it is handed to the
            // pager.
            this.chatMessageMapper.setUserId(userId);
            Query pagedQuery = this.query;
            if (pagedQuery != null) {
                return new LifecycleAwareLiveData(pagedQuery, this.snapshots, userId, this.chatMessageMapper, this);
            }
            Intrinsics.throwUninitializedPropertyAccessException("query");
            throw null;
        }
        return null;
    }

    /**
     * snapshots starts empty, so the first pager call uses the query exactly as the init method
     * built it.
     */
    public ChatRepositoryImpl2(FirebaseFirestore firebaseFirestore, ChatMessageMapper chatMessageMapper) {
        Intrinsics.checkNotNullParameter(firebaseFirestore, "firestore");
        this.firestore = firebaseFirestore;
        this.chatMessageMapper = chatMessageMapper;
        this.snapshots = new ArrayList();
    }

    @Override
    public final void observeChatExists(String chatId, kotlin.jvm.functions.Function1<? super Boolean, Unit> callback) {
        DocumentReference chatRef = this.chatDocumentRef;
        if (chatRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatDocumentRef");
            throw null;
        }
        // Needs an init method first. The result is delivered to callback.
        chatRef.getParent().document(chatId).get().addOnSuccessListener(snapshot -> callback.invoke(snapshot.exists()));
    }

    @Override
    public final void initTeleconsultationChat(final String chatId) {
        // Calling init again replaces both the document reference and the query.
        this.chatDocumentRef = this.firestore.collection("/teleconsultation_chats").document(chatId);
        this.query = this.chatDocumentRef.collection("messages").orderBy("created_at", Query.Direction.DESCENDING).limit(20L);
    }

    @Override
    public final void close() {
        // Only the flag changes; existing pagers and queries are not touched here.
        this.closed = true;
    }

    @Override
    public final void initPractitionerChat(final String chatId) {
        this.chatDocumentRef = this.firestore.collection("/doctor_chat").document(chatId);
        this.query = this.chatDocumentRef.collection("messages").orderBy("created_at", Query.Direction.DESCENDING).limit(20L);
        Timber.Forest logger = Timber.Forest;
        // The tag applies to the next log call made through this logger.
        logger.tag("chat_with_practitioner");
        logger.d("initializeChatWithPractitioner : done");
    }
}
