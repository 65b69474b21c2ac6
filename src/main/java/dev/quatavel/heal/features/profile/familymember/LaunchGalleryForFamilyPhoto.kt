/*
 * Uses the same family photo launcher as LaunchCameraForFamilyPhoto, so gallery and camera results
 * both return to the index-0 callback.
 */
package dev.quatavel.heal.features.profile.familymember

import android.content.Intent

internal class LaunchGalleryForFamilyPhoto(
    val fragment: AddFamilyMemberFourFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.familyPhotoLauncher.launch(intent)
    }
}
