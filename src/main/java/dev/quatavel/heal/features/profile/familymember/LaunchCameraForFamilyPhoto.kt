/*
 * Starts the given intent through the fragment's family photo launcher, so the result reaches that
 * launcher's index-0 callback.
 */
package dev.quatavel.heal.features.profile.familymember

import android.content.Intent

internal class LaunchCameraForFamilyPhoto(
    val fragment: AddFamilyMemberFourFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.familyPhotoLauncher.launch(intent)
    }
}
