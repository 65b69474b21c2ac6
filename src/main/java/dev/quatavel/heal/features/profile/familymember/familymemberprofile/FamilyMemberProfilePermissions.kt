/*
 * Supplies the camera and storage or media permissions to request, chosen by the device's API
 * level; as an object of type () -> Array<String> it can be passed as a plain function.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import android.os.Build

object FamilyMemberProfilePermissions : () -> Array<String> {
    override operator fun invoke(): Array<String> {
        // API levels up to 32 get the external storage read and write permissions, in either
        // order; any newer level gets the image and video media permissions instead.
        return when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.S..Build.VERSION_CODES.S_V2 -> arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )

            in Int.MIN_VALUE..Build.VERSION_CODES.R -> arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            else -> arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        }
    }

}
