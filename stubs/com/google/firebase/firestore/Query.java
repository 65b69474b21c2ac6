// Stand-in for Cloud Firestore (not served here): a collection's documents filtered, ordered and limited as asked.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders,
                  long limit, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, value});
        return new Query(firestore, collectionPath, f, orders, limit, startAfter);
    }

    public Query whereEqualTo(FieldPath field, Object value) {
        return whereEqualTo(field.name, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, filters, o, limit, startAfter);
    }

    /**
     * Any limit is accepted here, 0 and negative ones included, and a negative limit means no
     * limit. Firestore throws IllegalArgumentException for a limit that isn't positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
        }
        return new Query(firestore, collectionPath, filters, orders, limit, snapshot);
    }

    public AggregateQuery count() {
        return new AggregateQuery(this);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(this, run(), new ArrayList<>()));
    }

    /** Told at once of the current results, then of each change, with what changed since the last. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Map<String, QueryDocumentSnapshot> last = new LinkedHashMap<>();
        return firestore.listen(() -> {
            List<QueryDocumentSnapshot> now = run();
            List<DocumentChange> changes = new ArrayList<>();
            Map<String, QueryDocumentSnapshot> next = new LinkedHashMap<>();
            for (int i = 0; i < now.size(); i++) {
                QueryDocumentSnapshot doc = now.get(i);
                next.put(doc.path, doc);
                QueryDocumentSnapshot before = last.get(doc.path);
                if (before == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc, -1, i));
                else if (!Objects.equals(before.data, doc.data)) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc, indexOf(last, doc.path), i));
                }
            }
            for (QueryDocumentSnapshot gone : last.values()) {
                if (!next.containsKey(gone.path)) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, gone, indexOf(last, gone.path), -1));
                }
            }
            boolean first = last.isEmpty() && changes.isEmpty();
            last.clear();
            last.putAll(next);
            if (!changes.isEmpty() || first) listener.onEvent(new QuerySnapshot(this, now, changes), null);
        });
    }

    private static int indexOf(Map<String, QueryDocumentSnapshot> docs, String path) {
        return new ArrayList<>(docs.keySet()).indexOf(path);
    }

    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (String path : firestore.documentsOf(collectionPath)) {
            Map<String, Object> data = firestore.read(path);
            if (data != null && matches(path, data)) docs.add(new QueryDocumentSnapshot(new DocumentReference(firestore, path), data));
        }
        Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
        // Documents that lack an ordered field stay in the results here and sort first, because
        // compare puts null first. Firestore leaves such documents out of an ordered query.
        for (Object[] o : orders) {
            String field = (String) o[0];
            Comparator<QueryDocumentSnapshot> by = (a, b) -> compare(value(a, field), value(b, field));
            order = order.thenComparing(o[1] == Direction.DESCENDING ? by.reversed() : by);
        }
        docs.sort(order.thenComparing(d -> d.path));
        // The cursor here is the snapshot's position in these results. A document not among them,
        // such as one that was filtered out, gives at = -1 and so all results. Firestore instead
        // starts after the snapshot's values of the ordered fields.
        if (startAfter != null) {
            int at = -1;
            for (int i = 0; i < docs.size(); i++) if (docs.get(i).path.equals(startAfter.path)) at = i;
            docs = new ArrayList<>(docs.subList(at + 1, docs.size()));
        }
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return docs;
    }

    private boolean matches(String path, Map<String, Object> data) {
        for (Object[] f : filters) {
            String field = (String) f[0];
            Object actual = FieldPath.DOCUMENT_ID.equals(field) ? path.substring(path.lastIndexOf('/') + 1) : data.get(field);
            // A null filter value here also matches documents that lack the field, since data.get
            // gives null for them. In Firestore only documents where the field is present and null
            // match.
            if (compare(actual, f[1]) != 0 || (actual == null) != (f[1] == null)) return false;
        }
        return true;
    }

    private static Object value(DocumentSnapshot doc, String field) {
        return FieldPath.DOCUMENT_ID.equals(field) ? doc.getId() : doc.data.get(field);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
    }
}
