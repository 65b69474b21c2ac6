// Stand-in for Cloud Firestore (not served here): a document's fields as read, or no document.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

/**
 * getString turns any value into text, where Firestore throws on a non-string field; the timestamp
 * behavior passed to toObject is ignored.
 */
public class DocumentSnapshot {
    public enum ServerTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

    final DocumentReference reference;
    final String path;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.path = reference.path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : value.toString();
    }

    public <T> T toObject(Class<T> type) {
        return data == null ? null : Mapper.toObject(data, type);
    }

    public <T> T toObject(Class<T> type, ServerTimestampBehavior behavior) {
        return toObject(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && ((DocumentSnapshot) o).path.equals(path)
                && Objects.equals(((DocumentSnapshot) o).data, data);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
