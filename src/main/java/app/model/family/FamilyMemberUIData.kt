/*
 * Holds one family member's profile as plain strings, together with a nested mutable builder whose
 * properties mirror each of the outer class's fields. Only identityNo may be null in the finished
 * value, while the builder lets almost every property be null. Any code that turns a builder into
 * a FamilyMemberUIData must therefore replace nulls with real strings first.
 */
package app.model.family

/**
 * As a data class, equals, hashCode and copy cover all 26 properties, id included.
 */
data class FamilyMemberUIData(
    val id: String,
    val patientId: String,
    val dateOfBirth: String,
    val hrnNo: String,
    val hri: String,
    val title: String,
    val fatherTitle: String,
    val name: String,
    val fatherName: String,
    val relationship: String,
    val gender: String,
    val nationality: String,
    val idType: String,
    val nrcNumber: String,
    val nrcType: String,
    val identityNo: String?,
    val nrcCode: String,
    val nrcDigit: String,
    val passportNumber: String,
    val country: String,
    val state: String,
    val city: String,
    val township: String,
    val address: String,
    val familyPhoto: String,
    val birthCertificate: String
) {
    /**
     * Every property starts as an empty string rather than null. nrcDigit alone is a non-nullable
     * String and can never be set to null.
     */
    data class Builder(
        var id: String? = "",
        var patientId: String? = "",
        var dateOfBirth: String? = "",
        var hrnNo: String? = "",
        var hri: String? = "",
        var title: String? = "",
        var fatherTitle: String? = "",
        var name: String? = "",
        var fatherName: String? = "",
        var relationship: String? = "",
        var gender: String? = "",
        var nationality: String? = "",
        var idType: String? = "",
        var nrcNumber: String? = "",
        var nrcType: String? = "",
        var identityNo: String? = "",
        var nrcCode: String? = "",
        var nrcDigit: String = "",
        var passportNumber: String? = "",
        var country: String? = "",
        var state: String? = "",
        var city: String? = "",
        var township: String? = "",
        var address: String? = "",
        var familyPhoto: String? = "",
        var birthCertificate: String? = ""
    )
}
