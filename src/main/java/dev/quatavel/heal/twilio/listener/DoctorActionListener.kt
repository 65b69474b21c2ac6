package dev.quatavel.heal.twilio.listener

/**
 * Told what the doctor did with a ringing call.
 */
interface DoctorActionListener {
    fun callDrop()

    fun callAccept()
}
