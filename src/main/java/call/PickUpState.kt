package call

/** Whether the doctor picked up the current call; held by the call-state flow and read by the call screens. */
data class PickUpState(val pickUp: Boolean)
