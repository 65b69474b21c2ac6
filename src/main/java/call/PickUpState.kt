package call

/**
 * Whether the doctor picked up the current call; held by the call-state flow and read by the call screens. Null is
 * no answer yet: the flow starts there, and the incoming-call collector (TwilioParamCollector) puts it back there
 * once it has acted on an answer.
 */
data class PickUpState(val isPickedUp: Boolean?)
