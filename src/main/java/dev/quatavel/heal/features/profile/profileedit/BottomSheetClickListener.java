/*
 * Handles taps on the two rows of the profile-photo bottom sheet that ProfileEditClickListener
 * builds. Both paths ask fragment.cameraLauncher for the same permission set from
 * fragment.permissions, each with its own callback, and then dismiss the sheet that was tapped.
 */
package dev.quatavel.heal.features.profile.profileedit;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog bottomSheetDialog;
    public final ProfileUpdateFragment fragment;

    /**
     * ProfileEditClickListener passes action 0 for the thirdView row and 1 for the fourthView row,
     * with the sheet they sit in.
     */
    public BottomSheetClickListener(ProfileUpdateFragment profileUpdateFragment, BottomSheetDialog dialog, int i) {
        this.action = i;
        this.fragment = profileUpdateFragment;
        this.bottomSheetDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 takes a photo, any other action opens the gallery
        switch (this.action) {
            case 0:
                ProfileUpdateFragment fragment = this.fragment;
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                // The permission request is made before dismiss, so the callback is handed over
                // while the sheet still shows.
                fragment.cameraLauncher.requestPermissions(fragment.permissions.getValue(), new ProfileUpdateFragment$takePhoto$1(fragment));
                bottomSheetDialog.dismiss();
                return;
            default:
                ProfileUpdateFragment fragment2 = this.fragment;
                BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                // Only the callback object differs from case 0.
                fragment2.cameraLauncher.requestPermissions(fragment2.permissions.getValue(), new ProfileUpdateFragment$openGallery$1(fragment2));
                bottomSheetDialog2.dismiss();
                return;
        }
    }
}
