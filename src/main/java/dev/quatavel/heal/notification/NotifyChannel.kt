/*
 * Describes notification channels as a sealed set of data classes, each with a default string id
 * and name. Call, Message and SupportMessage also carry integer request codes.
 */
package dev.quatavel.heal.notification

/**
 * Being sealed, a `when` over NotifyChannel can be exhaustive without an else branch, so adding a
 * subtype breaks such `when` expressions until they handle it.
 */
sealed interface NotifyChannel {

    data class Default(val id: String = "1000", val name: String = "default") : NotifyChannel

    /**
     * The accept and reject codes default to 100 and 101, and neither matches Message's 200 or
     * SupportMessage's 300.
     */
    data class Call(
        val id: String = "2000",
        val name: String = "call",
        val requestCodeForCallAccept: Int = 100,
        val requestCodeForCallReject: Int = 101
    ) : NotifyChannel

    data class Appointment(val id: String = "3000", val name: String = "appointment") :
        NotifyChannel

    data class Payment(val id: String = "4000", val name: String = "payment") :
        NotifyChannel

    data class Message(
        val id: String = "5000",
        val name: String = "appointment-message",
        val requestCode: Int = 200
    ) :
        NotifyChannel

    data class SupportMessage(
        val id: String = "6000",
        val name: String = "support-chat-message",
        val requestCode: Int = 300
    ) :
        NotifyChannel

    data class Pharmacy(val id: String = "7000", val name: String = "pharmacy-order") :
        NotifyChannel

    data class HealthNews(val id: String = "8000", val name: String = "health-news") :
        NotifyChannel

    data class MedicalRecord(val id: String = "9000", val name: String = "medical-record") :
        NotifyChannel

    /**
     * Default ids rise by 1000 per channel, from "1000" to "14000".
     */
    data class Coupon(val id: String = "10000", val name: String = "coupon") :
        NotifyChannel

    data class FamilyMember(val id: String = "11000", val name: String = "family-member") :
        NotifyChannel

    data class PublicUrl(val id: String = "12000", val name: String = "public-url") :
        NotifyChannel

    data class Package(val id: String = "13000", val name: String = "package") : NotifyChannel

    data class Others(val id: String = "14000", val name: String = "others") : NotifyChannel

}
