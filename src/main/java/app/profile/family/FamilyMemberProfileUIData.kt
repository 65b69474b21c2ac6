/*
 * Holds the profile fields of one family member as non-null strings for display, with a nested
 * Builder that lets callers fill them one at a time. Builder fields start as empty strings, so a
 * field never assigned is built as an empty string rather than failing. Only a field explicitly
 * set to null makes build throw.
 */
package app.profile.family

data class FamilyMemberProfileUIData(
    val id: String,
    val patientId: String,
    val dateOfBirth: String,
    val name: String,
    val fatherName: String,
    val relationship: String,
    val gender: String,
    val nationality: String,
    val idType: String,
    val nrcNumber: String,
    val passportNumber: String,
    val country: String,
    val state: String,
    val city: String,
    val township: String,
    val address: String,
    val emergencyContactNumber: String,
    val emergencyContactPerson: String,
    val profileUrl: String
) {

    /**
     * A data class, so two builders with the same field values compare equal; its vars accept
     * null, and build turns any null into a NullPointerException through the non-null assertions,
     * so name = null fails while leaving name unset yields an empty name.
     */
    data class Builder(
        var id: String? = "",
        var patientId: String? = "",
        var dateOfBirth: String? = "",
        var name: String? = "",
        var fatherName: String? = "",
        var relationship: String? = "",
        var gender: String? = "",
        var nationality: String? = "",
        var idType: String? = "",
        var nrcNumber: String? = "",
        var passportNumber: String? = "",
        var country: String? = "",
        var state: String? = "",
        var city: String? = "",
        var township: String? = "",
        var address: String? = "",
        var emergencyContactNumber: String? = "",
        var emergencyContactPerson: String? = "",
        var profileUrl: String? = ""
    ) {

        // Every field must have been set to a non-null value before building.
        fun build(): FamilyMemberProfileUIData = FamilyMemberProfileUIData(
            this.id!!,
            this.patientId!!,
            this.dateOfBirth!!,
            this.name!!,
            this.fatherName!!,
            this.relationship!!,
            this.gender!!,
            this.nationality!!,
            this.idType!!,
            this.nrcNumber!!,
            this.passportNumber!!,
            this.country!!,
            this.state!!,
            this.city!!,
            this.township!!,
            this.address!!,
            this.emergencyContactNumber!!,
            this.emergencyContactPerson!!,
            this.profileUrl!!
        )
    }
}
