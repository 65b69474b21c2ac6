/*
 * Packs a receiver, three arguments and an integer kind into one Runnable, so different deferred
 * calls can go through the same executor. run casts the four objects according to kind. The
 * creator must therefore supply matching types, or a ClassCastException surfaces only when the
 * task runs. Kind 0 dispatches a report and kind 1 schedules a transport event. Kind 2 waits for a
 * user identity and passes it to the receiver's a method. Any other kind forwards an error to a
 * connection listener.
 */
package app.device.security;

import android.content.Context;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import backends.TransportBackend;
import callbacks.TaskCompletionSource;
import identity.UserIdentity;
import app.pusher2.ConnectionStateListener;
import scheduling.TransportRuntime;
import tasks.PendingResult;
import tasks.TaskWaiter;
import transport.EventPayload;
import transport.TransportContext;
import util.ObjectUtils;
import websocket.PusherConnection;

public final class TaskRunnable implements Runnable {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Values 0, 1 and 2 select specific actions; every other value, negative ones included, goes
     * to the default branch.
     */
    public final int kind;

    public TaskRunnable(Object receiver, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EventReporter) this.receiver).dispatch((String) this.first, (List) this.second, (List) this.third);
                return;
            case 1:
                TransportRuntime transportRuntime = (TransportRuntime) this.receiver;
                TransportContext transportContext = (TransportContext) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                EventPayload event = (EventPayload) this.third;
                Logger logger = TransportRuntime.logger;
                Objects.requireNonNull(transportRuntime);
                try {
                    // The backend is looked up by the context's backend name. An unregistered name
                    // completes the source with an IllegalArgumentException carrying the formatted
                    // message instead of throwing.
                    TransportBackend backend = transportRuntime.backends.get(transportContext.getBackendName());
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.getBackendName()});
                        TransportRuntime.logger.warning(format);
                        taskCompletionSource.complete(new IllegalArgumentException(format));
                        return;
                    }
                    // The prepared event is wrapped in a kind-1 ScheduleTask and handed to the
                    // scheduler. The source completes with null as soon as the task is queued, not
                    // when it runs.
                    transportRuntime.scheduler.execute(new ScheduleTask(transportRuntime, transportContext, backend.prepare(event), 1));
                    taskCompletionSource.complete(null);
                    return;
                } catch (Exception e) {
                    TransportRuntime.logger.warning(ObjectUtils.newBuilder("Error scheduling event ").append(e.getMessage()).toString());
                    taskCompletionSource.complete(e);
                    return;
                }
            case 2:
                com.google.firebase.firestore.core.g_2 client = (com.google.firebase.firestore.core.g_2) this.receiver;
                PendingResult applyContext = (PendingResult) this.first;
                Context context = (Context) this.second;
                com.google.firebase.firestore.c firestoreSettings = (com.google.firebase.firestore.c) this.third;
                Objects.requireNonNull(client);
                try {
                    // Blocks the running thread until the pending task finishes. Interruption or a
                    // failed task is rethrown as an unchecked RuntimeException.
                    client.a(context, (UserIdentity) TaskWaiter.awaitResult(applyContext.task), firestoreSettings);
                    return;
                } catch (InterruptedException | ExecutionException e2) {
                    throw new RuntimeException(e2);
                }
            default:
                ConnectionStateListener listener = (ConnectionStateListener) this.receiver;
                String message = (String) this.first;
                String detail = (String) this.second;
                Exception error = (Exception) this.third;
                Logger logger2 = PusherConnection.logger;
                // Passes the three values unchanged to the listener's onError.
                listener.onError(message, detail, error);
                return;
        }
    }
}
