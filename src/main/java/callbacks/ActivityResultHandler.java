package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.launcher.IntentLauncher;

import kotlin.jvm.functions.Function1;

/**
 * The result callback an IntentLauncher registers: hands each activity result to the callback of
 * the launcher's latest launch. kind tells an activity's registration from a fragment's.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final IntentLauncher launcher;
    public final int kind;

    public ActivityResultHandler(IntentLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Function1 callback = launcher.callback;
        // A result that arrives after the screen was recreated has no launch to answer.
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
