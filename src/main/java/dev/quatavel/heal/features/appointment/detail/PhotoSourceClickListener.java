/*
 * Handles the two choices in a photo-source bottom sheet, requesting the fragment's permissions
 * before either taking a photo or opening the gallery. The constructor's mode picks the listener
 * that acts once permissions are granted.
 */
package dev.quatavel.heal.features.appointment.detail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhotoSourceClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentDetailFragment fragment;
    public final BottomSheetDialog bottomSheetDialog;

    /**
     * Mode 0 means camera; any other value means gallery.
     */
    public PhotoSourceClickListener(AppointmentDetailFragment appointmentDetailFragment, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = appointmentDetailFragment;
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0: take a photo, otherwise pick from the gallery
        switch (this.mode) {
            case 0: {
                AppointmentDetailFragment fragment = this.fragment;
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                fragment.permissionLauncher.requestPermissions(fragment.getPermissions(), new TakePhotoPermissionListener(fragment));
                // The sheet is closed right after the permission request starts, without waiting
                // for the result; the listener handles what follows.
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                AppointmentDetailFragment fragment = this.fragment;
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                // Uses the same permission set as the camera path, but passes the result to the
                // gallery listener.
                fragment.permissionLauncher.requestPermissions(fragment.getPermissions(), new OpenGalleryPermissionListener(fragment));
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
