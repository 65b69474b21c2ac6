package torlavan

/**
 * What the identity check before sign-up sends and carries on: the phone number, date of birth and
 * identity number as entered (identityNo is the NRC number alone or the passport number), and the
 * referral code, if any.
 */
data class CheckUserRequest(
    val mobileNumber: String,
    val dateOfBirth: String,
    val identityNumber: String,
    val identityNo: String,
    val referralCode: String,
    val countryCode: String = "",
)
