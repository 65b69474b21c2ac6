package dev.quatavel.heal.features.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.home.ralvavio.RalvaVioBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Test
import app.result2.Resource
import androidx.navigation.fragment.NavHostFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentFragment
import dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentFragment
import dev.quatavel.heal.features.home.switchprofile.SwitchProfileBottomSheetFragment
import dev.quatavel.heal.features.pharmacy.listing.PharmacyFragment
import dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryFragment
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.screen
import dev.quatavel.heal.features.biometric.PinEnableFragment
import dev.quatavel.heal.features.biometric.bottomsheet.PinSetUpBottomSheet
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment
import dev.quatavel.heal.features.home.chatlist.subscription.NewChatListFragment
import `in`.aabhasjindal.otptextview.OtpTextView
import org.robolectric.shadows.ShadowDialog
import androidx.core.os.bundleOf
import androidx.core.view.children
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailFragment
import dev.quatavel.heal.features.mypackage.tab.PublicFragment
import dev.quatavel.heal.features.advertisement.AdsWebviewFragment

/** The dashboard, its ads, the ambulance sheet and the records PIN, in the running app on the local backend. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun homeShowsTheSignedInPatientsNextAppointmentAdsAndPackagesAndItsAdAndNewsCardLeadOn() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val home = host.screen as HomeFragment
        val view = home.requireView()

        // The card names the appointment's doctor, after the doctor's title.
        assertEquals("Dr Min Min", run.await { view.findViewById<TextView>(R.id.tv_doctor_name).text.toString().ifEmpty { null } })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_upcoming_appointment).visibility)
        assertEquals("Upcoming", view.findViewById<TextView>(R.id.tv_upcoming_appointment).text.toString())
        run.await { view.findViewById<ViewPager2>(R.id.vp_ads).adapter!!.itemCount.takeIf { it == 4 } }
        run.await { view.findViewById<RecyclerView>(R.id.rv_package).adapter!!.itemCount.takeIf { it > 0 } }
        // The package categories the "all packages" tabs show, loaded from the backend's package domain.
        assertEquals(listOf("Check-up", "Child care"), run.await { (home.packageViewModel.categoryState.value as? Resource.Success)?.value?.map { it.name } })

        view.findViewById<View>(R.id.card_news).performClick()
        assertEquals(R.id.newsFragment, run.await { host.navController.currentDestination!!.id.takeIf { it != R.id.homeFragment } })

        // The appointment meanwhile has an attachment and a doctor's call: back home, its card shows an image for each,
        // the phone's tinted so that it shows on the white card.
        run.table("appointments").single { it["id"].toString() == "1" }.run {
            this["dr_call_count"] = 1L
            @Suppress("UNCHECKED_CAST") (this["attachments"] as MutableList<Any>).add(mutableMapOf("id" to 1L, "url" to "http://localhost/files/attachments/1"))
        }
        host.onBackPressedDispatcher.onBackPressed()
        val (attachment, phone) = run.await { (host.screen as? HomeFragment)?.view?.let { home -> listOf(R.id.iv_appointment_attachment, R.id.iv_phone_call).map { home.findViewById<android.widget.ImageView>(it) } }?.takeIf { icons -> icons.all { it.isShown } } }
        assertTrue(attachment.drawable != null && phone.drawable != null)
        assertTrue(phone.imageTintList!!.defaultColor != android.graphics.Color.WHITE)
    }

    @Test
    fun newsWhoseWebsiteCannotBeLookedUpSaysSoInsteadOfOpeningALinkWithoutIt() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val home = run.await { (host.screen as? HomeFragment)?.view }
        // No server: the news website's address can't be looked up.
        run.backend.stop()
        home.findViewById<View>(R.id.card_news).performClick()
        val news = run.await { host.screen as? dev.quatavel.heal.features.news.NewsFragment }
        val state = run.await { news.viewModel.stateScope.value.takeIf { it is Resource.Success || it is Resource.Error } }
        assertTrue(state is Resource.Error)
        assertEquals(View.VISIBLE, news.requireView().findViewById<View>(R.id.group_error).visibility)
    }

    @Test
    fun theNextAppointmentsDoctorWithNoTitleIsNamedWithoutOne() {
        run.table("doctors").single { it["id"].toString() == "1" }["title"] = null
        run.signIn()
        val view = (run.open(R.id.home_nav_graph).screen as HomeFragment).requireView()
        assertEquals("Min Min", run.await { view.findViewById<TextView>(R.id.tv_doctor_name).text.toString().ifEmpty { null } })
    }

    @Test
    fun aFingerOnEachHomeCardAndSeeAllLinkOpensItsJob() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        // A device without biometric hardware: the records card leads to the PIN set-up.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(run.context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        fun touch(id: Int): Int {
            host.navController.popBackStack(R.id.homeFragment, false)
            val home = run.await { (host.screen as? HomeFragment)?.view?.takeIf { it.findViewById<RecyclerView>(R.id.rv_package).adapter!!.itemCount > 0 } }
            val view = run.await { home.findViewById<View>(id).takeIf { it.isShown } }
            // Scrolled, as a user scrolls, to show the view a third of the way down the home.
            home.findViewById<android.view.ViewGroup>(R.id.nested_scroll_view_home).run {
                val rect = android.graphics.Rect().also { view.getDrawingRect(it); offsetDescendantRectToMyCoords(view, it) }
                scrollTo(0, rect.top - height / 3)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(run.clearOfMenu(view) && run.touch(view))
            return run.await { host.navController.currentDestination!!.id.takeIf { it != R.id.homeFragment } }
        }
        assertEquals(R.id.onDemandTypeFragment, touch(R.id.cv_ondemand))
        assertEquals(R.id.pinEnableFragment, touch(R.id.card_record))
        assertEquals(R.id.newChatListFragment, touch(R.id.card_chatting))
        assertEquals(R.id.newsFragment, touch(R.id.card_news))
        assertEquals(R.id.packageFragment, touch(R.id.tv_see_all))
        assertEquals(R.id.appointmentFragment, touch(R.id.tv_see_all_appointment))
        // The upcoming appointment's card, touched on its doctor's name, opens its detail.
        assertEquals(R.id.appointmentDetailFragment, touch(R.id.tv_doctor_name))
    }

    @Test
    fun eachHomeAdTypeLeadsToItsDestination() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val video = "https://www.youtube.com/watch?v=healthy-habits"
        // A device with an app for YouTube links (Robolectric's package manager has none).
        shadowOf(run.context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(video)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "video.app"; name = "video.app.Player" } })
        fun tap(position: Int) {
            host.navController.popBackStack(R.id.homeFragment, false)
            val ads = run.await { (host.screen as? HomeFragment)?.view?.findViewById<ViewPager2>(R.id.vp_ads)?.takeIf { it.adapter?.itemCount == 4 } }
            ads.setCurrentItem(position, false)
            shadowOf(Looper.getMainLooper()).idle()
            (ads.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        fun reached() = run.await { host.navController.currentBackStackEntry!!.takeIf { it.destination.id != R.id.homeFragment } }

        tap(0)  // Doctor: the doctor's detail graph with the ad's doctor id
        reached().let { assertEquals(listOf(R.id.doctor_detail_nav_graph, 1L), listOf(it.destination.parent!!.id, it.arguments!!.getLong("id"))) }
        tap(1)  // Other, a plain link: the app's web view
        reached().let { assertEquals(listOf(R.id.adsWebviewFragment, "https://example.com/health-tips"), listOf(it.destination.id, it.arguments!!.getString("ads_url"))) }
        tap(2)  // Package: the sale package's detail graph
        reached().let { assertEquals(listOf(R.id.sale_package_detail_nav_graph, 2L), listOf(it.destination.parent!!.id, it.arguments!!.getLong("sale_package_id"))) }
        tap(3)  // Other, a YouTube link: the app that opens it
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, video), listOf(opened.action, opened.dataString))
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
        // The plain link's web view again: its arrow goes home, leaving nothing of the ad beneath, so Back there closes the app.
        tap(1)
        run.await { (host.screen as? AdsWebviewFragment)?.view }.findViewById<View>(R.id.iv_back_arrow).let { assertTrue(run.touch(it)) }
        run.await { host.screen as? HomeFragment }
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertTrue(host.isFinishing)
    }

    @Test
    fun theAmbulanceSheetListsTheBackendsAmbulancesAndTheCallButtonDialsTheChosenOne() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        host.showRalvaVioSheet()
        val sheet = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? RalvaVioBottomSheetFragment }?.takeIf { it.view != null } }
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_item)
        run.await { rows.adapter!!.itemCount.takeIf { it > 0 } }
        sheet.requireView().findViewById<View>(R.id.btn_call).performClick()
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:", dial.data.toString().take(4))
    }

    @Test
    fun aPinSetFromTheRecordsCardIsAskedForAndOnlyTheRightOneOpensTheRecords() {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        // A device without biometric hardware: the gate falls back to the PIN.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(run.context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        // No PIN yet: the card leads to the PIN set-up, and the PIN set there opens the records.
        host.screen.requireView().findViewById<View>(R.id.card_record).performClick()
        val gate = run.await { host.screen as? PinEnableFragment }
        gate.requireView().findViewById<View>(R.id.btn_enable_pin).performClick()
        val sheet = run.await { (gate.childFragmentManager.findFragmentByTag("pin_setup_bottom_sheet") as? PinSetUpBottomSheet)?.view }
        sheet.findViewById<OtpTextView>(R.id.tvOtpPrimary).setOTP("1357")
        sheet.findViewById<OtpTextView>(R.id.tvOtpSecondary).setOTP("1357")
        sheet.findViewById<View>(R.id.btnEnable).performClick()
        run.await { host.screen as? MedicalRecordMainFragment }

        fun pinDialogs() = ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.tvOtpPrimary) != null }
        // Back home, the card now asks for that PIN.
        host.navController.popBackStack(R.id.homeFragment, false)
        run.await { (host.screen as? HomeFragment)?.view }.findViewById<View>(R.id.card_record).performClick()
        val dialog = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<OtpTextView>(R.id.tvOtpPrimary) }
        // One tap, one PIN dialog: the home views left behind ask for none.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pinDialogs())

        dialog.setOTP("1358")
        dialog.rootView.findViewById<View>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)

        dialog.setOTP("1357")
        dialog.rootView.findViewById<View>(R.id.btn_continue).performClick()
        run.await { host.screen as? MedicalRecordMainFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pinDialogs())
    }

    @Test
    fun aPinSheetOpenWhileTheActivityIsRecreatedComesBackAndItsPinOpensTheRecords() {
        run.signIn()
        val main = org.robolectric.Robolectric.buildActivity(dev.quatavel.heal.NavHostActivity::class.java,
            Intent(run.context, dev.quatavel.heal.NavHostActivity::class.java).putExtra("extra-destination-key", R.id.home_nav_graph)).setup()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(run.context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        run.await { main.get().screen.view }.findViewById<View>(R.id.card_record).performClick()
        run.await { main.get().screen as? PinEnableFragment }.requireView().findViewById<View>(R.id.btn_enable_pin).performClick()
        fun sheet() = ((main.get().screen as? PinEnableFragment)?.childFragmentManager?.findFragmentByTag("pin_setup_bottom_sheet") as? PinSetUpBottomSheet)?.view
        run.await { sheet() }
        // The device turns: the activity, its screens and the open sheet are built again.
        main.recreate()
        val sheet = run.await { sheet() }
        sheet.findViewById<OtpTextView>(R.id.tvOtpPrimary).setOTP("2468")
        sheet.findViewById<OtpTextView>(R.id.tvOtpSecondary).setOTP("2468")
        sheet.findViewById<View>(R.id.btnEnable).performClick()
        run.await { main.get().screen as? MedicalRecordMainFragment }
    }

    @Test
    fun switchingProfileChangesTheActivePatientIdThatHomeAndTheTabsAskForAndTheHolderCanBeChosenAgain() {
        run.signIn()  // patient 1, with no completed appointment; their husband Ko Ko (patient 2) has one
        val host = run.open(R.id.home_nav_graph)
        // The chat card tapped before home's chat sign-in has ended (undone here to make it so) opens the hub once: the
        // switch below does not open it again.
        val firebase = com.google.firebase.auth.FirebaseAuth.getInstance()
        run.await { firebase.currentUser }
        firebase.signOut()
        host.screen.requireView().findViewById<View>(R.id.card_chatting).performClick()
        run.await { host.screen as? NewChatListFragment }
        host.navController.popBackStack(R.id.homeFragment, false)
        // Ko Ko's purchase 901 and order PH-702, of a prescription at his appointment 2: copies of 900, PH-701 and its prescription 600.
        run.table("prescriptions").run { add((first() + mapOf("id" to 602L, "appointment_id" to "2", "patient_id" to 2L)).toMutableMap()) }
        run.table("pharmacy_orders").run { add((single() + mapOf("id" to 702L, "pharmacy_id" to 602L, "order_id" to "PH-702", "patient_id" to 2L)).toMutableMap()) }
        run.table("package_sales").run { add((single() + mapOf("id" to 901L, "patient_id" to 2L, "sender_id" to 2L)).toMutableMap()) }
        switchTo(host, "Mr Ko Ko")
        // Ko Ko has no upcoming appointment (the backend's 404): home shows no upcoming header, card or "See all" for one.
        val home = run.await { (host.screen as? HomeFragment)?.view?.takeIf { it.findViewById<RecyclerView>(R.id.rv_package).adapter!!.itemCount > 0 } }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.tv_upcoming_appointment, R.id.cv_upcoming_appointment, R.id.tv_see_all_appointment).map { home.findViewById<View>(it).visibility })

        host.navController.navigate(R.id.navigation_book_page)
        val screen = run.await { host.screen as? AppointmentFragment }
        screen.binding.viewPager.currentItem = 1
        val completed = run.await { screen.childFragmentManager.fragments.filterIsInstance<CompletedAppointmentFragment>().firstOrNull() }
        assertEquals(listOf(2L), run.await { completed.pagingAdapter.snapshot().items.map { it.id }.ifEmpty { null } })
        // The member's home and other tabs load without ending the session.
        for (tab in listOf(R.id.doctor_nav_graph, R.id.my_coupon_nav_graph)) {
            host.navController.navigate(tab)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // My packages lists the member's purchase alone, and its row opens its detail.
        host.navController.navigate(R.id.my_package_nav_graph)
        val mine = run.await { host.screen.childFragmentManager.fragments.filterIsInstance<PublicFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_my_package) }
        run.await { mine.measure(1000, 2000); mine.layout(0, 0, 1000, 2000); mine.takeIf { it.adapter?.itemCount == 1 }?.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        assertEquals("Child Care Plan", run.await { (host.screen as? MyPackageDetailFragment)?.view?.findViewById<TextView>(R.id.tv_package_name)?.text?.toString()?.ifEmpty { null } })
        // The member's pharmacy history lists their order, which opens on its detail.
        host.navController.navigate(R.id.pharmacyFragment)
        run.await { host.screen as? PharmacyFragment }.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        val history = run.await { (host.screen as PharmacyFragment).childFragmentManager.fragments.firstOrNull { it is PharmacyHistoryFragment } as PharmacyHistoryFragment? }
        assertEquals(listOf("PH-702"), run.await { history.mPagingAdapter.snapshot().items.map { it.orderId }.ifEmpty { null } })
        history.requireView().findViewById<RecyclerView>(R.id.rv_pharmacy_history).run { measure(1000, 2000); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        assertEquals("PH-702", run.await { host.screen.takeIf { it !is PharmacyFragment }?.view?.findViewById<TextView>(R.id.tv_order_no)?.text?.toString()?.ifBlank { null } })
        // So do the member's appointment detail, records (one visit under its day) and appointment notifications.
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 2L, "appointmentTabType" to AppointmentTabType.Completed))
        run.await { (host.screen as? AppointmentDetailFragment)?.binding?.tvDate?.text?.takeIf { it.isNotEmpty() } }
        host.navController.navigate(R.id.medical_record_nav_graph)
        val records = run.await { (host.screen as? MedicalRecordMainFragment)?.view?.findViewById<RecyclerView>(R.id.rv_medical_record) }
        assertEquals(2, run.await { records.adapter?.itemCount?.takeIf { it > 0 } })
        host.navController.navigate(R.id.newNotificationFragment, bundleOf("type" to "appointment"))
        val notices = run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_notification) }
        run.await { notices.children.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == "Someone else's" } }
        host.navController.popBackStack(R.id.homeFragment, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.btn_login_again) != null })
        // The account holder is offered again, and chosen.
        switchTo(host, "Aye Aye")
    }

    private fun switchTo(host: dev.quatavel.heal.NavHostActivity, name: String) {
        host.viewBinding.navigationView.menu.performIdentifierAction(R.id.item_switch_profile, 0)
        val nav = host.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager
        val list = run.await { nav.fragments.firstOrNull { it is SwitchProfileBottomSheetFragment }?.view?.findViewById<RecyclerView>(R.id.rv_item) }
        run.await {
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
        }.performClick()
        run.await { host.navController.currentDestination!!.id.takeIf { it == R.id.switchingProfileFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        run.await { host.navController.currentDestination!!.id.takeIf { it != R.id.switchingProfileFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
    }
}
