package dev.quatavel.heal.twilio.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dev.quatavel.heal.twilio.listener.DoctorActionListener

/**
 * Receives the local "action.doctor" broadcast that the appointment screen sends when the doctor's
 * Pusher event arrives: "is_accepted" true means the doctor picked up, false that the call was
 * dropped.
 */
class DoctorActionReceiver(private val listener: DoctorActionListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "action.doctor") return
        if (intent.getBooleanExtra("is_accepted", false)) listener.callAccept() else listener.callDrop()
    }
}
