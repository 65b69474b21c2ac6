/*
 * Copies the user's patient id, name and hospital registration number into the fragment's
 * packageId, selectedCouponName and selectedDescription fields.
 */
package dev.quatavel.heal.features.home.belmedex

import dev.quatavel.heal.domain.profile.model.User

internal suspend fun ChooseFacilityFragment.applyUserProfile(user: User) {
    packageId = user.patientId
    selectedCouponName = user.name
    selectedDescription = user.hospitalRegistrationNumber
}
