/*
 * Handles taps in a bottom sheet shown by AddFamilyMemberFourFragment. Each branch sets up an
 * ImagePicker builder bound to the fragment and caps the result at 1080 by 1080. It passes the
 * finished request to a callback object from the page, then dismisses the sheet.
 */
package dev.quatavel.heal.features.profile.familymember;

import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhotoPickerClickListener implements View.OnClickListener {
    // Selects which picker the click opens: 0 and default use the camera, 1 the gallery.
    public final int action;
    public final AddFamilyMemberFourFragment fragment;
    /**
     * Every branch dismisses this sheet once the picker request is set up.
     */
    public final BottomSheetDialog bottomSheetDialog;

    public PhotoPickerClickListener(AddFamilyMemberFourFragment addFamilyMemberFourFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.action = i;
        this.fragment = addFamilyMemberFourFragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // Camera with a square crop
                ImagePicker.Builder builder = ImagePicker.Companion.with(fragment);
                builder.provider(ImageProvider.CAMERA);
                // The 1:1 crop plus the 1080 cap gives a square photo. For example, a 4000 by 3000
                // shot is cropped square and then scaled to fit within 1080 by 1080.
                builder.crop(1.0f, 1.0f);
                builder.maxResultSize(1080, 1080);
                // createIntent does not start the picker itself; it passes the built Intent to
                // this callback.
                builder.createIntent(new LaunchCameraForFamilyPhoto(fragment));
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                // Gallery limited to PNG and JPEG images
                ImagePicker.Builder builder = ImagePicker.Companion.with(fragment);
                builder.provider(ImageProvider.GALLERY);
                builder.maxResultSize(1080, 1080);
                builder.galleryMimeTypes(new String[]{"image/png", "image/jpeg", "image/jpg"});
                builder.createIntent(new LaunchGalleryForFamilyPhoto(fragment));
                bottomSheetDialog.dismiss();
                return;
            }
            // Action 2, or any value other than 0 and 1, takes a camera shot with no crop and
            // hands it to the birth-certificate callback.
            default: {
                ImagePicker.Builder builder = ImagePicker.Companion.with(fragment);
                builder.provider(ImageProvider.CAMERA);
                builder.maxResultSize(1080, 1080);
                builder.createIntent(new LaunchCameraForBirthCertificate(fragment));
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
