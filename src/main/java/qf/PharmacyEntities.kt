package qf

/** A city the pharmacy delivers to. */
data class City(
    val cityName: String?,
    val id: Long?,
)

/** A township of a delivery city, with its delivery price. */
data class Township(
    val city: String?,
    val id: Long?,
    val price: String?,
    val township: String?,
)

/** One prescribed medicine of an appointment. */
data class MedicineEntity(
    val drugName: String?,
    val netAmount: String?,
    val prescriptionDateTime: String?,
    val prescriptionNo: String?,
    val qty: String?,
    val schedule: String?,
    val sellPrice: String?,
    val uOM: String?,
)

/** The prescription made at an appointment, with its medicines. */
data class MedicineInfoEntity(
    val appointmentDate: String?,
    val appointmentId: String?,
    val doctorName: String?,
    val hrn: String?,
    val id: Long?,
    val medicineList: List<MedicineEntity>,
    val patientName: String?,
    val patientPh: String?,
    val status: String?,
)

/** One medicine line of an order. */
data class HistoryMedicine(
    val drugName: String,
    val netAmount: String,
    val qty: String,
    val sellPrice: String,
)

/** A pharmacy order with its medicines, delivery price and address. */
data class PharmacyEntity(
    val id: Long,
    val orderId: String,
    val createdAt: String,
    val prescribedBy: String,
    val orderType: String,
    val status: String,
    val totalAmount: String,
    val medicineList: List<HistoryMedicine>,
    val appointmentId: String,
    val price: String,
    val deliveryLocation: String,
    val pharmacyImage: String,
)
