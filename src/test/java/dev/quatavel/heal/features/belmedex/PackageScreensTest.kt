package dev.quatavel.heal.features.belmedex

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentFragment
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodFragment
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.belmedex.detail.PackageDetailFragment
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment
import dev.quatavel.heal.features.belmedex.detail.BelmeDexServiceDetailFragment
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorProfileFragment
import dev.quatavel.heal.features.home.belmedex.HomeServiceDetailFragment
import dev.quatavel.heal.features.mypackage.MyPackageFragment
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailFragment
import dev.quatavel.heal.features.mypackage.search.MyPackageSearchFragment
import androidx.core.view.children
import java.time.LocalDate
import dev.quatavel.heal.features.belmedex.tab.PackageChildFragment
import dev.quatavel.heal.features.home.belmedex.ChooseFacilityFragment
import dev.quatavel.heal.features.home.belmedex.PackageDetailFragment as HomePackageDetailFragment
import dev.quatavel.heal.features.home.belmedex.PurchasePackageSuccessFragment as HomePurchasePackageSuccessFragment
import dev.quatavel.heal.features.home.belmedex.ServiceInfoFragment as HomeServiceInfoFragment
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailFragment
import dev.quatavel.heal.features.mypackage.detail.MyPackageQrFragment
import dev.quatavel.heal.features.mypackage.tab.PublicFragment
import dev.quatavel.heal.features.payment.PackagePaymentWebViewActivity
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppRun
import testing.screen

