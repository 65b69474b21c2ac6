package ondemandreschedule

/**
 * What the fragment component does for the on-demand reschedule screen when it is attached
 * (Hilt_OnDemandRescheduleFragment calls it once).
 */
interface OnDemandRescheduleInjector {
    fun injectOnDemandRescheduleFragment()
}
