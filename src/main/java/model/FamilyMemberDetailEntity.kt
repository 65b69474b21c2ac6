/*
 * Holds a family member's detail record with every field as text, ids included.
 */
package model

/** A family member's record as the detail call returns it, every text field non-null. */
data class FamilyMemberDetailEntity(
    val name: String,
    val id: String,
    val hrn: String,
    val dob: String,
    val relationship: String,
    val status: String,
    val idNumber: String,
    val address: String,
    val township: String,
    val country: String,
    val fatherName: String,
    val idType: String,
    val fatherTitle: String,
    val title: String,
    val contactPerson: String,
    val patientId: String,
    val nationality: String,
    val gender: String,
    val profileUrl: String,
    val hri: String,
    val birthCertificate: String,
    val emergencyContactPerson: String,
    val emergencyContactNumber: String,
    val city: String,
    val state: String
) {
    /**
     * contactNumber is not a stored field. It reads emergencyContactNumber, so both names give the
     * same value, and it is left out of equals, hashCode, copy and toString.
     */
    val contactNumber: String get() = emergencyContactNumber
}
