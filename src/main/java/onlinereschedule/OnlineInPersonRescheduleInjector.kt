package onlinereschedule

/**
 * What the fragment component does for the online/in-person reschedule screen when it is attached
 * (Hilt_OnlineInPersonRescheduleFragment calls it once).
 */
interface OnlineInPersonRescheduleInjector {
    fun injectOnlineInPersonRescheduleFragment()
}
