/*
 * Copies the sign-up form's fields one to one into a RegisterModel, with no checks or changes.
 */
package app.signup

import app.callbacks.SignUpUIData

/** Turns the sign-up form's data into the registration request model. */
class SignUpFormMapper {
    /**
     * Arguments go by position, so reordering two same-typed fields compiles but misplaces data.
     */
    fun map(data: SignUpUIData): RegisterModel = RegisterModel(
        data.name, data.email, data.mobileCountryCode, data.mobileNumber, data.dateOfBirth, data.identityType,
        data.identityNumber, data.title, data.gender, data.country, data.nationality, data.state, data.city,
        data.township, data.address, data.contactPerson, data.contactNumber, data.hrnNo, data.hrnId,
        data.maritalStatus, data.registerCode, data.referralCode, data.fatherName
    )
}
