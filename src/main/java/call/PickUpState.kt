package call

/**
 * Whether the doctor picked up the current call; held by the call-state flow and read by the call screens. Null is
 * no answer yet: the flow starts there, and the incoming-call collector (TwilioParamCollector) puts it back there
 * before it waits for a call's answer and once it has acted on one.
 */
data class PickUpState(val isPickedUp: Boolean?)
