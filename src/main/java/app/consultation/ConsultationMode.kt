/*
 * Three consultation modes under one sealed parent, each a data class whose server key and display
 * label are defaulted constructor parameters.
 */
package app.consultation

sealed class ConsultationMode {
    data class Online constructor(
        val serverKey:String = "ONLINE",
        val showValue:String = "Online",
    ): ConsultationMode()

    data class InPerson constructor(
        val serverKey:String = "INPERSON",
        val showValue:String = "In-person",
    ): ConsultationMode()

    data class OnDemand constructor(
        val serverKey:String = "ONDEMAND",
        val showValue:String = "On-Demand",
    ): ConsultationMode()
}
