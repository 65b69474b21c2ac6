/*
 * Handles the two rows of the photo source sheet: index 0 starts galleryLauncher with the
 * takePhoto callback and any other index with the openGallery callback, both passing the
 * fragment's permission array, and the sheet is dismissed after the launch.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhotoSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final FamilyMemberProfileFragment fragment;
    public final int index;

    public PhotoSheetClickListener(FamilyMemberProfileFragment fragment, BottomSheetDialog bottomSheet, int index) {
        this.index = index;
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.index == 0) {
            FamilyMemberProfileFragment fragment = this.fragment;
            Dialog bottomSheetDialog = this.bottomSheet;
            int i = FamilyMemberProfileFragment.defaultIndex;
            // The permissions value is cast to a String array, so any other type throws
            // ClassCastException before the launch.
            fragment.galleryLauncher.launch((String[]) fragment.permissions.getValue(), new FamilyMemberProfileFragment$takePhoto$1(fragment));
            // Dismissing after the launch call leaves the sheet open if launch throws.
            bottomSheetDialog.dismiss();
        } else {
            FamilyMemberProfileFragment fragment = this.fragment;
            Dialog bottomSheetDialog = this.bottomSheet;
            int i = FamilyMemberProfileFragment.defaultIndex;
            fragment.galleryLauncher.launch((String[]) fragment.permissions.getValue(), new FamilyMemberProfileFragment$openGallery$1(fragment));
            bottomSheetDialog.dismiss();
        }
    }
}
