package testing

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import api.AuthApiService
import com.google.firebase.FirebaseApp
import com.punhlaing.healapp.R
import com.squareup.moshi.Moshi
import config.ApiConfig
import converter.AppSettingsNavigator
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app as a device runs it, on the local backend: HealApp's own graph (pointed at the backend by heal.baseUrl),
 * Firebase started as its init provider does on a device, and the key store Robolectric lacks. Stop it in @After.
 */
class AppRun {
    val backend: LocalBackend = LocalBackend().start(0)
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        FakeAndroidKeyStore.install()
        resetDataStores()
        context.deleteDatabase("clinic.db")
        // A language change sets the JVM's default locale, which outlives the test's app: each run starts in the
        // host's own (Robolectric's en-US), as a new process would.
        java.util.Locale.setDefault(java.util.Locale.US)
        // Material's snackbar queue is one per process: an earlier run's snackbar, whose window is gone, would stay
        // "current" and keep this run's snackbars queued behind it.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // So is the local broadcast manager: an earlier run's activities, never destroyed, would still hear this run's broadcasts.
        Class.forName("androidx.localbroadcastmanager.content.LocalBroadcastManager").getDeclaredField("mInstance")
            .apply { isAccessible = true }.set(null, null)
        System.setProperty("heal.baseUrl", backend.baseUrl())
        // The main activity connects to Pusher: to the backend's Pusher stand-in, not to Pusher's servers.
        System.setProperty("heal.pusherHost", "127.0.0.1")
        System.setProperty("heal.pusherPort", backend.pusherPort().toString())
        // A device's runtime always has a default crash handler, which Crashlytics hands a crash on to; finding
        // none, Crashlytics ends the JVM. This one prints the crash.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("uncaught in " + thread.name)
            e.printStackTrace()
        }
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }

    fun stop() {
        backend.stop()
        System.clearProperty("heal.baseUrl")
        System.clearProperty("heal.pusherHost")
        System.clearProperty("heal.pusherPort")
    }

    /** The backend's rows of table [name] (LocalBackend.table is package-private), for a test to seed or read. */
    @Suppress("UNCHECKED_CAST")
    fun table(name: String) = backend.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
        .invoke(backend, name) as MutableList<MutableMap<String, Any?>>

    /**
     * Taps the middle of [view] as a finger does, through its window: a view that lies on top of it there takes the
     * tap instead. False when the view has no size or stands outside the window.
     */
    fun touch(view: View): Boolean {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        if (view.width == 0 || view.height == 0 || x >= root.width || y >= root.height) return false
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /** Whether [view] lies clear of the host's menu button (fab_menu, shown at the window's top start over some screens). */
    fun clearOfMenu(view: View): Boolean {
        fun rect(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val menu = view.rootView.findViewById<View>(R.id.fab_menu).also { check(it.isShown) }
        return !Rect.intersects(rect(view), rect(menu))
    }

    /** Signs in as the login screen does: the backend's OTP, verified through the app's own auth data source. */
    fun signIn(phone: String = "9420000001") = runBlocking {
        backend.requestOtp(phone, "login")
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(AuthApiService::class.java)
        check(AuthNetworkDataSourceImpl(api, ApiConfig(27), UserDataStoreProviderImpl(context, AppSettingsNavigator()))
            .verifyOtpLogin(phone, backend.lastOtp(phone)))
    }

    /** Opens the main activity at [destination], as the splash screen and the notifications do. */
    fun open(destination: Int, extras: Intent.() -> Unit = {}): NavHostActivity {
        val intent = Intent(context, NavHostActivity::class.java).putExtra("extra-destination-key", destination).apply(extras)
        val host = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /**
     * Runs the main looper a frame at a time (so views lay out as data arrives, as a device's frames do; the IO
     * threads work meanwhile) until [value] gives a non-null result, for at most 30 s.
     */
    fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** The screen the main activity's navigation shows now. */
val NavHostActivity.screen: Fragment
    get() = supportFragmentManager.fragments.first { it is androidx.navigation.fragment.NavHostFragment }
        .childFragmentManager.primaryNavigationFragment!!
