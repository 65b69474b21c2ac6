/*
 * Copies a user's patientId, name and hospitalRegistrationNumber into the fragment's packageId,
 * packageTitle and packageSubtitle, which the success handlers later place into the receipt.
 */
package dev.quatavel.heal.features.belmedex.detail

import dev.quatavel.heal.domain.profile.model.User

internal class InitializeUiUser(
    private val fragment: PackageFacilityFragment
) {

    suspend operator fun invoke(user: User) {
        fragment.packageId = user.patientId
        fragment.packageTitle = user.name
        fragment.packageSubtitle = user.hospitalRegistrationNumber
    }
}
