package app.family.model.builders

import app.family.model.CheckHrnData
import app.family.model.FamilyMemberDetail

// The family models are Java classes, which Kotlin builds only positionally; these take the
// arguments by the names the Kotlin callers give and hand them on in the constructors' order.

fun CheckHrnData(
    dob: String, gender: String, hrn: String, hri: String, idType: String, nrcNo: String, nationality: String,
    country: String, city: String, township: String, state: String, address: String, name: String, title: String,
    id: Long, patientId: Long
): CheckHrnData = app.family.model.CheckHrnData(
    dob, gender, hrn, hri, idType, nrcNo, nationality, country, city, township, state, address, name, title, id,
    patientId
)

fun FamilyMemberDetail(
    id: String, patientId: String, title: String, name: String, fatherTitle: String, fatherName: String,
    dob: String, idType: String, idNumber: String, gender: String, nationality: String, country: String,
    state: String, city: String, township: String, address: String, emergencyContactPerson: String,
    emergencyContactNumber: String, relationship: String, profileUrl: String, status: String,
    contactNumber: String, contactPerson: String, hrn: String, hri: String
): FamilyMemberDetail = app.family.model.FamilyMemberDetail(
    id, patientId, title, name, fatherTitle, fatherName, dob, idType, idNumber, gender, nationality, country,
    state, city, township, address, emergencyContactPerson, emergencyContactNumber, relationship, profileUrl,
    status, contactNumber, contactPerson, hrn, hri
)
