// Stand-in for Cloud Firestore (not served here): a computed count.
package com.google.firebase.firestore;

public final class AggregateQuerySnapshot {
    private final AggregateQuery query;
    private final long count;

    AggregateQuerySnapshot(AggregateQuery query, long count) {
        this.query = query;
        this.count = count;
    }

    public AggregateQuery getQuery() {
        return query;
    }

    public long getCount() {
        return count;
    }
}
