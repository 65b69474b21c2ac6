// Stand-in for Cloud Firestore (not served here): the count of a query's documents.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AggregateQuery {
    private final Query query;

    AggregateQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    /** The count is the server's answer: it comes after the call, from the main looper's queue, never done on return. */
    public Task<AggregateQuerySnapshot> get(AggregateSource source) {
        TaskCompletionSource<AggregateQuerySnapshot> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> answer.setResult(new AggregateQuerySnapshot(this, query.run().size())));
        return answer.getTask();
    }
}
