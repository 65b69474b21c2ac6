/*
 * Click handler for the two options of a bottom sheet on the on-demand reschedule screen. Both
 * options request the fragment's permission set through its permissionHelper, passing a callback
 * that either takes a photo or opens the gallery, and then dismiss the sheet.
 */
package dev.quatavel.heal.features.appointment.reschedule.ondemand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OnDemandOptionClickListener implements View.OnClickListener {

    // 0 takes a photo, any other value opens the gallery
    public final int action;
    public final BottomSheetDialog bottomSheetDialog;
    public final OnDemandRescheduleFragment fragment;
    public OnDemandOptionClickListener(OnDemandRescheduleFragment fragment, BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The photo is taken by the callback given to the helper, not by this listener,
                // and the dismiss call comes right after the request call returns.
                this.fragment.permissionHelper.request((String[]) this.fragment.permissions.getValue(), new OnDemandRescheduleFragment$takePhoto$1(this.fragment));
                this.bottomSheetDialog.dismiss();
                return;
            // Every action value other than 0 lands here, so the field acts as a two-way switch.
            default:
                this.fragment.permissionHelper.request((String[]) this.fragment.permissions.getValue(), new OnDemandRescheduleFragment$openGallery$1(this.fragment));
                this.bottomSheetDialog.dismiss();
                return;
        }
    }
}
