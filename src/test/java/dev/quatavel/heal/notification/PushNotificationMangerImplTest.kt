/*
 * Feeds push intents to PushNotificationMangerImpl and inspects what it posts to the shadowed
 * NotificationManager or sends as local broadcasts. The manager is built through its generated
 * Hilt factory with real collaborators. The string extras type and title pick the path: call
 * pushes carry accept and reject actions, message pushes raise the badge and broadcast, and
 * unknown types open the notification list. The shared NotifyBadge holds state flows that the test
 * reads after a push.
 */
package dev.quatavel.heal.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.chatsettings.ChatNotifySetting
import app.nav.home.RingtoneWrapper
import appstatus.AppStatus
import com.punhlaing.healapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationMangerImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val badge = NotifyBadge(MutableStateFlow(false), MutableStateFlow(false), MutableStateFlow(""))
    private val broadcasts = LocalBroadcastManager.getInstance(context)

    /** Built with the arguments its Hilt factory passes. */
    private val impl = PushNotificationMangerImpl_Factory.newInstance(
        context, ChatNotifySetting(), RingtoneWrapper(null), badge, AppStatus(), broadcasts, manager
    )

    /**
     * Each pair becomes a string extra on one intent.
     */
    private fun push(vararg extras: Pair<String, String>) =
        impl.postNotification(Intent().apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * single() fails if no notification or more than one was posted.
     */
    private fun posted(): Notification = shadowOf(manager).allNotifications.single()

    @Test
    fun callPushCarriesAcceptAndRejectActions() {
        // Every extra is a string; the appointment and doctor ids come out as numbers in the
        // accept payload.
        push("type" to "calling", "title" to "Incoming call", "doctor_name" to "Dr. Aye", "appointment_id" to "7", "room_name" to "room-7", "doctor_id" to "3")

        val notification = posted()
        assertEquals("2000", notification.channelId)
        // The first two actions are taken in order: accept, then reject.
        val (accept, reject) = notification.actions.map { shadowOf(it.actionIntent) }
        // Request codes 100 and 101 differ, so the two PendingIntents are distinct and neither
        // replaces the other.
        assertEquals(100, accept.requestCode)
        assertEquals(101, reject.requestCode)
        assertEquals(CallAcceptPayload(7, "Dr. Aye", "", "room-7", 3),
            accept.savedIntent.getSerializableExtra("extra_call_accept_key"))
        assertEquals(CallRejectPayload(7), reject.savedIntent.getSerializableExtra("extra_call_reject_key"))
    }

    @Test
    fun messagePushRaisesTheMessageBadgeAndRespectsTheChatSetting() {
        var received = false
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent) {
                received = i.getBooleanExtra(NewMessageAction.ACTION_EXTRA, false)
            }
        }, IntentFilter(NewMessageAction.ACTION_NAME))
        // The same factory, with chat notifications turned off.
        val muted = PushNotificationMangerImpl_Factory.newInstance(
            context, ChatNotifySetting().apply { enabledNotification = false }, RingtoneWrapper(null), badge, AppStatus(), broadcasts, manager
        )
        muted.postNotification(Intent().putExtra("type", "message").putExtra("title", "New message"))
        // Idling the main looper delivers any broadcast queued on it before received is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(received)
        assertTrue(badge.message.value)
        // While muted, the badge and broadcast still happen, but nothing is posted.
        assertEquals(0, shadowOf(manager).allNotifications.size)
        push("type" to "message", "title" to "New message")
        // With the default chat setting, the same push posts on the message channel.
        assertEquals("5000", posted().channelId)
    }

    @Test
    fun unknownTypeGoesToTheNotificationList() {
        push("type" to "something-new", "title" to "Hello")

        val notification = posted()
        // An unrecognised type falls back to this channel.
        assertEquals("14000", notification.channelId)
        // The default of 0 makes a missing destination extra fail the comparison.
        assertEquals(R.id.notificationCategoryFragment,
            shadowOf(notification.contentIntent).savedIntent.getIntExtra("extra-destination-key", 0))
    }
}
