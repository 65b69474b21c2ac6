/*
 * Handles taps on the rows of the chat activity's attachment bottom sheet. The action number fixed
 * at construction picks the source: 0 for the camera, 1 for the gallery, and any other value for a
 * general file. Each branch asks the activity's galleryLauncher for the same permission set,
 * passing a different activity callback per branch, and then dismisses the sheet.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentSheetClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes, so each instance serves exactly one sheet
     * row.
     */
    public final int action;
    public final ChatWithSpecialistActivity activity;
    /**
     * Every row's listener shares this one dialog, and whichever row fires dismisses it.
     */
    public final BottomSheetDialog bottomSheetDialog;

    public AttachmentSheetClickListener(ChatWithSpecialistActivity chatWithSpecialistActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.action = i;
        this.activity = chatWithSpecialistActivity;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChatWithSpecialistActivity activity = this.activity;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Timber.Forest logger2 = Timber.Forest;
                // The camera and gallery taps log under the handle_image tag; the file branch logs
                // nothing.
                logger2.tag("handle_image");
                logger2.d("Opening camera:action");
                activity.galleryLauncher.requestPermissions(activity.getPermissions(), activity.onCameraPermission);
                // Dismiss runs unconditionally after the request call, so the sheet closes
                // whatever the permission outcome is.
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                ChatWithSpecialistActivity activity = this.activity;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Timber.Forest logger2 = Timber.Forest;
                logger2.tag("handle_image");
                logger2.d("Opening gallery:action");
                activity.galleryLauncher.requestPermissions(activity.getPermissions(), activity.onGalleryPermission);
                bottomSheetDialog.dismiss();
                return;
            }
            // Any action other than 0 or 1 lands here, including the 2 that the chat screen
            // assigns to its attachment row, and requests access through onFilePermission.
            default: {
                ChatWithSpecialistActivity activity = this.activity;
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                activity.galleryLauncher.requestPermissions(activity.getPermissions(), activity.onFilePermission);
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
