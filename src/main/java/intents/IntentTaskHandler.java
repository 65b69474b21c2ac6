package intents;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Goes on with an intent once a task completes (ObserverDispatcher's kind 0 hands it the task).
 */
public interface IntentTaskHandler {

    void onTaskComplete(Intent intent, Task task);

    static void onTaskComplete(IntentTaskHandler handler, Intent intent, Task task) {
        handler.onTaskComplete(intent, task);
    }
}
