/*
 * Handles clicks in VelnoRexActivity. Actions 0 and 1 request the same permission set through the
 * activity's fileLauncher and differ only in the callback that receives the result (gallery or
 * file). Any other action closes the activity.
 */
package dev.quatavel.heal.features.firestorechat.velnorex;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several controls of VelnoRexActivity, and action selects what a
 * click does.
 */
public final class AppointmentClickListener implements View.OnClickListener {
    public final int action;
    public final VelnoRexActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VelnoRexActivity.IntentFactory companion = VelnoRexActivity.Companion;
                VelnoRexActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // permissions.getValue() supplies the permission set, cast to String[];
                // onGalleryPermission receives the result.
                activity.fileLauncher.requestPermissions((String[]) activity.permissions.getValue(), activity.onGalleryPermission);
                return;
            case 1:
                VelnoRexActivity.IntentFactory companion2 = VelnoRexActivity.Companion;
                VelnoRexActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Same request as action 0, but onFilePermission receives the result.
                activity2.fileLauncher.requestPermissions((String[]) activity2.permissions.getValue(), activity2.onFilePermission);
                return;
            // Any value other than 0 or 1, for example 2, finishes the activity.
            default:
                VelnoRexActivity.IntentFactory companion3 = VelnoRexActivity.Companion;
                Activity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.finish();
                return;
        }
    }

    /**
     * The action code is fixed per instance, so each control needs its own listener.
     */
    public AppointmentClickListener(VelnoRexActivity velnoRexActivity, int action) {
        this.action = action;
        this.activity = velnoRexActivity;
    }
}
