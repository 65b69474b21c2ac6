/*
 * Handles the camera and gallery choices of the image source sheet. Type 0 requests the fragment's
 * required permissions and continues with the camera callback, and any other type does the same
 * with the gallery callback. The sheet is dismissed right after the request is made, without
 * waiting for the permission result.
 */
package dev.quatavel.heal.features.appointment.create.ondemand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import timber.log.Timber;

public final class OnDemandPhotoClickListener implements View.OnClickListener {
    public final int type;
    public final OnDemandFragment fragment;
    public final BottomSheetDialog dialog;

    public OnDemandPhotoClickListener(OnDemandFragment fragment, BottomSheetDialog dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Timber.Forest logger = Timber.Forest;
                // Timber's tag applies only to the next log call, so it is set just before each d
                // call.
                logger.tag("handle_image");
                logger.d("Opening camera:action");
                fragment.permissionLauncher.request((String[]) fragment.requiredPermissions.getValue(),
                        new OnDemandFragment$takePhoto$1(fragment));
                dialog.dismiss();
                return;
            }
            default: {
                Timber.Forest logger = Timber.Forest;
                logger.tag("handle_image");
                logger.d("Opening gallery:action");
                fragment.permissionLauncher.request((String[]) fragment.requiredPermissions.getValue(),
                        new OnDemandFragment$openGallery$1(fragment));
                dialog.dismiss();
                return;
            }
        }
    }
}
