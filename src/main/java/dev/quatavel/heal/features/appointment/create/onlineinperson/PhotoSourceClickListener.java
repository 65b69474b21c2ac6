/*
 * Handles the two choices on the photo-source bottom sheet of the online appointment screen.
 * Action 0 takes a new photo, and any other value opens the gallery. Both ask the fragment's
 * attachment viewer for the fragment's permissions. They pass a callback for the chosen source,
 * then dismiss the sheet.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSourceClickListener implements View.OnClickListener {
    public final int action;
    public final OnlineAppointmentFragment fragment;
    /**
     * This is the sheet that holds both choices; each click closes it after handing off the
     * request.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public PhotoSourceClickListener(OnlineAppointmentFragment onlineAppointmentFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.fragment = onlineAppointmentFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OnlineAppointmentFragment this$0 = this.fragment;
                com.google.android.material.bottomsheet.BottomSheetDialog this_apply = this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("camera_capture");
                logger.d("user clicks TakePhoto");
                // The permission request goes out before the sheet closes.
                // TakePhotoPermissionHandler receives the outcome through the fragment, which
                // remains in place after the dismissal.
                this$0.getAttachmentViewer().requestPermissions(this$0.getPermissions(), new TakePhotoPermissionHandler(this$0));
                this_apply.dismiss();
                return;
            default:
                OnlineAppointmentFragment this$02 = this.fragment;
                com.google.android.material.bottomsheet.BottomSheetDialog this_apply2 = this.dialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                // Same permission flow as the camera choice, but with OpenGalleryCallback and no
                // log entry.
                this$02.getAttachmentViewer().requestPermissions(this$02.getPermissions(), new OpenGalleryCallback(this$02));
                this_apply2.dismiss();
                return;
        }
    }
}
