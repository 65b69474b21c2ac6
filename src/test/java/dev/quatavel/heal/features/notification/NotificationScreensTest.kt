package dev.quatavel.heal.features.notification

import android.app.NotificationManager
import android.content.Context
import android.app.Notification
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.core.view.isVisible
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import dev.quatavel.heal.twilio.VideoCallActivity
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.screen

/** A push posted through the manifest's receiver, and the notification list by category, in the running app. */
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
        // Each day's header reads as dd MMM yyyy, days 1-9 too (the seed's 9 and 7 Jan 2025).
        assertEquals(listOf("09 Jan 2025", "07 Jan 2025"), (rows[0].parent as RecyclerView).children.mapNotNull { it.findViewById<TextView>(R.id.tv_text)?.text?.toString() }.toList())
        rows[0].performClick()
        run.await { host.navController.currentDestination!!.parent!!.id.takeIf { it == R.id.appointment_detail_nav_graph } }
        assertEquals(1L, host.navController.currentBackStackEntry!!.arguments!!.getLong("appointmentId"))

        // Each category's notification opens its screen with its data; "General" lists every other type: a public
        // page, a doctor's message (the redirect screen looks its chat up and opens it), and a type the app has no
        // screen for, which opens the error screen.
        // A notification that names only a purchase opens the bought package.
        assertEquals(900L, (open(host, R.id.cv_package, "Package bought", R.id.myPackageDetailFragment).getSerializable("my_package_data") as PackageDetailQueryParam).purchasePackageId)
        run.await { host.screen.view?.findViewById<TextView>(R.id.tv_package_name)?.text?.toString()?.takeIf { it == "Child Care Plan" } }
        assertEquals("https://example.com/news/1", open(host, R.id.cv_health_news, "Health tip", R.id.newsFragment).getString("deepLink"))
        assertEquals(1L, open(host, R.id.cv_coupon, "A coupon for you", R.id.myCouponDetailFragment).getLong("couponBatchId"))
        assertEquals("https://example.com/notice", open(host, R.id.cv_general, "Clinic notice", R.id.publicNotificationFragment).getString("url"))
        assertEquals("1", open(host, R.id.cv_general, "New message", R.id.notificationRedirectFragment).getString("chatId"))
        assertEquals(VelnoRexActivity::class.java.name, run.await { shadowOf(host).nextStartedActivity }.component!!.className)
        open(host, R.id.cv_general, "Welcome", R.id.notificationErrorFragment)
    }

    @Test
    fun eachNotificationShowsTheTimeItCameAt() {
        run.signIn()
        val rows = category(run.open(R.id.notificationCategoryFragment), R.id.cv_appointment, 2)
        // The seed's 09:00 UTC is 3:30 PM in Yangon (UTC+6:30).
        assertEquals(listOf("3:30 PM", "3:30 PM"), rows.map { it.findViewById<TextView>(R.id.tv_date_time).text.toString() })
    }

    /** Taps the row titled [title] of a category and returns the arguments of the screen it opens, [destination]. */
    private fun open(host: NavHostActivity, card: Int, title: String, destination: Int): Bundle {
        host.navController.popBackStack(R.id.notificationCategoryFragment, false)
        tap(run.await { (host.screen as? NotificationCategoryFragment)?.view }.findViewById(card))
        val list = run.await { (host.screen as? NewNotificationFragment)?.view?.findViewById<RecyclerView>(R.id.rv_notification) }
        // Scrolled down until the row is laid out.
        run.await { list.children.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == title } ?: null.also { list.scrollBy(0, 100) } }
            .performClick()
        run.await { host.navController.currentDestination!!.id.takeIf { it == destination } }
        return host.navController.currentBackStackEntry!!.arguments ?: Bundle()
    }

    @Test
    fun pushesSentTogetherAreAllPostedThroughTheManifestsReceiverAndATapOpensTheirScreenWithTheirData() {
        run.signIn()
        // Before any push neither the bell's badge nor home's message badge shows.
        val home = run.open(R.id.home_nav_graph)
        val homeBadge = run.await { home.screen.view?.findViewById<View>(R.id.fab_notify_badge) }
        assertEquals(listOf(false, false), listOf(home.viewBinding.fabNotifyBadge.isVisible, homeBadge.isVisible))
        // The package pushes name purchase 900 (package 2); the call push is Dr Min Min's call for appointment 1.
        val pushes = listOf("appointment" to "1", "public-url" to "https://example.com/notice", "health-news" to "https://example.com/news/1",
            "payment" to "2", "coupon" to "1", "others" to "", "package" to "", "calling" to "", "message" to "1")
        for ((type, link) in pushes) run.context.sendBroadcast(Intent("pushy.me").setPackage(run.context.packageName)
            .putExtra("type", type).putExtra("title", type).putExtra("message", "A $type push").putExtra("deep_link", link)
            .putExtra("purchase_package_id", "900").putExtra("appointment_id", "1").putExtra("doctor_id", "1")
            .putExtra("doctor_name", "Dr Min Min").putExtra("doctor_avatar", "").putExtra("room_name", "appointment-1"))
        // A second package push, for package 1, after the first.
        run.context.sendBroadcast(Intent("pushy.me").setPackage(run.context.packageName).putExtra("type", "package").putExtra("title", "package 1").putExtra("deep_link", "1"))
        val manager = run.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // (The opened home's HTTP calls post the HTTP inspector's notification beside them.)
        val posted = run.await { shadowOf(manager).allNotifications.filter { n -> (pushes.map { it.first } + "package 1").contains(n.extras.getString(Notification.EXTRA_TITLE)) }.takeIf { it.size == pushes.size + 1 } }
        // They show the bell's badge, and the doctor's message home's message badge.
        run.await { listOf(home.viewBinding.fabNotifyBadge.isVisible, homeBadge.isVisible).takeIf { it == listOf(true, true) } }

        /** The main activity as the tap on the [type] push starts it, at its screen [destination]: that screen's arguments. */
        fun tap(type: String, destination: Int): Bundle {
            val notification = posted.single { it.extras.getString(Notification.EXTRA_TITLE) == type }
            val target = shadowOf(notification.contentIntent).savedIntent
            assertEquals(NavHostActivity::class.java.name, target.component!!.className)
            val host = Robolectric.buildActivity(NavHostActivity::class.java, target).setup().get()
            run.await { host.navController.currentDestination!!.id.takeIf { it == destination } }
            return host.navController.currentBackStackEntry!!.arguments!!
        }
        val appointment = tap("appointment", R.id.appointmentDetailFragment)
        assertEquals(1L, appointment.getLong("appointmentId"))
        assertEquals(AppointmentTabType.Upcoming, appointment.getSerializable("appointmentTabType"))
        assertEquals("https://example.com/notice", tap("public-url", R.id.publicNotificationFragment).getString("url"))
        assertEquals("https://example.com/news/1", tap("health-news", R.id.newsFragment).getString("deepLink"))
        // A payment for a package opens the bought package, as does a package push that names only its purchase.
        assertEquals(PackageDetailQueryParam(2, 900, null), tap("payment", R.id.myPackageDetailFragment).getSerializable("my_package_data"))
        tap("package", R.id.myPackageDetailFragment)
        // Each keeps its own target.
        assertEquals(1L, tap("package 1", R.id.packageDetailFragment2).getLong("packageId"))

        // A call's accept opens the main activity's call dialog with the doctor, whose accept starts the call; its
        // reject reports the missed call to the backend.
        val call = posted.single { it.extras.getString(Notification.EXTRA_TITLE) == "calling" }
        val accepted = Robolectric.buildActivity(NavHostActivity::class.java, shadowOf(call.actions[0].actionIntent).savedIntent).setup().get()
        run.await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_caller_name)?.text == "Dr Min Min" } }
            .findViewById<View>(R.id.btn_accept_call).performClick()
        assertEquals(VideoCallActivity::class.java.name, run.await { shadowOf(accepted).nextStartedActivity }.component!!.className)
        Robolectric.buildActivity(NavHostActivity::class.java, shadowOf(call.actions[1].actionIntent).savedIntent).setup()
        run.await { run.table("appointments").single { it["id"].toString() == "1" }["missed_calls"] }
    }
}
