package dev.quatavel.heal.features.appointment.bottomsheet

/** Callback taking a position and an item that does nothing. */
internal object CommonBottomSheetAdapterNoOpClick : (Int, Any?) -> Unit {
    /**
     * Empty body, so every index and item, including a null item, is ignored.
     */
    override fun invoke(index: Int, item: Any?) {
    }
}
