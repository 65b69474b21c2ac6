package dev.quatavel.heal

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.punhlaing.healapp.R
import converter.AppSettingsNavigator
import dev.quatavel.heal.features.home.switchprofile.SwitchProfileBottomSheetFragment
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import java.io.File
import localbackend.PushyServer
import me.pushy.sdk.Pushy
import me.pushy.sdk.services.PushyJobService
import me.pushy.sdk.services.PushySocketService
import me.pushy.sdk.util.PushyBroadcastManager
import me.pushy.sdk.util.PushyCertificateManager
import me.pushy.sdk.util.PushyPersistence
import me.pushy.sdk.util.PushySingleton
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/** The offline dialog, the background sync and the session's end with push registered, through the running app on the local backend. */
@RunWith(RobolectricTestRunner::class)
class CoreScreensTest {
    private val run = AppRun()
    private val store = UserDataStoreProviderImpl(run.context, AppSettingsNavigator())

    @After
    fun stop() {
        PushyCertificateManager.mSocketFactory = null
        run.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun goingOfflineShowsTheNoInternetDialogWhoseButtonOpensWirelessSettings() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val connectivity = shadowOf(run.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = run.context.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        assertTrue(host.navHostViewModel.isEditing)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && !host.navHostViewModel.isEditing)
        dialog.findViewById<Button>(R.id.btn_turn_on)!!.performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(host).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }

    /** The signed-in patient's form post to the backend, as the app's data sources make it. */
    private fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(run.backend.baseUrl() + path).header("Authorization", "Bearer ${store.getAuthToken()}")
            .post(form).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aFamilyMemberAddedOnTheBackendReachesTheAppsFamilyListInTheBackground() {
        run.signIn()
        // Another device adds and verifies a member; the app learns of it by its background sync.
        val added = post("api/family-members/add", "name" to "Ma Ma", "relationship" to "Daughter")
        post("api/family-members/status", "patient_id" to added.getJSONObject("data").getString("patient_id"),
            "status" to "VERIFIED", "relationship" to "Daughter")
        val host = run.open(R.id.home_nav_graph)
        host.viewBinding.navigationView.menu.performIdentifierAction(R.id.item_switch_profile, 0)
        val nav = host.supportFragmentManager.fragments.first { it is androidx.navigation.fragment.NavHostFragment }.childFragmentManager
        val sheet = run.await { nav.fragments.firstOrNull { it is SwitchProfileBottomSheetFragment }?.view }
        val list = sheet.findViewById<RecyclerView>(R.id.rv_item)
        run.await {
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            list.texts().takeIf { "Ma Ma" in it }
        }
    }

    /** Points the device's Pushy SDK at the local backend's Pushy stand-in, as a Pushy Enterprise app is pointed. */
    private fun pushyOnTheBackend() {
        // The SDK holds the last app's settings (its token, its server) and sockets in static fields, which outlive
        // the test's app: drop them before this app's settings are written.
        for ((type, field) in listOf(PushySingleton::class.java to "mSettings", PushyJobService::class.java to "mSocket",
                PushySocketService::class.java to "mSocket", PushyBroadcastManager::class.java to "mCachedPushReceivers"))
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // A device grants the manifest's normal permissions at install; Robolectric grants none.
        shadowOf(run.context as android.app.Application).grantPermissions(android.Manifest.permission.INTERNET,
            android.Manifest.permission.WAKE_LOCK, android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.RECEIVE_BOOT_COMPLETED)
        val url = run.backend.pushyUrl()
        Pushy.setEnterpriseConfig(url, url.replace("https", "ssl"), run.context)
        Pushy.setEnterpriseCertificate("local", run.context)
        PushyCertificateManager.mSocketFactory = PushyServer.trust()
        // It also keeps a copy of the device's credentials in external storage, which outlives the test's app.
        for (name in listOf("registration.id", "registration.key")) File(PushyPersistence.getEnvironmentExternalStoragePath(name, run.context)).delete()
    }

    /** Signs in and opens home, which registers the device with Pushy (HomeFragment.onStart). */
    private fun registeredHome(): NavHostActivity {
        pushyOnTheBackend()
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        run.await { Pushy.isRegistered(run.context).takeIf { it } }
        return host
    }

    /** Clicks the newest dialog's [button]: the app leaves Pushy's "news" topic, clears the session, shows the splash. */
    private fun logsOutAndClearsTheSession(host: NavHostActivity, button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(button)!!.performClick()
        val next = run.await { shadowOf(host).nextStartedActivity }
        assertEquals(SplashScreenActivity::class.java.name, next.component!!.className)
        assertEquals("", store.getAuthToken())
    }

    @Test
    fun homeSavesThePatientsPushyTokenOnTheBackendAndSignsInToFirebaseForChat() {
        registeredHome()
        // The Firebase sign-in chat needs, with the custom token the backend hands this patient.
        val patientId = store.getUserDataWithoutFlow().patientId
        assertEquals("local-firebase-token-$patientId", run.await { FirebaseAuth.getInstance().currentUser }.uid)
        val token = Pushy.getDeviceCredentials(run.context).token
        val saved = run.await {
            val rows = OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/pushy-tokens").build()).execute()
                .use { JSONObject(it.body!!.string()).getJSONArray("data") }
            (0 until rows.length()).map { rows.getJSONObject(it) }.firstOrNull { it.getString("device_token") == token }
        }
        assertEquals(patientId, saved.getLong("patient_id"))
    }

    @Test
    fun logoutFromTheDrawerClearsTheSession() {
        val host = registeredHome()
        val token = store.getAuthToken()
        host.viewBinding.navigationView.menu.performIdentifierAction(R.id.item_logout, 0)
        idle()
        logsOutAndClearsTheSession(host, R.id.btn_logout)
        // The backend ended the token too: a call with it gets 401.
        val call = Request.Builder().url(run.backend.baseUrl() + "api/general/firebase-credential").header("Authorization", "Bearer $token").build()
        assertEquals(401, OkHttpClient().newCall(call).execute().use { it.code })
    }

    @Test
    fun aSessionEndedOnTheBackendOffersLogInAgainWhichClearsTheSession() {
        pushyOnTheBackend()
        run.signIn()
        post("api/auth/logout") // the session ends elsewhere: home's calls get 401
        val host = run.open(R.id.home_nav_graph)
        run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<Button>(R.id.btn_login_again)?.takeIf { it.isShown } }
        run.await { Pushy.isRegistered(run.context).takeIf { it } }
        logsOutAndClearsTheSession(host, R.id.btn_login_again)
    }
}
