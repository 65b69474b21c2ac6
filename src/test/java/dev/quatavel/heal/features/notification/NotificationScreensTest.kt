package dev.quatavel.heal.features.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.screen

/** N1, N2: a push posted through the manifest's receiver, and the notification list by category, in the running app. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, 1f, 1f, 0))
    }

    /** Opens a category card of the list and returns the rows it shows once there are [count]. */
    private fun category(host: NavHostActivity, card: Int, count: Int): List<View> {
        tap(run.await { (host.screen as? NotificationCategoryFragment)?.view }.findViewById(card))
        run.await { (host.screen as? NewNotificationFragment)?.view }
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.rv_notification)
        return run.await { list.children.filter { it.findViewById<View>(R.id.tv_name) != null }.toList().takeIf { it.size == count } }
    }

    @Test
    fun theListShowsTheUsersNotificationsByCategoryAndOpeningOneRoutesByItsType() {
        run.signIn()
        val host = run.open(R.id.notificationCategoryFragment)

        val rows = category(host, R.id.cv_appointment, 2)
        assertEquals(listOf("Appointment reminder", "Appointment confirmed"), rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        rows[0].performClick()
        run.await { host.navController.currentDestination!!.parent!!.id.takeIf { it == R.id.appointment_detail_nav_graph } }
        assertEquals(1L, host.navController.currentBackStackEntry!!.arguments!!.getLong("appointmentId"))

        host.navController.popBackStack(R.id.notificationCategoryFragment, false)
        // A type the app has no screen for opens the error screen.
        category(host, R.id.cv_general, 1).single().performClick()
        assertEquals(R.id.notificationErrorFragment, run.await { host.navController.currentDestination!!.id.takeIf { it == R.id.notificationErrorFragment } })
    }

    @Test
    fun aPushedAppointmentNotificationIsPostedOnItsChannelThroughTheManifestsReceiver() {
        run.context.sendBroadcast(Intent("pushy.me").setPackage(run.context.packageName)
            .putExtra("type", "appointment").putExtra("title", "Appointment confirmed").putExtra("message", "Tomorrow 9:00").putExtra("deep_link", "42"))
        val manager = run.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = run.await { shadowOf(manager).allNotifications.singleOrNull() }
        assertEquals("3000", posted.channelId)
        val target = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NavHostActivity::class.java.name, target.component!!.className)
        assertEquals(R.id.appointment_detail_nav_graph, target.getIntExtra("extra-destination-key", 0))
        assertEquals(42L, target.getLongExtra("appointmentId", 0))
    }
}
