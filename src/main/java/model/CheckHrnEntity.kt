package model

/** A patient record found by its HRN, ready to fill the add-family-member form. */
data class CheckHrnEntity(
    val name: String,
    val country: String,
    val idType: String,
    val nationality: String,
    val dob: String,
    val city: String,
    val gender: String,
    val title: String,
    val nrcNo: String,
    val hri: String,
    val address: String,
    val hrn: String,
    val township: String,
    val id: Long,
    val state: String,
    val patientId: Long
)
