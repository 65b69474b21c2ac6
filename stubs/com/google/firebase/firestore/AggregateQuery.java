// Stand-in for Cloud Firestore (not served here): the count of a query's documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AggregateQuery {
    private final Query query;

    AggregateQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public Task<AggregateQuerySnapshot> get(AggregateSource source) {
        return Tasks.forResult(new AggregateQuerySnapshot(this, query.run().size()));
    }
}
