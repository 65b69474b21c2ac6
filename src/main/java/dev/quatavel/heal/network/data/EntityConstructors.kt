/*
 * Lets this package build the two Java entities with Kotlin named arguments. Each function takes
 * named parameters and forwards them positionally to the Java constructor of the same name. The
 * UserDataEntity wrapper does not forward in its own parameter order: mobileCountryCode goes in
 * the slot before mobileNumber, and country goes in the slot before nationality. Most parameters
 * are Strings, so a misplaced argument still compiles, and any edit has to be checked against the
 * Java constructor's parameter order.
 */
package dev.quatavel.heal.network.data

import app.db.user.UserDataEntity
import app.model2.FamilyMemberEntity

/**
 * The entity constructors under the parameter names this package passes them by: UserDataEntity
 * and FamilyMemberEntity are Java classes, which take no named arguments.
 */
internal fun UserDataEntity(
    userId: Long, userTitle: String, name: String, username: String, email: String,
    mobileNumber: String, mobileCountryCode: String, status: String, maritalStatus: String,
    userAvatar: String, patientId: Long, dateOfBirth: String, identityType: String,
    identityNumber: String, title: String, hospitalRegistrationNumber: String, gender: String,
    nationality: String, country: String, state: String, city: String, township: String,
    address: String, contactPerson: String, contactNumber: String, type: String,
    corporateName: String, patientAvatar: String, deletable: Boolean, relationship: String,
    active: Boolean, hospitalName: String, currentPatientId: Long, fatherName: String,
) = UserDataEntity(
    userId, userTitle, name, username, email, mobileCountryCode, mobileNumber, status,
    maritalStatus, userAvatar, patientId, dateOfBirth, identityType, identityNumber, title,
    hospitalRegistrationNumber, gender, country, nationality, state, city, township, address,
    contactPerson, contactNumber, type, corporateName, patientAvatar, deletable, relationship,
    active, hospitalName, currentPatientId, fatherName
)

/**
 * Forwards every parameter in the order it is declared, so this list has to follow the Java
 * constructor's order exactly. Callers using named arguments are unaffected by that order.
 */
internal fun FamilyMemberEntity(
    id: String, userId: Long, patientId: Long, name: String, relationship: String, image: String,
    status: String, hospitalRegistrationId: String, hospitalRegistrationNumber: String,
    hospitalName: String, gender: String, dob: String, title: String, type: String,
    deletable: Boolean, active: Boolean, self: Boolean, rejectionReason: String,
    memberTitle: String, fatherTitle: String, fatherName: String, nationality: String,
    identityType: String, identityNumber: String, country: String, state: String, city: String,
    township: String, address: String, familyCardPhoto: String, birthCertificatePhoto: String,
    contactNumber: String, contactPerson: String, mobileCountryCode: String, mobileNumber: String,
) = FamilyMemberEntity(
    id, userId, patientId, name, relationship, image, status, hospitalRegistrationId,
    hospitalRegistrationNumber, hospitalName, gender, dob, title, type, deletable, active, self,
    rejectionReason, memberTitle, fatherTitle, fatherName, nationality, identityType,
    identityNumber, country, state, city, township, address, familyCardPhoto,
    birthCertificatePhoto, contactNumber, contactPerson, mobileCountryCode, mobileNumber
)
