/*
 * Registers DoctorActionReceiver for the local action.doctor broadcast and checks that is_accepted
 * true reaches callAccept and false reaches callDrop, in send order. sendBroadcastSync delivers on
 * the calling thread, so heard is filled without idling a looper.
 */
package dev.quatavel.heal.twilio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import dev.quatavel.heal.twilio.listener.DoctorActionListener
import dev.quatavel.heal.twilio.receiver.DoctorActionReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The doctor's pick-up or drop reaches the call screen's listener as the local "action.doctor" broadcast. */
@RunWith(RobolectricTestRunner::class)
class DoctorActionReceiverTest {
    @Test
    fun acceptAndDropReachTheListener() {
        val broadcasts = LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
        val heard = mutableListOf<String>()
        val receiver = DoctorActionReceiver(object : DoctorActionListener {
            override fun callDrop() { heard += "drop" }
            override fun callAccept() { heard += "accept" }
        })
        broadcasts.registerReceiver(receiver, IntentFilter("action.doctor"))
        broadcasts.sendBroadcastSync(Intent("action.doctor").putExtra("is_accepted", true))
        broadcasts.sendBroadcastSync(Intent("action.doctor").putExtra("is_accepted", false))
        broadcasts.unregisterReceiver(receiver)
        // Sent after unregistering, so it must add nothing; heard keeps only the first two
        // entries.
        broadcasts.sendBroadcastSync(Intent("action.doctor").putExtra("is_accepted", true))
        assertEquals(listOf("accept", "drop"), heard)
    }
}
