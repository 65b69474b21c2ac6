package converter

import app.db.user.UserDataEntity
import profile.UserProfile

/**
 * Maps the stored user record to the entity the app works with, field by field.
 */
class AppSettingsNavigator {
    fun toUserDataEntity(profile: UserProfile): UserDataEntity = with(profile) {
        UserDataEntity(
            userId, userTitle, name, username, email, mobileCountryCode, mobileNumber, status,
            maritalStatus, userAvatar, patientId, dateOfBirth, identityType, identityNumber,
            patientTitle, hospitalRegistrationNumber, gender, country, nationality, state, city,
            township, address, contactPerson, contactNumber, type, corporateName, patientAvatar,
            deletable, relationship, active, hospitalName, currentPatientId, fatherName
        )
    }
}
