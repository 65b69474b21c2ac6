/*
 * Reacts to a loaded user by requesting health-care data for its patientId.
 */
package dev.quatavel.heal.features.profile

import dev.quatavel.heal.domain.profile.model.User

internal fun ProfileFragment.handleUserLoaded(user: User) {
    val patientId = user.patientId
    viewModel.getHealthCare(patientId)
}
