/*
 * Click handler for the two options of a bottom sheet on the online/in-person reschedule screen:
 * action 0 calls the fragment's takePhoto, any other value calls its openGallery, and the sheet is
 * dismissed once that call returns.
 */
package dev.quatavel.heal.features.appointment.reschedule.onlineinperson;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OnlineInPersonOptionClickListener implements View.OnClickListener {

    // 0 takes a photo, any other value opens the gallery
    public final int action;
    public final BottomSheetDialog bottomSheetDialog;
    public final OnlineInPersonRescheduleFragment fragment;
    public OnlineInPersonOptionClickListener(OnlineInPersonRescheduleFragment fragment, BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The dismiss runs only after takePhoto returns, so an exception thrown there
                // leaves the sheet open.
                this.fragment.takePhoto();
                this.bottomSheetDialog.dismiss();
                return;
            // Every value other than 0 opens the gallery; no value is rejected.
            default:
                this.fragment.openGallery();
                this.bottomSheetDialog.dismiss();
                return;
        }
    }
}
