// Stand-in for Cloud Firestore (not served here): a query's results and what changed since the last ones.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one query result: its documents and the changes since the last result. getDocuments
 * returns a copy of the list, while the other readers use the stored lists directly.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final Query query;
    private final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.query = query;
        this.documents = documents;
        this.changes = changes;
    }

    public Query getQuery() {
        return query;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public <T> List<T> toObjects(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (QueryDocumentSnapshot doc : documents) list.add(doc.toObject(type));
        return list;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
