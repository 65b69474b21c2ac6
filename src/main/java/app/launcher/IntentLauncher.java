/*
 * Wraps an AndroidX activity-result launcher for plain intents, registered on either an activity
 * or a fragment. launch stores the caller's callback in a public field and then starts the intent;
 * the ActivityResultHandler built with this instance at registration receives the result.
 */
package app.launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import callbacks.ActivityResultHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher {
    public final ActivityResultLauncher launcher;
    public Function1 callback;
    // 0 when registered on an activity, 1 when registered on a fragment.
    public final int kind;

    public IntentLauncher(androidx.appcompat.app.AppCompatActivity activity) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // AndroidX requires registerForActivityResult before the owner reaches STARTED, so this
        // object must be built while the owner is being created.
        this.launcher = activity.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 23));
    }

    public IntentLauncher( Fragment fragment) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Same timing rule as the activity constructor.
        this.launcher = fragment.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 25));
    }

    public final void launch(Intent intent, Function1 callback) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Only one callback is held, so a second launch before the first result arrives
                // replaces it.
                this.callback = callback;
                this.launcher.launch(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.callback = callback;
                this.launcher.launch(intent);
                return;
        }
    }

}
