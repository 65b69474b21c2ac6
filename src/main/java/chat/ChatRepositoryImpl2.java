package chat;

import app.core.d_2;

import com.bumptech.glide.manager.o_2;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.OrderBy;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.UserData$Source;
import com.google.firebase.firestore.e_2;
import com.google.firestore.v1.Value;

import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher;
import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData;
import dev.quatavel.heal.features.firestorechat.model.ChatMessageMapper;
import dev.quatavel.heal.features.firestorechat.model.MessageData;

import f1.l;

import timber.log.Timber;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;

import p8.u;

import u8.c;
import u8.h_2;
import u8.i_2;
import u8.m_2;

import y8.k_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Firestore-backed chat store. chatDocumentRef and query start unset, and every method except
 * close throws until an init method has run. Calling init again replaces both, but snapshots and
 * closed are kept.
 */
public final class ChatRepositoryImpl2 implements ChatRepository {
    public com.google.firebase.firestore.a_2 chatDocumentRef;
    public final ChatMessageMapper chatMessageMapper;
    public boolean closed;
    public final FirebaseFirestore firestore;
    public e_2 query;
    public ArrayList snapshots;

    @Override
    public final void markMessageSeen(long userId, MessageData messageData) {
        List<String> readBy = messageData.getRead_by();
        // An absent read_by is treated as empty. The user id is appended with no duplicate check,
        // so calling this twice for one message adds the id twice.
        List list = CollectionsKt___CollectionsKt.O2(readBy == null ? EmptyList.t : readBy);
        String seenBy = String.valueOf(userId);
        ((ArrayList) list).add(seenBy);
        com.google.firebase.firestore.a_2 chatRef = this.chatDocumentRef;
        if (chatRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatDocumentRef");
            throw null;
        }
        p8.e_2 messages = chatRef.c();
        String id = messageData.getId();
        com.google.firebase.firestore.a_2 messageRef = messages.i(id == null ? "" : id);
        // Only read_by is written. The checks below still accept any list of alternating
        // name/value pairs.
        Object[] moreFieldsAndValues = new Object[0];
        u dataReader = messageRef.b.g;
        SecureRandom random = k_2.a;
        ArrayList fieldsAndValues = new ArrayList<>();
        fieldsAndValues.add("read_by");
        fieldsAndValues.add(list);
        Collections.addAll(fieldsAndValues, moreFieldsAndValues);
        // Field names and values must alternate
        for (int i = 0; i < fieldsAndValues.size(); i += 2) {
            Object field = fieldsAndValues.get(i);
            if (!(field instanceof String) && !(field instanceof p8.k_2)) {
                // Reports i + 2, so a bad name at index 0 is reported as position 2.
                throw new IllegalArgumentException(new StringBuilder("Excepted field name at argument position ")
                        .append(i + 1 + 1).append(" but got ").append(field)
                        .append(" in call to update.  The arguments to update should alternate between field names and values")
                        .toString());
            }
        }
        Objects.requireNonNull(dataReader);
        // An even count is required because the loop below takes two elements per pass. With an
        // odd count, the second next() would fail.
        ra.a_2.b0(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
        l accumulator = new l(UserData$Source.Update);
        o_2 context = accumulator.F();
        i_2 updateData = new i_2();
        // Parse each field/value pair into the update data
        Iterator iterator = fieldsAndValues.iterator();
        while (iterator.hasNext()) {
            Object field = iterator.next();
            Object fieldValue = iterator.next();
            boolean isString = field instanceof String;
            ra.a_2.b0(isString || field instanceof p8.k_2, "Expected argument to be String or FieldPath.");
            h_2 fieldPath = (isString ? p8.k_2.a((String) field) : (p8.k_2) field).a;
            // A value of this type registers the field path but writes no value into updateData.
            if (fieldValue instanceof p8.l.c) {
                context.b(fieldPath);
                continue;
            }
            Value value = dataReader.b(fieldValue, context.d(fieldPath));
            // When the parsed value is null, neither the path nor a value is recorded.
            if (value != null) {
                context.b(fieldPath);
                updateData.j(fieldPath, value);
            }
        }
        messageRef.g(accumulator.G(updateData));
        Timber.d("Make seen at : " + messageData.getId() + ", " + messageData.getMessage());
    }

    @Override
    public final Object createMessagePager(long userId) {
        // Returns null once close has run. The body always returns or throws, so it runs at most
        // once.
        while (!this.closed) {
            // Continue the query after the last loaded snapshot
            if (!this.snapshots.isEmpty()) {
                e_2 currentQuery = this.query;
                if (currentQuery == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("query");
                    throw null;
                }
                DocumentSnapshot doc = (DocumentSnapshot) CollectionsKt___CollectionsKt.u2(this.snapshots);
                p1.a_2.D(doc, "Provided snapshot must not be null.");
                if (!doc.a()) {
                    throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
                }
                c document = doc.c_3;
                ArrayList arrayList = new ArrayList();
                // The bound holds one value per orderBy, in order. For h_2.u the document key is
                // used. Any other field must exist and must not be an uncommitted server
                // timestamp, otherwise the bound is rejected.
                for (OrderBy orderBy : currentQuery.a.e()) {
                    if (orderBy.b.equals(h_2.u)) {
                        arrayList.add(m_2.o(currentQuery.b.b, document.getKey()));
                    } else {
                        Value value = document.h(orderBy.b);
                        if (u8.k_2.c(value)) {
                            StringBuilder sb = new StringBuilder("Invalid query. You are trying to start or end a query using a document for which the field '");
                            h_2 fieldPath = orderBy.b;
                            sb.append(fieldPath);
                            sb.append("' is an uncommitted server timestamp. (Since the value of this field is unknown, you cannot start/end a query with it.)");
                            throw new IllegalArgumentException(sb.toString());
                        }
                        if (value == null) {
                            StringBuilder sb2 = new StringBuilder("Invalid query. You are trying to start or end a query using a document for which the field '");
                            sb2.append(orderBy.b);
                            sb2.append("' (used as the orderBy) does not exist.");
                            throw new IllegalArgumentException(sb2.toString());
                        }
                        arrayList.add(value);
                    }
                }
                com.google.firebase.firestore.core.c bound = new com.google.firebase.firestore.core.c(arrayList, false);
                Query query = currentQuery.a;
                // Every part of the old Query is copied except one slot, which receives the new
                // bound.
                Query query2 = new Query(query.e, query.f, query.d, query.a, query.g, query.h, bound, query.j);
                FirebaseFirestore firestore = currentQuery.b;
                this.query = new e_2(query2, firestore);
            }
            // The user id is set on the shared mapper before the mapper is handed to the pager.
            this.chatMessageMapper.setUserId(userId);
            e_2 pagedQuery = this.query;
            if (pagedQuery != null) {
                return new LifecycleAwareLiveData(pagedQuery, this.snapshots, userId, this.chatMessageMapper, this);
            }
            Intrinsics.throwUninitializedPropertyAccessException("query");
            throw null;
        }
        return null;
    }

    public ChatRepositoryImpl2(FirebaseFirestore firebaseFirestore, ChatMessageMapper chatMessageMapper) {
        Intrinsics.checkNotNullParameter(firebaseFirestore, "firestore");
        this.firestore = firebaseFirestore;
        this.chatMessageMapper = chatMessageMapper;
        this.snapshots = new ArrayList();
    }

    @Override
    public final void observeChatExists(String chatId, mo.l<? super Boolean, d_2> callback) {
        com.google.firebase.firestore.a_2 chatRef = this.chatDocumentRef;
        if (chatRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatDocumentRef");
            throw null;
        }
        // Needs an init method first. The result is delivered to callback through
        // FragmentCallbackDispatcher.
        chatRef.c().i(chatId).d().g(new FragmentCallbackDispatcher(callback, 3));
    }

    @Override
    public final void initTeleconsultationChat(final String chatId) {
        // The two init methods differ only in root path and logging. Both build the query with the
        // same chain and limit argument 20.
        this.chatDocumentRef = this.firestore.a("/teleconsultation_chats").i(chatId);
        this.query = this.chatDocumentRef.c().c().b(20L);
    }

    @Override
    public final void close() {
        // Nothing resets this flag, so after close createMessagePager keeps returning null.
        this.closed = true;
    }

    @Override
    public final void initPractitionerChat(final String chatId) {
        this.chatDocumentRef = this.firestore.a("/doctor_chat").i(chatId);
        this.query = this.chatDocumentRef.c().c().b(20L);
        Timber.Forest logger = Timber.Forest;
        // The logger tag is set only on the practitioner path.
        logger.tag("chat_with_practitioner");
        logger.d("initializeChatWithPractitioner : done");
    }
}
