/*
 * Collects sign-up form values in a mutable, chainable Builder and turns them into the immutable
 * SignUpUIData. Each setter stores its argument and returns the same Builder, so calls can come in
 * any order and be repeated, with the last call winning. build() then copies every field across
 * and changes only the mobile number.
 */
package app.callbacks

/**
 * Every field defaults to an empty string, so a field that was never set holds an empty string
 * rather than null.
 */
data class SignUpUIData(val name: String = "",
                    val email: String = "",
                    val mobileCountryCode: String = "",
                    val mobileNumber: String = "",
                    val dateOfBirth: String = "",
                    val identityType: String = "",
                    val identityNumber: String = "",

                    // optional fields
                    val title: String = "",
                    val gender: String= "",
                    val country: String= "",
                    val nationality: String= "",
                    val state: String= "",
                    val city: String= "",
                    val township: String= "",
                    val address: String= "",
                    val contactPerson: String = "",
                    val contactNumber: String= "",

                    val hrnNo: String = "",
                    val hrnId: String = "",
                    val maritalStatus: String = "",
                    val registerCode: String = "",
                    val referralCode: String = "",
                    val fatherTitle: String = "",
                    val fatherName: String = "",
                    val idNumberOnly: String = ""
) {
  /**
   * The fields are nullable and public, so callers can also assign them directly; a field set to
   * null that way makes build() throw NullPointerException at its !! check.
   */
  data class Builder(
    var name: String? = "",
    var email: String? = "",
    var mobileCountryCode: String? = "",
    var mobileNumber: String? = "",
    var dateOfBirth: String? = "",
    var identityType: String? = "",
    var identityNumber: String? = "",

    // optional fields
    var title: String? = "",
    var gender: String?= "",
    var nationality: String?= "",
    var state: String?= "",
    var city: String?= "",
    var address: String?= "",
    var contactPerson: String? = "",
    var contactNumber: String?= "",
    var country: String?= "",
    var township: String?= "",

    var hrnNo: String? = "",
    var hrnId: String? = "",
    var maritalStatus: String? = "",
    var registerCode: String? = "",
    var referralCode: String? = "",
    var fatherTitle: String? = "",
    var fatherName: String? = "",
    var idNumberOnly: String? = ""
  ) {

    /**
     * These setters take a non-null String, so they cannot put a null into the Builder; apply
     * returns this same Builder, which allows chaining.
     */
    fun name(name: String) = apply { this.name = name }
    fun email(email: String) = apply { this.email = email }
    fun mobileCountryCode(code: String) = apply { this.mobileCountryCode = code }
    fun mobileNumber(number: String) = apply { this.mobileNumber = number }
    fun dateOfBirth(date: String) = apply { this.dateOfBirth = date }
    fun identityType(identity: String) = apply { this.identityType = identity }
    fun identityNumber(number: String) = apply { this.identityNumber = number }

    /**
     * Setters for the fields marked optional; they work like the ones above, and each field stays
     * an empty string unless its setter is called.
     */
    fun title(title: String) = apply { this.title = title }
    fun gender(gender: String) = apply { this.gender = gender }
    fun country(country: String) = apply { this.country = country }
    fun nationality(nationality: String) = apply { this.nationality = nationality }
    fun state(state: String) = apply { this.state = state }
    fun city(city: String) = apply { this.city = city }
    fun township(township: String) = apply { this.township = township }
    fun address(address: String) = apply { this.address = address }
    fun contactPerson(contactPerson: String) = apply { this.contactPerson = contactPerson }
    fun contactNumber(contactNumber: String) = apply { this.contactNumber = contactNumber }

    /**
     * These setters default their parameter to an empty string, so a call with no argument, such
     * as hrnNo(), clears any value set earlier.
     */
    fun hrnNo(hrnNo: String = "") = apply { this.hrnNo = hrnNo }
    fun hrnId(hrnId: String = "") = apply { this.hrnId = hrnId }
    fun maritalStatus(maritalStatus: String = "") = apply { this.maritalStatus = maritalStatus }
    fun registerCode(registerCode: String = "") = apply { this.registerCode = registerCode }
    fun referralCode(referralCode: String = "") = apply { this.referralCode = referralCode }
    fun fatherTitle(fatherTitle: String = "") = apply { this.fatherTitle = fatherTitle }
    fun fatherName(fatherName: String = "") = apply { this.fatherName = fatherName }
    fun idNumberOnly(idNumberOnly: String = "") = apply { this.idNumberOnly = idNumberOnly }

    /**
     * Arguments are passed by name, so the different field order in Builder and SignUpUIData has
     * no effect. removePrefix drops only one leading zero: "0912345" becomes "912345", "00912"
     * becomes "0912", and a number without a leading zero stays as it is.
     */
    fun build() = SignUpUIData(
        name = name!!,
        email = email!!,
        mobileCountryCode = mobileCountryCode!!,
        mobileNumber = mobileNumber!!.removePrefix("0"),
        dateOfBirth = dateOfBirth!!,
        identityType = identityType!!,
        identityNumber = identityNumber!!,
        title = title!!,
        gender = gender!!,
        nationality = nationality!!,
        state = state!!,
        city = city!!,
        address = address!!,
        contactPerson = contactPerson!!,
        contactNumber = contactNumber!!,
        country = country!!,
        township = township!!,
        hrnNo = hrnNo!!,
        hrnId = hrnId!!,
        maritalStatus = maritalStatus!!,
        registerCode = registerCode!!,
        referralCode = referralCode!!,
        fatherTitle = fatherTitle!!,
        fatherName = fatherName!!,
        idNumberOnly = idNumberOnly!!
    )

  }
}
