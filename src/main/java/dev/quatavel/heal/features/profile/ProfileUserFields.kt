package dev.quatavel.heal.features.profile

import app.family.model.HealthCare
import dev.quatavel.heal.domain.profile.model.User

/** The profile screen's names for the signed-in user's fields. */
internal val User.id: Long get() = userId
internal val User.firstName: String get() = name.substringBefore(' ')
internal val User.lastName: String get() = name.substringAfter(' ', "")
internal val User.emergencyContact: String get() = contactNumber
internal val User.hrn: String get() = hospitalRegistrationNumber
internal val User.corporate: String get() = corporateName
internal val User.profileImage: String get() = userAvatar
internal val User.relation: String get() = relationship

/** The readings of the patient's health-care information. */
internal val HealthCare.healthCares get() = data
