package app.launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import b.d_2;

import callbacks.ActivityResultHandler;

import app.callback3.l;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher {
    public final ActivityResultLauncher launcher;
    /**
     * Replaced on every launch, so only the callback from the latest launch is kept.
     */
    public l callback;
    // 0 when registered on an activity, 1 when registered on a fragment.
    public final int kind;

    public IntentLauncher(d.b_2 activity) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.launcher = activity.B(new d_2(), new ActivityResultHandler(this, 23));
    }

    public IntentLauncher( Fragment fragment) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.launcher = fragment.k0(new d_2(), new ActivityResultHandler(this, 25));
    }

    public final void launch(Intent intent, l callback) {
        // Both branches do the same thing; kind only matters at registration.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Set before launching so that the result handler finds this call's callback.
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
