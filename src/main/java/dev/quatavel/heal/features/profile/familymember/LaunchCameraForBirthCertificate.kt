/*
 * Starts the given intent through the fragment's birth certificate launcher, so the result reaches
 * that launcher's index-1 callback.
 */
package dev.quatavel.heal.features.profile.familymember

import android.content.Intent

internal class LaunchCameraForBirthCertificate(
    val fragment: AddFamilyMemberFourFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.birthCertificateLauncher.launch(intent)
    }
}