/** The packages and the coupon at checkout, through the running app: the sale list, a package's detail, buying it through the payment page, my packages and its QR, a coupon applied at the facility step. */
@RunWith(RobolectricTestRunner::class)
class PackageScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull()

    /** The list's rows once it shows [count] of them. */
    private fun RecyclerView.rows(count: Int): RecyclerView = run.await {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        this.takeIf { adapter?.itemCount == count && findViewHolderForAdapterPosition(count - 1) != null }
    }

    /** Signs in, opens the sale packages and taps the "All" tab's row [row] (once [seen] has seen it); returns the detail shown. */
    private fun openSalePackage(row: Int, seen: (View) -> Unit = {}): Pair<NavHostActivity, PackageDetailFragment> {
        run.signIn()
        val host = run.open(R.id.sale_package_nav_graph)
        val all = run.await {
            host.supportFragmentManager.all().filterIsInstance<PackageChildFragment>()
                .firstOrNull { it.requireArguments().getLong("args.category_id") == 0L }?.view?.findViewById<RecyclerView>(R.id.rv_check_up)
        }
        all.rows(2).findViewHolderForAdapterPosition(row)!!.itemView.also(seen).performClick()
        val detail = run.await { (host.screen as? PackageDetailFragment)?.takeIf { it.packageDetail != null } }
        return host to detail
    }

    @Test
    fun aValidCouponChosenAtCheckoutComesBackToTheFacilityStepWithItsDiscount() {
        val (host, detail) = openSalePackage(0)
        detail.binding.purchaseButton.performClick()
        val facility = run.await { (host.screen as? PackageFacilityFragment)?.takeIf { it.packageId != 0L } }
        facility.requireView().findViewById<View>(R.id.tv_facility).performClick()
        val coupons = run.await { host.screen as? ApplyCouponFragment }
        // The list shows the buyer's own coupons for the package (asked for with the buyer's patient id).
        run.await { coupons.view?.findViewById<RecyclerView>(R.id.rv_my_coupon)?.adapter?.itemCount?.takeIf { it > 0 } }
        coupons.requireView().findViewById<EditText>(R.id.ed_search).setText("HEALTH10")
        coupons.requireView().findViewById<View>(R.id.btn_apply).performClick()
        // The coupon list closes half a second after handing the coupon back.
        run.await { ShadowToast.getTextOfLatestToast() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        run.await { facility.takeIf { host.screen === it && it.couponCode == "HEALTH10" } }

        // The facility step's coupon sheet names the coupon; buying with it asks the payment page for the discounted price.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Ten percent off check-ups", sheet.findViewById<TextView>(R.id.tv_coupon_code)!!.text.toString())
        val methods = sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!.rows(2)
        (methods.adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await { facility.selectedPaymentMethod }
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        val page = run.await { shadowOf(host).nextStartedActivityForResult }
        val link = page.intent.getStringExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL)!!
        val bill = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.string() }
        assertTrue(bill, bill.contains("Basic Health Check: 45000 MMK"))
    }

    @Test
    fun aSalePackageBoughtThroughThePaymentPageIsInMyPackagesWhereItActivatesAndShowsItsQr() {
        // The "All" tab lists every sale package, each row with its gender's word; its first row opens that package's detail.
        run.table("packages").first()["gender"] = "FEMALE"
        val (host, detail) = openSalePackage(0) { assertEquals(listOf("Female"), genderWords(it)) }
        assertEquals(R.id.packageDetailFragment, host.navController.currentDestination!!.id)
        assertEquals("Basic Health Check", detail.binding.topLayout.packageNameText.text.toString())
        detail.binding.purchaseButton.performClick()
        val facility = run.await { host.screen as? PackageFacilityFragment }
        facility.requireView().findViewById<View>(R.id.btn_purchase).performClick()

        payWithWave(host) { facility.selectedPaymentMethod }
        run.await { R.id.purchasePackageSuccessFragment.takeIf { it == host.navController.currentDestination!!.id } }
        // Done on the receipt of one's own purchase asks to activate it now; "later" leaves the paid purchase behind:
        // the package's detail, with no payment page again.
        run.await { (host.screen as? PurchasePackageSuccessFragment)?.takeIf { it.userId != 0L } }.requireView().findViewById<View>(R.id.btn_done).performClick()
        val ask = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btn_later) != null } }
        assertEquals(listOf(R.string.lbl_activate_package, R.string.lbl_activate_package_question, R.string.lbl_activate, R.string.lbl_later).map { run.context.getString(it) },
            listOf(R.id.tv_title, R.id.tv_body, R.id.btn_activate, R.id.btn_later).map { ask.findViewById<TextView>(it).text.toString() })
        ask.findViewById<View>(R.id.btn_later).performClick()
        run.await { host.screen as? PackageDetailFragment }
        assertNull(shadowOf(host).nextStartedActivityForResult)

        val mine = run.open(R.id.my_package_nav_graph)
        val list = run.await { mine.supportFragmentManager.find<PublicFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_my_package) }
        // Beside the patient's expired package of 2025.
        val rows = list.rows(2).let { l -> (0 until 2).map { l.findViewHolderForAdapterPosition(it)!!.itemView } }
        val row = rows.single { it.findViewById<TextView>(R.id.tv_package_name).text.toString() == "Basic Health Check" }
        assertEquals(emptyList<String>(), genderWords(row))  // a bought package's row names no gender
        // The list fills the screen below the tabs: scrolled to its end, its last row ends inside the window.
        fun bottom(v: View) = IntArray(2).also(v::getLocationInWindow)[1] + v.height
        list.requestLayout()
        run.await { list.takeIf { !it.isLayoutRequested } }.scrollToPosition(1)
        val last = run.await { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { !list.isLayoutRequested } }
        assertTrue(bottom(last) <= last.rootView.height)
        val pager = mine.screen.requireView().findViewById<View>(R.id.viewPager)
        assertEquals(bottom(mine.screen.requireView()) - (pager.parent as View).paddingBottom, bottom(pager))
        row.performClick()
        val bought = run.await { (mine.screen as? MyPackageDetailFragment)?.takeIf { it.packageDetail != null } }
        assertEquals(listOf("Female"), genderWords(bought.requireView()))  // its detail names its one gender
        // Activating it (the button, then the dialog's activate) starts its period: the detail reloads activated, with its expiry date.
        assertEquals(false, bought.packageDetail!!.hasActivated)
        bought.requireView().findViewById<View>(R.id.btn_activate).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_activate).performClick()
        run.await { bought.packageDetail!!.takeIf { it.hasActivated } }
        assertEquals(View.GONE, bought.requireView().findViewById<View>(R.id.ll_buttons).visibility)
        bought.requireView().findViewById<View>(R.id.ib_my_package_qr).performClick()
        val qr = run.await { mine.screen as? MyPackageQrFragment }
        assertEquals(row.findViewById<TextView>(R.id.tv_package_id).text.toString(),
            qr.requireView().findViewById<TextView>(R.id.tv_package_code).text.toString())
        assertNotNull(run.await { qr.requireView().findViewById<android.widget.ImageView>(R.id.iv_qr).drawable })
    }

    @Test
    fun aPackageBoughtFromTheHomeDetailThroughItsFacilityAndThePaymentPageEndsOnItsReceipt() {
        run.table("packages")[1]["gender"] = "MALE"
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_package) }.rows(2)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A package tapped on home opens its detail by its id.
        val detail = run.await { (host.screen as? HomePackageDetailFragment)?.takeIf { it.packageDetail != null } }
        assertEquals(R.id.packageDetailFragment2, host.navController.currentDestination!!.id)
        assertEquals("Child Care Plan", detail.packageDetail!!.name)
        // It shows the package (its name) and lists its one service, which opens that service's detail.
        assertEquals("Child Care Plan", detail.requireView().findViewById<TextView>(R.id.tv_package_name).text.toString())
        assertEquals(listOf("Male"), genderWords(detail.requireView()))  // and its one gender's word
        detail.requireView().findViewById<RecyclerView>(R.id.rv_package_info).rows(1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val service = run.await { host.screen as? HomeServiceDetailFragment }
        assertEquals("Online visit", service.args.uiData.serviceName)
        // Its Info tab lists the facilities the package is sold at: Central Clinic only.
        val facilities = run.await { service.childFragmentManager.find<HomeServiceInfoFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_service_hospital) }
        assertEquals(listOf("Central Clinic"), texts(facilities, R.id.tv_hospital_name, listOf("Central Clinic")))
        // The loaded page has no spinner or retry under it (the retry keeps its image, as the other screens' retry buttons do),
        val page = facilities.parent as View
        assertEquals(listOf(false, false, false), listOf(R.id.progress_bar, R.id.btn_retry, R.id.tv_retry_label).map { page.findViewById<View>(it).isShown })
        assertNotNull(page.findViewById<android.widget.ImageView>(R.id.btn_retry).drawable)
        // its flag "3 Times" stands on a background for its tint to colour, and the facilities have their heading.
        val flag = page.findViewById<TextView>(R.id.tv_flag)
        assertEquals(listOf("3 Times", true), listOf(flag.text.toString(), flag.background != null))
        assertEquals(listOf(true, "Facilities"), page.findViewById<TextView>(R.id.tv_available_hospital).let { listOf(it.isShown, it.text.toString()) })
        host.navController.popBackStack()
        run.await { detail.takeIf { host.screen === it && it.view?.findViewById<View>(R.id.btn_purchase)?.visibility == View.VISIBLE } }
        detail.requireView().findViewById<View>(R.id.btn_purchase).performClick()
        val facility = run.await { (host.screen as? ChooseFacilityFragment)?.takeIf { it.view != null && it.userId != 0L } }
        assertEquals(detail.packageDetail!!.facilityList.first().name, facility.requireView().findViewById<TextView>(R.id.tv_facility).text.toString())
        // The facility opens the coupon list for this package; back from it, buy without a coupon.
        facility.requireView().findViewById<View>(R.id.tv_facility).performClick()
        run.await { (host.screen as? ApplyCouponFragment)?.view }
        host.navController.popBackStack()
        run.await { facility.takeIf { host.screen === it && it.view != null } }
        facility.requireView().findViewById<View>(R.id.btn_purchase).performClick()
        // The sheet's alert is hidden until buy now is tapped with no method chosen; then it names the mistake.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val alert = sheet.findViewById<TextView>(R.id.tv_alert)!!
        assertEquals(View.GONE, alert.visibility)
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        assertEquals(listOf(View.VISIBLE, "Choose Payment Method!"), listOf(alert.visibility, alert.text.toString()))

        payWithWave(host) { facility.selectedPaymentMethod }
        run.await { R.id.purchasePackageSuccessFragment2.takeIf { it == host.navController.currentDestination!!.id } }
        val receipt = host.screen as HomePurchasePackageSuccessFragment
        assertEquals("Child Care Plan", receipt.navArgs.successUiData.packageName)
        // The receipt names the payment's method, and no "Loading ..." dialog covers it (only an activation shows one).
        assertEquals("WAVE", run.await { receipt.view?.findViewById<TextView>(R.id.tv_pay)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Loading ..." })
        // Back from it leaves the paid purchase behind: the package's detail, with no payment page again.
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen as? HomePackageDetailFragment }
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun aPackageSoldAtNoFacilityYetOpensItsHomeDetail() {
        run.table("packages")[1]["facility_ids"] = mutableListOf<Long>()
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_package) }.rows(2)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Its detail shows the package and its service, though it lists no facility.
        val detail = run.await { (host.screen as? HomePackageDetailFragment)?.takeIf { it.packageDetail != null } }
        assertEquals("Child Care Plan", detail.requireView().findViewById<TextView>(R.id.tv_package_name).text.toString())
        detail.requireView().findViewById<RecyclerView>(R.id.rv_package_info).rows(1)
    }

    /** The texts of the [id] views of the rows [list] shows once they are [expected]. */
    private fun texts(list: RecyclerView, id: Int, expected: List<String>): List<String> = run.await {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.children.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }.toList().sorted().takeIf { it == expected }
    }

    @Test
    fun aSalePackagesServiceListsItsDoctors() {
        val (host, detail) = openSalePackage(0)
        // Basic Health Check's first service, "Doctor visit", is given by doctors 1 and 3.
        detail.binding.recyclerView.rows(2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val service = run.await { host.screen as? BelmeDexServiceDetailFragment }
        // A finger reaches the doctors tab, the doctors list's search box, and the back arrow.
        assertTrue(run.touch(run.await { service.binding.tabLayout.getTabAt(1)?.view }))
        assertEquals(1, service.binding.viewPager.currentItem)
        run.await { service.binding.viewPager.takeIf { it.scrollState == ViewPager2.SCROLL_STATE_IDLE } }
        val page = run.await { service.childFragmentManager.find<ServiceDoctorPagingFragment>()?.view }
        val search = page.findViewById<EditText>(R.id.ed_search)
        assertTrue(run.touch(search) && search.hasFocus())
        val doctors = page.findViewById<RecyclerView>(R.id.rv_doctor)
        assertEquals(listOf("Hla Hla", "Min Min"), texts(doctors, R.id.tv_name, listOf("Hla Hla", "Min Min")))
        run.touch(service.binding.backButton)
        run.await { detail.takeIf { host.screen === it } }
    }

    @Test
    fun myPackagesSearchFindsABoughtPackageWhoseServiceDoctorIsBookedFromHisRowAndHisProfileWithThePackageOffered() {
        holdBasicHealthCheck()
        // Dr Hla Hla sees patients online only here, on 2030-01-12 at 09:00 (an in-person booking's payment step offers no payment).
        val hla = run.table("doctors").single { it["id"].toString() == "3" }.apply { putAll(mapOf("online_booking_available" to true, "in_person_booking_available" to false)) }
        @Suppress("UNCHECKED_CAST")
        (hla["time_slots"] as MutableList<Any>) += mutableMapOf<String, Any?>("id" to 91L, "date" to "2030-01-12", "start" to "09:00", "end" to "09:30", "type" to "online")
        run.signIn()
        val host = run.open(R.id.my_package_nav_graph)
        run.await { (host.screen as? MyPackageFragment)?.takeIf { it.userId != 0L } }.requireView().findViewById<View>(R.id.fab_search).performClick()
        val found = run.await { (host.screen as? MyPackageSearchFragment)?.view?.findViewById<RecyclerView>(R.id.rv_my_package) }.rows(2)
        (0 until 2).map { found.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tv_package_name).text.toString() == "Basic Health Check" }.performClick()
        val bought = run.await { (host.screen as? MyPackageDetailFragment)?.takeIf { it.packageDetail != null } }
        bought.requireView().findViewById<RecyclerView>(R.id.rv_package_info).rows(2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        fun doctorRow(name: String): View {
            val service = run.await { host.screen as? ServiceDetailFragment }
            val list = run.await { service.childFragmentManager.find<ServiceDoctorPagingFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_doctor) }
            texts(list, R.id.tv_name, listOf("Hla Hla", "Min Min"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return list.children.first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
        }
        // A doctor's row books him for the package's service.
        doctorRow("Hla Hla").findViewById<View>(R.id.cl_appointment).performClick()
        run.await { host.navController.currentDestination!!.parent!!.id.takeIf { it == R.id.service_doctor_appointment_booking_nav_graph } }
        assertEquals(3L, host.navController.currentBackStackEntry!!.arguments!!.getLong("doctor_id"))
        host.navController.popBackStack()

        // His photo opens his profile, whose book button books him.
        doctorRow("Hla Hla").findViewById<View>(R.id.iv_doctor_avatar).performClick()
        val profile = run.await { (host.screen as? ServiceDoctorProfileFragment)?.takeIf { it.doctorDetail != null } }
        assertEquals(true, profile.requireView().findViewById<TextView>(R.id.tv_name).text.toString().endsWith("Hla Hla"))
        profile.requireView().findViewById<View>(R.id.btn_book_now).performClick()
        run.await { host.navController.currentDestination!!.parent!!.id.takeIf { it == R.id.service_doctor_appointment_booking_nav_graph } }
        // The booking screen shows him (it is handed the id the profile has, his detail's user_id).
        val booking = run.await { (host.screen as? OnlineAppointmentFragment)?.takeIf { it.doctorDetail != null } }
        assertEquals(true, booking.doctorDetail!!.name.endsWith("Hla Hla"))
        // On to the payment step with his online slot: Payment Type offers the package (its doctor visit, his speciality's) and Other.
        run.await { booking.selectedDate?.takeIf { it == "2030-01-12" && booking.binding.tvTimeSlot.text.isNotEmpty() } }
        (booking.binding.layoutTnc.rbAcceptTerms as android.widget.CheckBox).performClick()
        run.await { booking.patients.firstOrNull() }
        booking.binding.btnContinue.performClick()
        val payment = run.await { (host.screen as? AppointmentPaymentMethodFragment)?.takeIf { it.view != null } }
        payment.binding.tvPaymentMethod.performClick()
        run.await { payment.binding.rvPaymentType.takeIf { it.childCount == 2 } }
    }

    /** The gender words [row] shows. */
    private fun genderWords(row: View) = listOf(R.id.tv_male, R.id.tv_female).map { row.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }

    /** Patient 1 holds an active Basic Health Check, whose service "Doctor visit" is given by doctors 1 and 3. */
    private fun holdBasicHealthCheck() = run.table("package_sales").add(mutableMapOf("id" to 901L, "patient_id" to 1L, "sender_id" to 1L, "package_id" to 1L, "facility_id" to 1L,
        "status" to "paid", "sale_date" to LocalDate.now().toString(), "created_at" to LocalDate.now().toString() + " 09:00:00", "has_activated" to 1L,
        "is_corporate_sale" to 0L, "expire_date" to LocalDate.now().plusYears(1).toString(), "package_code" to "HC000901", "payment" to null))

    @Test
    @Config(qualifiers = "h720dp")
    fun aBoughtPackageListsEveryServiceAndAUsedUpServicesDoctorTappedSaysSoOnce() {
        // Its one doctor visit is already booked.
        holdBasicHealthCheck()
        run.table("appointments").add(mutableMapOf("id" to 91L, "patient_id" to 1L, "doctor_id" to 3L, "status" to "CONFIRMED", "package_sale_id" to 901L, "package_service_id" to 11L))
        run.signIn()
        val host = run.open(R.id.my_package_nav_graph)
        val list = run.await { host.supportFragmentManager.find<PublicFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_my_package) }.rows(2)
        (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.single { it.findViewById<TextView>(R.id.tv_package_name).text.toString() == "Basic Health Check" }.performClick()
        // Its services list, starting near this screen's bottom, is laid out tall enough for both services.
        val services = run.await { (host.screen as? MyPackageDetailFragment)?.view?.findViewById<RecyclerView>(R.id.rv_package_info)?.takeIf { it.adapter?.itemCount == 2 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(2, true), listOf(services.childCount, services.getChildAt(1)?.let { it.bottom <= services.height }))
        services.getChildAt(0).performClick()
        // Its doctors' page shows no blank buttons, and a finger on a doctor's booking says once that the service is used up.
        val service = run.await { host.screen as? ServiceDetailFragment }
        assertTrue(run.touch(run.await { service.binding.tabLayout.getTabAt(1)?.view }))
        val page = run.await { service.childFragmentManager.find<ServiceDoctorPagingFragment>()?.view?.takeIf { service.binding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE && it.findViewById<RecyclerView>(R.id.rv_doctor).childCount == 2 } }
        assertTrue(listOf(R.id.fab_filter, R.id.fab_has_filter).none { page.findViewById<View>(it).isShown })
        assertTrue(run.touch(page.findViewById<RecyclerView>(R.id.rv_doctor).getChildAt(0).findViewById(R.id.ll_appointment)))
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "You have already used this service." })
    }

    /**
     * The payment sheet: WAVE, then buy now (once [chosen] reads the choice back); the payment page opens on the
     * billing stand-in's link, the payer pays there and the page returns.
     */
    private fun payWithWave(host: NavHostActivity, chosen: () -> Any?): String {
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val methods = sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!.rows(2)
        (methods.adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await(chosen)
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        val page = run.await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(PackagePaymentWebViewActivity::class.java.name, page.intent.component!!.className)
        val link = page.intent.getStringExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL)!!
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/payments/" + link.substringAfterLast('/') + "/paid")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        shadowOf(host).receiveResult(page.intent, 1000, null)
        return link
    }

    /** What the billing page shows for [link]. */
    private fun bill(link: String) = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.string() }

    /** Signs in, taps home's Basic Health Check (the one HEALTH10 takes 10% off) and its purchase button; returns its facility step. */
    private fun homeFacilityStep(): Pair<NavHostActivity, ChooseFacilityFragment> {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_package) }.rows(2)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = run.await { (host.screen as? HomePackageDetailFragment)?.takeIf { it.view?.findViewById<View>(R.id.btn_purchase)?.visibility == View.VISIBLE } }
        detail.requireView().findViewById<View>(R.id.btn_purchase).performClick()
        return host to run.await { (host.screen as? ChooseFacilityFragment)?.takeIf { it.view != null && it.userId != 0L } }
    }

    /** The facility line's coupon list: [code] applied, back at [facility] with it (its coupon sheet open). */
    private fun chooseCoupon(host: NavHostActivity, facility: ChooseFacilityFragment, code: String) = chooseCoupon(host, facility, code) { facility.couponCode }

    private fun chooseCoupon(host: NavHostActivity, facility: Fragment, code: String, applied: () -> String) {
        facility.requireView().findViewById<View>(R.id.tv_facility).performClick()
        val coupons = run.await { host.screen as? ApplyCouponFragment }
        coupons.requireView().findViewById<EditText>(R.id.ed_search).setText(code)
        coupons.requireView().findViewById<View>(R.id.btn_apply).performClick()
        run.await { ShadowToast.getTextOfLatestToast() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        run.await { facility.takeIf { host.screen === it && applied() == code } }
    }

    @Test
    fun aSalePackageWhoseCouponPaysItAllEndsOnItsReceiptWithoutAPaymentPage() {
        val (host, detail) = openSalePackage(0)
        detail.binding.purchaseButton.performClick()
        val facility = run.await { (host.screen as? PackageFacilityFragment)?.takeIf { it.packageId != 0L } }
        chooseCoupon(host, facility, "PACKAGEFREE") { facility.couponCode }
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.btn_buy_now)!!.performClick()
        run.await { R.id.purchasePackageSuccessFragment.takeIf { it == host.navController.currentDestination!!.id } }
        assertEquals(listOf("1", "paid"), run.table("package_sales").last().let { listOf(it["patient_id"].toString(), it["status"]) })
    }

    /** Patient 1 already holds a paid Basic Health Check, so buying it again is asked about first. */
    private fun ownBasicHealthCheck() = run.table("package_sales").add(mutableMapOf("id" to 902L, "patient_id" to 1L, "sender_id" to 1L, "package_id" to 1L,
        "facility_id" to 1L, "status" to "paid", "sale_date" to LocalDate.now().toString(), "created_at" to LocalDate.now().toString() + " 09:00:00",
        "has_activated" to 0L, "is_corporate_sale" to 0L, "expire_date" to null, "package_code" to "HC000902", "payment" to null))

    @Test
    fun aCouponAppliedAtTheHomeFacilityStepIsPaidOnThePaymentPageAtItsDiscount() {
        val (host, facility) = homeFacilityStep()
        chooseCoupon(host, facility, "HEALTH10")
        // The coupon sheet is titled with the coupon's description.
        assertEquals("10% off the Basic Health Check.", (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The coupon sheet's buy: the purchase, then its payment with the coupon on the payment page.
        val link = payWithWave(host) { facility.selectedPaymentMethod }
        assertTrue(bill(link), bill(link).contains("Basic Health Check: 45000 MMK"))
        run.await { R.id.purchasePackageSuccessFragment2.takeIf { it == host.navController.currentDestination!!.id } }
        // Its receipt names the method that paid the rest and the coupon.
        val receipt = run.await { host.screen.view?.takeIf { it.findViewById<TextView>(R.id.tv_payment).text.isNotEmpty() } }
        assertEquals(listOf("WAVE", "Ten percent off check-ups"), listOf(R.id.tv_pay, R.id.tv_payment).map { receipt.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aPackageWhoseCouponPaysItAllIsSettledByTheCouponAndIsTheBuyersOnItsReceipt() {
        val (host, facility) = homeFacilityStep()
        chooseCoupon(host, facility, "PACKAGEFREE")
        // The coupon sheet asks for no payment method: its buy settles the purchase with the coupon alone.
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.btn_buy_now)!!.performClick()
        run.await { R.id.purchasePackageSuccessFragment2.takeIf { it == host.navController.currentDestination!!.id } }
        val sale = run.table("package_sales").last()
        assertEquals(listOf("1", "paid", "COUPON"), listOf(sale["patient_id"].toString(), sale["status"], (sale["payment"] as Map<*, *>)["payment_method"]))
        // Its receipt names the coupon beside its discount.
        val coupon = run.await { host.screen.view?.findViewById<TextView>(R.id.tv_payment)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(listOf("A health package on us", true), listOf(coupon.text.toString(), coupon.isShown))
    }

    @Test
    fun aPackageAlreadyHeldIsBoughtAgainFromTheHomeFacilityStepOnceConfirmed() {
        ownBasicHealthCheck()
        val (host, facility) = homeFacilityStep()
        facility.requireView().findViewById<View>(R.id.btn_purchase).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        (sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!.rows(2).adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await { facility.selectedPaymentMethod }
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        // The server refuses a second purchase; confirming buys it again, through the payment page.
        run.await { ShadowDialog.getLatestDialog().takeIf { it !== sheet && it.isShowing } }.findViewById<View>(R.id.btn_yes).performClick()
        val page = run.await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(PackagePaymentWebViewActivity::class.java.name, page.intent.component!!.className)
    }

    @Test
    fun aPackageAlreadyHeldIsBoughtAgainWithACouponThroughItsPaymentSheetAndPage() {
        ownBasicHealthCheck()
        val (host, facility) = homeFacilityStep()
        chooseCoupon(host, facility, "HEALTH10")
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        (sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!.rows(2).adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await { facility.selectedPaymentMethod }
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        run.await { ShadowDialog.getLatestDialog().takeIf { it !== sheet && it.isShowing } }.findViewById<View>(R.id.btn_yes).performClick()
        // A coupon that doesn't pay it all: the repeat purchase asks for a payment method and pays the rest on the page.
        run.await { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== sheet && it.isShowing } }
        val link = payWithWave(host) { facility.selectedPaymentMethod }
        assertTrue(bill(link), bill(link).contains("Basic Health Check: 45000 MMK"))
        run.await { R.id.purchasePackageSuccessFragment2.takeIf { it == host.navController.currentDestination!!.id } }
    }
}
