/*
 * Holds one user's profile as strings and compares them field by field. Because equals and
 * hashCode are written by hand, they replace the generated versions, while copy, toString and the
 * componentN functions stay generated. Both methods read the same nineteen properties, so equal
 * instances always hash alike.
 */
package app.family.model

data class ComparedUser(
    val name: String,
    val username: String,
    val email: String,
    val mobileCountryCode: String,
    val mobileNumber: String,
    val dateOfBirth: String,
    val identityType: String,
    val identityNumber: String,
    val title: String?,
    val gender: String,
    val country: String,
    val nationality: String,
    val state: String,
    val city: String,
    val township: String,
    val address: String,
    val contactPerson: String,
    val contactNumber: String,
    val maritalStatus: String
) {

    // Instances are equal only when they are of exactly the same class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class here, so comparing with null returns false before the cast
        // below.
        if (javaClass != other?.javaClass) return false
        other as ComparedUser
        if (name != other.name) return false
        if (username != other.username) return false
        if (email != other.email) return false
        if (mobileCountryCode != other.mobileCountryCode) return false
        if (mobileNumber != other.mobileNumber) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (identityType != other.identityType) return false
        if (identityNumber != other.identityNumber) return false
        // title is the only nullable property: two null titles count as equal, and null never
        // equals a non-null title.
        if (title != other.title) return false
        if (gender != other.gender) return false
        if (country != other.country) return false
        if (nationality != other.nationality) return false
        if (state != other.state) return false
        if (city != other.city) return false
        if (township != other.township) return false
        if (address != other.address) return false
        if (contactPerson != other.contactPerson) return false
        if (contactNumber != other.contactNumber) return false
        if (maritalStatus != other.maritalStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // Name starts at its hash times 31 squared, and each later step adds one hash and then
        // multiplies by 31. Name ends up weighted by 31^19, username by 31^17, contactNumber by 31
        // and maritalStatus by 1, and Int overflow simply wraps.
        var result = name.hashCode() * 31 * 31
        result = (result + username.hashCode()) * 31
        result = (result + email.hashCode()) * 31
        result = (result + mobileCountryCode.hashCode()) * 31
        result = (result + mobileNumber.hashCode()) * 31
        result = (result + dateOfBirth.hashCode()) * 31
        result = (result + identityType.hashCode()) * 31
        result = (result + identityNumber.hashCode()) * 31
        // A null title adds 0, which matches how equals treats two null titles.
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + gender.hashCode()) * 31
        result = (result + country.hashCode()) * 31
        result = (result + nationality.hashCode()) * 31
        result = (result + state.hashCode()) * 31
        result = (result + city.hashCode()) * 31
        result = (result + township.hashCode()) * 31
        result = (result + address.hashCode()) * 31
        result = (result + contactPerson.hashCode()) * 31
        result = (result + contactNumber.hashCode()) * 31
        // For example, if only contactNumber hashed to 1 and every other property hashed to 0, the
        // result would be 31.
        return maritalStatus.hashCode() + result
    }
}
