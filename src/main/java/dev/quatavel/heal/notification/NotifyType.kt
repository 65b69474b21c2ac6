/*
 * Notification categories, each paired with its own string value.
 */
package dev.quatavel.heal.notification

enum class NotifyType(val value: String) {
    CALL("calling"),
    PAYMENT("payment"),
    APPOINTMENT("appointment"),
    MESSAGE("message"),
    PHARMACY_ORDER("pharmacy-order"),
    /**
     * The string value here does not follow the constant name.
     */
    PHARMACY_READY("patient-prescription-list"),
    HEALTH_NEWS("health-news"),
    SUPPORT_MESSAGE("support-chat-message"),
    MEDICAL_RECORD("medical-record"),
    COUPON("coupon"),
    FAMILY_MEMBER("familyMember"),
    PUBLIC_URL("public-url"),
    PACKAGE("package"),
    OTHERS("others")
}
