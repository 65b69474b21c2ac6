/*
 * Shared click listener for the options in the attachment bottom sheet, where the action code
 * given at construction picks the option. Each option requests the activity's permission set
 * through its permissionLauncher, passing a callback that differs per option. The sheet is then
 * dismissed right after the request is made. The camera and gallery options also log a debug line
 * under the "handle_image" tag.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ChatOptionClickListener implements View.OnClickListener {
    public final int action;
    public final ChatWithPractitionerActivity activity;
    public final BottomSheetDialog bottomSheetDialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 passes onCameraPermission as the callback. Timber's tag applies only to the
            // next log call, so it is set just before the debug line.
            case 0:
                ChatWithPractitionerActivity activity = this.activity;
                AppCompatDialog bottomSheetDialog = this.bottomSheetDialog;
                ChatWithPractitionerActivity.IntentFactory companion = ChatWithPractitionerActivity.FACTORY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("handle_image");
                logger.d("Opening camera:action");
                activity.permissionLauncher.requestPermissions(activity.getPermissions(), activity.onCameraPermission);
                bottomSheetDialog.dismiss();
                return;
            // Action 1 is the same as action 0 except that onGalleryPermission receives the
            // result.
            case 1:
                ChatWithPractitionerActivity activity2 = this.activity;
                AppCompatDialog bottomSheetDialog2 = this.bottomSheetDialog;
                ChatWithPractitionerActivity.IntentFactory companion2 = ChatWithPractitionerActivity.FACTORY;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
                timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                logger2.tag("handle_image");
                logger2.d("Opening gallery:action");
                activity2.permissionLauncher.requestPermissions(activity2.getPermissions(), activity2.onGalleryPermission);
                bottomSheetDialog2.dismiss();
                return;
            // Any other action value, for example 2, takes this branch with onFilePermission and
            // logs nothing.
            default:
                ChatWithPractitionerActivity activity3 = this.activity;
                BottomSheetDialog bottomSheetDialog3 = this.bottomSheetDialog;
                ChatWithPractitionerActivity.IntentFactory companion3 = ChatWithPractitionerActivity.FACTORY;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog3, "$bottomSheetDialog");
                activity3.permissionLauncher.requestPermissions(activity3.getPermissions(), activity3.onFilePermission);
                bottomSheetDialog3.dismiss();
                return;
        }
    }

    /**
     * The action code comes last, after the activity and the dialog, and stays fixed for this
     * listener instance.
     */
    public ChatOptionClickListener(ChatWithPractitionerActivity chatWithPractitionerActivity, BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.activity = chatWithPractitionerActivity;
        this.bottomSheetDialog = bottomSheetDialog;
    }
}
