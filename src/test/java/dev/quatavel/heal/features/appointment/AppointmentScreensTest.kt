package dev.quatavel.heal.features.appointment

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentSearchFragment
import dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentFragment
import dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentFragment
import dev.quatavel.heal.network.pusher.model.TwilioParams
import dev.quatavel.heal.twilio.VideoCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentFragment
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import org.robolectric.shadows.ShadowDialog
import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleFragment
import dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.KeyCharacterMap
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandFragment
import dev.quatavel.heal.features.appointment.create.ondemand.TimeSlotBottomSheetDialog
import dev.quatavel.heal.features.appointment.create.ondemand.ChooseImageSourceBottomSheet
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType
import dev.quatavel.heal.features.appointment.showerror.ShowErrorFragment
import dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaFragment
import dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandFragment
import dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.ApplyCouponModalFragment
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import dev.quatavel.heal.features.payment.PaymentWebViewActivity
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodFragment
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess.AppointmentPaymentSuccessFragment
import testing.screen
import timber.log.Timber
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.domain.coupon.model.Coupon
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import dev.quatavel.heal.features.termsandconditions.TermsAndConditionsFragment
import dev.quatavel.heal.features.consentform.ConsentFormFragment

/** The appointment and video-call jobs through the running app (HealApp's graph) on the local backend. */
@RunWith(RobolectricTestRunner::class)
class AppointmentScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The bottom bar's appointments tab, with the tab at [position] of its pager once its list shows a row. */
    private inline fun <reified T : androidx.fragment.app.Fragment> tab(host: NavHostActivity, position: Int): Pair<T, RecyclerView> {
        val screen = host.screen as AppointmentFragment
        screen.binding.viewPager.currentItem = position
        val tab = run.await { screen.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull() }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_appointment_list)
        run.await { list.findViewById<TextView>(R.id.tv_doctor_name) }
        return tab to list
    }

    private fun row(list: RecyclerView, id: Int): View = list.findViewById<TextView>(R.id.tv_doctor_name).rootView.let { _ ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tv_doctor_name) != null }.let { if (id == 0) it else it.findViewById(id) }
    }

    /** The detail of appointment [id], once loaded: its payment method, coupon and discount, and its Amount, Discount and Total rows. */
    private fun paymentOnDetail(host: NavHostActivity, id: Any?): List<String> {
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to id.toString().toLong(), "appointmentTabType" to AppointmentTabType.Upcoming))
        val detail = run.await { (host.screen as? AppointmentDetailFragment)?.takeIf { it.view != null && it.binding.tvDate.text.isNotEmpty() } }
        return with(detail.binding) { listOf(includePaymentMethod.thirdView, tvPayment, tvDiscount, includePaymentDetail.paidAmountText,
            includePaymentDetail.discountAmountText, includePaymentDetail.totalAmountText).filter { it.isShown }.map { it.text.toString() } }
    }

    @Test
    fun theUpcomingTabListsTheBookedAppointmentAndItsCardOpensTheDetail() {
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        val (_, list) = tab<UpcomingAppointmentFragment>(host, 0)
        assertEquals("Min Min", (row(list, R.id.tv_doctor_name) as TextView).text.toString())
        assertTrue(run.clearOfMenu(host.screen.requireView().findViewById(R.id.layout_select_user)))  // the user row starts below the menu button

        row(list, 0).performClick()

        val detail = run.await { host.screen as? AppointmentDetailFragment }
        run.await { detail.binding.tvDate.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Min Min", detail.binding.includeDoctorProfile.name.text.toString())
        assertEquals("9:00 AM - 9:30 AM", detail.binding.tvTime.text.toString())
    }

    @Test
    fun theCompletedTabListsPastAppointments() {
        run.signIn("9420000002") // patient 2: seeded appointment 2 is completed, 3 cancelled
        val host = run.open(R.id.navigation_book_page)
        val (tab, _) = tab<CompletedAppointmentFragment>(host, 1)
        assertEquals(listOf(2L), tab.pagingAdapter.snapshot().items.map { it.id })
    }

    @Test
    fun theSearchFromTheAppointmentsTabListsTheAppointmentsWhoseDoctorMatchesTheTypedText() {
        // On a device an exception uncaught on the main thread closes the app; this host only prints it, so the test keeps them.
        val closing = java.util.concurrent.ConcurrentLinkedQueue<Throwable>()
        val device = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t === android.os.Looper.getMainLooper().thread) closing += e; device?.uncaughtException(t, e) }
        try {
            run.signIn()
            val host = run.open(R.id.navigation_book_page)
            assertTrue(run.touch((host.screen as AppointmentFragment).binding.fabSearch))  // a finger on the search button, clear of the bottom bar
            val search = run.await { (host.screen as? AppointmentSearchFragment)?.view }
            val list = search.findViewById<RecyclerView>(R.id.rv_appointment_list)
            search.findViewById<android.widget.EditText>(R.id.ed_search).setText("min")
            assertEquals("Min Min", run.await { list.findViewById<TextView>(R.id.tv_doctor_name) }.text.toString())

            search.findViewById<android.widget.EditText>(R.id.ed_search).setText("hla")
            run.await { search.findViewById<View>(R.id.emptyList).takeIf { it.isShown && list.findViewById<View>(R.id.tv_doctor_name) == null } }

            // A finger on the result's card opens that appointment's detail, as a tab's card does.
            search.findViewById<android.widget.EditText>(R.id.ed_search).setText("min")
            run.await { list.findViewById<TextView>(R.id.tv_doctor_name) }
            assertTrue(run.touch(row(list, 0)))
            val detail = run.await { host.screen as? AppointmentDetailFragment }
            assertEquals("Min Min", run.await { detail.binding.includeDoctorProfile.name.text.toString().takeIf { it.isNotEmpty() } })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(device)
        }
        assertEquals(emptyList<Throwable>(), closing.toList())
    }

    @Test
    fun joiningFromTheDetailStartsTheCallWithTheBackendsRoomTokenTheDoctorsNextCallStillRingsAndAnUnknownAppointmentIsRefused() {
        shadowOf(run.context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Upcoming))
        val detail = run.await { host.screen as? AppointmentDetailFragment }
        run.await { detail.binding.tvDate.text.toString().takeIf { it.isNotEmpty() } }

        detail.binding.btnJoin.performClick()

        val call = run.await { shadowOf(host).nextStartedActivity }
        assertEquals(VideoCallActivity::class.java.name, call.component!!.className)
        val params = call.getSerializableExtra("extra_video_call_data") as TwilioParams
        assertEquals(1L, params.appointmentId)
        assertTrue(params.accessToken.startsWith("room-1-patient-1-"))

        // The doctor picks up that call; the doctor's own next call still rings: its dialog stays up and nothing starts untapped.
        run.await { host.appointmentDetailViewModel.appStatus.isPusherConnected.takeIf { it } }
        run.backend.pushEvent("private-comm.101", "doctor.action", """{"userId":"101","pickup":true}""")
        run.await { host.pickUpStateFlow.value.isPickedUp }
        run.backend.pushEvent("private-comm.101", "new.videocall", """{"userId":"101","name":"Dr Min Min","avatar":"","roomName":"appointment-1","doctorId":"11","appointmentId":1}""")
        val ringing = run.await { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.btn_accept_call)?.hasOnClickListeners() == true } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(true, null), listOf(ringing.isShowing, shadowOf(host).nextStartedActivity))
        ringing.findViewById<View>(R.id.btn_reject_call).performClick()

        // The same button after the backend has dropped the appointment: the view model logs the refusal, no call starts.
        run.table("appointments").removeIf { it["id"].toString() == "1" }
        val refused = mutableListOf<Throwable>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (t != null) synchronized(refused) { refused += t }
            }
        }
        Timber.plant(tree)
        try {
            detail.binding.btnJoin.performClick()
            run.await { synchronized(refused) { refused.firstOrNull { it is NetworkException } } }
        } finally {
            Timber.uproot(tree)
        }
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun anOnlineBookingWithAChosenDoctorGoesFromItsDayAndSlotThroughThePaymentTypeAndItsPaymentPageToThePaidSummary() {
        // Doctor 1 gets a second online day, 2030-01-11 at 10:00 (its first day's free online slot is 11:00).
        @Suppress("UNCHECKED_CAST")
        (run.table("doctors").single { it["id"].toString() == "1" }["time_slots"] as MutableList<Any>) +=
            mutableMapOf<String, Any?>("id" to 90L, "date" to "2030-01-11", "start" to "10:00", "end" to "10:30", "type" to "online")
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_booking_nav_graph, bundleOf("doctor_appointment_type" to DoctorAppointmentType.Online, "doctor_id" to 1L))
        val form = run.await { host.screen as? OnlineAppointmentFragment }
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it == "11:00 AM - 11:30 AM" } }

        // The first day is chosen for the booking; then the other day, and its slot from the slot row (its 500 ms debounce passed).
        run.await { form.selectedDate?.takeIf { it == "2030-01-10" } }
        tap(form.binding.rvAppointmentDate, form.binding.rvAppointmentDate.getChildAt(1))
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it == "10:00 AM - 10:30 AM" } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        form.binding.llTimeSlot.performClick()
        val slots = run.await { (form.childFragmentManager.findFragmentByTag("Select Time Slot") as? DialogFragment)?.dialog as? androidx.appcompat.app.AlertDialog }
        assertEquals("10:00 AM - 10:30 AM", slots.listView.adapter.getItem(0).toString())
        shadowOf(slots.listView).performItemClick(0)
        (form.binding.layoutTnc.rbAcceptTerms as CheckBox).performClick()
        run.await { form.patients.firstOrNull() }
        form.binding.btnContinue.performClick()

        // Apply coupon opens the coupon list for this booking, where it is applied; back on the payment step, Payment Type
        // lists the patient's packages and Other, and Other opens the WAVE/2C2P list.
        // The coupon list asks for the patient the screen has from its store (its selectedDateTime), as a device has it long before a tap.
        val payment = run.await { (host.screen as? AppointmentPaymentMethodFragment)?.takeIf { it.selectedDateTime != 0L } }
        payment.binding.cardApplyCouponCode.performClick()
        // It lists the patient's coupon for an online visit with this doctor.
        val coupons = run.await { (host.screen as? ApplyCouponFragment)?.view?.findViewById<RecyclerView>(R.id.rv_my_coupon)?.takeIf { it.childCount > 0 } }
        assertEquals("ONLINE5K", coupons.getChildAt(0).findViewById<TextView>(R.id.tv_coupon_code).text.toString())
        coupons.rootView.findViewById<android.widget.EditText>(R.id.ed_search).setText("ONLINE5K")
        coupons.rootView.findViewById<View>(R.id.btn_apply).performClick()
        val back = run.await { (host.screen as? AppointmentPaymentMethodFragment)?.takeIf { it.view != null && it.appliedCoupon != null } }
        back.binding.tvPaymentMethod.performClick()
        val types = run.await { back.binding.rvPaymentType.takeIf { it.childCount > 0 } }
        tap(types, types.getChildAt(types.childCount - 1))
        val methods = run.await { back.binding.rvPaymentMethod.takeIf { it.isShown && it.childCount > 0 } }
        tap(methods, methods.getChildAt(0))
        // The chosen method's row is marked.
        run.await { methods.getChildAt(0)?.findViewById<android.widget.RadioButton>(R.id.rb_pay)?.takeIf { it.isChecked } }
        back.binding.layoutTnc.cbAcceptTnc.performClick()
        back.binding.btnBookNow.performClick()

        // The booking is made unpaid and opens its payment page for WAVE; once the invoice is paid, the page's result
        // confirms it and the paid booking's summary shows.
        val page = run.await { shadowOf(host).nextStartedActivityForResult }.intent
        assertEquals(listOf(PaymentWebViewActivity::class.java.name, "wave"), listOf(page.component!!.className, page.getStringExtra("payment_extra_payment_method")))
        val booked = run.table("appointments").single { it["id"].toString() == page.getLongExtra("payment_extra_appointment_id", 0).toString() }
        assertEquals(listOf("1", "online", "2030-01-11", "10:00:00", "unpaid"),
            listOf("patient_id", "type", "appointment_date", "from_time", "payment_status").map { booked[it].toString() })
        payOnItsPage(host, page, booked)
        val summary = run.await { host.screen as? AppointmentPaymentSuccessFragment }
        // The receipt's invoice shows under the invoice label, its transaction under the transaction label, and its method.
        val receipt = run.table("payments").last { it["ref_id"].toString() == booked["id"].toString() }
        assertEquals(listOf("Min Min", receipt["invoice_id"], receipt["transaction_id"], "wave"), with(summary.binding!!) {
            listOf(layoutDoctorProfile.tvName, paymentDetail.tvInvoiceNumber, paymentDetail.tvTransactionId, tvPay).map { it.text.toString() } })
        assertEquals("paid", booked["payment_status"])
        // It shows the coupon, its name and discount, and what it took off the fee.
        assertEquals(listOf("Online visit 5000 off", "5000", "5,000 MMK"), with(summary.binding!!) {
            listOf(tvPayment, tvDiscount, paymentDetail.tvDiscountAmountContent).filter { it.isShown }.map { it.text.toString() } })

        // Its detail shows the method, the coupon and the amounts as well.
        assertEquals(listOf("wave", "Online visit 5000 off", "5000", "10,000 MMK", "5,000 MMK", "5,000 MMK"), paymentOnDetail(host, booked["id"]))

        // The appointments tab, opened again, lists the new booking among the upcoming ones, and no error over the list.
        val (upcoming, list) = tab<UpcomingAppointmentFragment>(run.open(R.id.navigation_book_page), 0)
        assertEquals(booked["id"], run.await { list.findViewById<TextView>(R.id.tv_error_msg)?.takeIf { it.isShown }?.text?.toString()
            ?: upcoming.pagingAdapter.snapshot().items.firstOrNull { it.id == booked["id"] }?.id })

        // Another booking paid with WAVE alone: its summary shows WAVE's icon, the fee as Amount, no discount, and no package or payment-type rows.
        val (host2, plain) = chosenDoctorPaymentStep("11:00 AM - 11:30 AM", "ONLINE")
        // Each control is scrolled into sight, as a user scrolls, and touched.
        fun touch(v: View) = assertTrue(v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true).let { run.touch(v) })
        touch(plain.binding.tvPaymentMethod)
        val types2 = run.await { plain.binding.rvPaymentType.takeIf { it.childCount > 0 } }
        touch(types2.getChildAt(types2.childCount - 1))
        touch(run.await { plain.binding.rvPaymentMethod.takeIf { it.isShown }?.getChildAt(0) })
        touch(plain.binding.layoutTnc.cbAcceptTnc)
        touch(plain.binding.btnBookNow)
        val page2 = run.await { shadowOf(host2).nextStartedActivityForResult }.intent
        assertEquals("wave", page2.getStringExtra("payment_extra_payment_method"))
        payOnItsPage(host2, page2, run.table("appointments").last())
        val paid = run.await { host2.screen as? AppointmentPaymentSuccessFragment }.binding!!
        assertEquals(R.drawable.ic_wavepay, paid.ivPay.drawable?.let { shadowOf(it).createdFromResId })
        assertEquals(listOf("wave", "10,000 MMK", "10,000 MMK", "0 MMK", "10,000 MMK"), with(paid.paymentDetail) {
            listOf(paid.tvPay, paid.tvAmount, tvPackageIdContent, tvPaymentTypeContent, tvPaidAmountContent, tvDiscountAmountContent, tvTotalAmountContent)
                .filter { it.isShown }.map { it.text.toString() } })
    }

    /** The payment page [page] opened for the [booked] appointment, its invoice paid by the test's own call; the page's result goes back to the app. */
    private fun payOnItsPage(host: NavHostActivity, page: android.content.Intent, booked: Map<String, Any?>) {
        val billing = Robolectric.buildActivity(PaymentWebViewActivity::class.java, page).setup()
        val invoice = run.await { run.table("payments").lastOrNull { it["ref_id"].toString() == booked["id"].toString() }?.get("invoice_id") as String? }
        assertEquals(200, (URL(run.backend.baseUrl() + "_local/payments/$invoice/paid").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST"; doOutput = true; outputStream.close() }.responseCode)
        val web = run.await { billing.get().getBinding().webView.takeIf { shadowOf(it).lastLoadedUrl != null } }
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, run.backend.baseUrl() + "payment/result/frontend?status=paid", false)
        shadowOf(host).receiveResult(page, shadowOf(billing.get()).resultCode, shadowOf(billing.get()).resultIntent)
    }

    @Test
    fun aPackageServiceThatPaysPartOfAnOnlineBookingShowsItsNoteAndBooksItPaidByThePackage() {
        // The patient holds a bought Basic Health Check whose doctor visit pays 20 % (a CREDIT service).
        run.table("package_sales") += mutableMapOf<String, Any?>("id" to 901L, "patient_id" to 1L, "sender_id" to 1L, "package_id" to 1L, "status" to "paid",
            "has_activated" to 1L, "expire_date" to "2099-12-31", "package_code" to "HC0901")
        @Suppress("UNCHECKED_CAST")
        (run.table("packages").single { it["id"].toString() == "1" }["services"] as List<MutableMap<String, Any?>>).first()
            .putAll(mapOf("payment_type" to "CREDIT", "discount_amount" to 20, "discount_type" to "PERCENTAGE"))
        run.signIn()
        val (host, payment) = chosenDoctorPaymentStep("11:00 AM - 11:30 AM", "ONLINE")

        // Payment Type lists the package and Other; the package shows its services, the first one chosen and marked.
        payment.binding.tvPaymentMethod.performClick()
        val types = run.await { payment.binding.rvPaymentType.takeIf { it.childCount == 2 } }
        tap(types, types.getChildAt(0))
        val services = payment.binding.rvService
        run.await {
            services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            services.layout(0, 0, 1080, services.measuredHeight)
            services.takeIf { it.isShown && it.childCount == 2 }
        }
        assertTrue(services.getChildAt(0).findViewById<android.widget.RadioButton>(R.id.rb_service).isChecked)
        assertEquals("Your package credit pays 20% of Doctor visit; 8,000 MMK is left to pay.",
            run.await { payment.binding.tvPartialPayment.takeIf { it.isShown }?.text?.toString() })

        // The package pays: no payment page, the booking is paid by it and its summary shows.
        payment.binding.layoutTnc.cbAcceptTnc.performClick()
        payment.binding.btnBookNow.performClick()
        val summary = run.await { host.screen as? AppointmentPaymentSuccessFragment }
        assertNull(shadowOf(host).nextStartedActivityForResult)
        assertEquals(listOf("online", "paid", "HC0901"), listOf("type", "payment_status", "package_code").map { run.table("appointments").last()[it].toString() })
        // The summary names the package, its share and code, the fee and what the package took off, and what is left; a
        // CREDIT share shows its receive type in place of a payment method.
        assertEquals(listOf("Basic Health Check", "2000", "HC0901", "CREDIT", "10,000 MMK", "2,000 MMK", "8,000 MMK"), with(summary.binding!!) {
            listOf(tvPayment, tvDiscount, paymentDetail.tvPackageIdContent, paymentDetail.tvPaymentTypeContent, paymentDetail.tvPaidAmountContent,
                paymentDetail.tvDiscountAmountContent, tvAmount, tvPay).filter { it.isShown }.map { it.text.toString() } })
    }

    /**
     * The chosen-doctor payment step as the form hands it doctor 1 (user 201, fee 10000) on 2030-01-10 at [time], of [type]: the doctor as
     * the form loaded it from the backend, and its speciality id as the booking's EMR speciality (OnlineAppointmentParts).
     */
    private fun chosenDoctorPaymentStep(time: String, type: String): Pair<NavHostActivity, AppointmentPaymentMethodFragment> {
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_booking_nav_graph, bundleOf("doctor_appointment_type" to DoctorAppointmentType.Online, "doctor_id" to 1L))
        val doctor = run.await { (host.screen as? OnlineAppointmentFragment)?.doctorDetail }
        val (from, to) = time.split(" - ")
        val booking = OnlineInPersonAppointmentUiData("1", "Aye Aye", "HRN-1", doctor.specialityId, doctor, Facility("501", "", "Central Clinic", "10 Pyay Road"), time,
            from, to, type, "Check-up", "2030-01-10", emptyList(), attachmentIds = emptyList(), interval = 30, emrFacilityId = 501L)
        host.navController.navigate(R.id.appointmentPaymentMethodFragment, bundleOf("my_package_ui_data" to null, "appointment" to booking))
        return host to run.await { host.screen as? AppointmentPaymentMethodFragment }
    }

    @Test
    fun aBookingTheBackendRefusesEndsOnTheFailScreenWithItsReason() {
        run.signIn()
        // An in-person booking (no payment method needed) at a time the doctor has no slot.
        val (host, payment) = chosenDoctorPaymentStep("12:00 PM - 12:30 PM", "INPERSON")
        payment.binding.layoutTnc.cbAcceptTnc.performClick()
        payment.binding.btnBookNow.performClick()

        val fail = run.await { host.screen as? dev.quatavel.heal.features.appointment.create.onlineinperson.PaymentOrAppointmentFailFragment }
        assertEquals("There is no time slot at 2030-01-10 12:00:00.", fail.binding.tvMessage.text.toString())
    }

    /** A tap on [row] of [list], as a finger gives it (the selection trackers select on taps). */
    private fun tap(list: RecyclerView, row: View) {
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun anOnDemandBookingGoesThroughSymptomsAndThePaymentPageAndIsConfirmedOnceTheInvoiceIsPaid() {
        run.signIn()
        val host = run.open(R.id.ondemand_booking_nav_graph)
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_specialist)?.getChildAt(0) }.performClick()
        val form = run.await { host.screen as? OnDemandFragment }
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it.isNotEmpty() } } // the first free slot, chosen
        // The second slot, picked from the time sheet (its 500 ms debounce passed), stays chosen through the symptoms screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        form.binding.tvTimeSlot.performClick()
        run.await { form.childFragmentManager.fragments.filterIsInstance<TimeSlotBottomSheetDialog>().firstOrNull()?.view as? android.view.ViewGroup }
            .getChildAt(1).performClick()

        form.binding.llNorneVia.performClick()
        val symptoms = run.await { host.screen as? NorneViaFragment }
        val list = run.await { symptoms.binding.rvNorneVia.takeIf { it.childCount > 0 } }
        tap(list, list.getChildAt(0))
        symptoms.binding.btnDone.performClick()
        val back = run.await { (host.screen as? OnDemandFragment)?.takeIf { it.view != null } }
        assertEquals("Fever", run.await { back.binding.tvNorneVia.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("2:15 PM - 2:30 PM", back.binding.tvTimeSlot.text.toString())

        back.binding.layoutTnc.cbTermsAndConditions.performClick()
        back.binding.btnContinue.performClick()
        val payment = run.await { host.screen as? PaymentMethodForOnDemandFragment }
        // The terms and consent-form links open their screens.
        payment.binding.layoutTnc.textView1.performClick()
        run.await { host.screen as? TermsAndConditionsFragment }
        host.navController.popBackStack()
        run.await { payment.view?.takeIf { host.screen === payment } }
        payment.binding.layoutTnc.tertiaryView.performClick()
        run.await { host.screen as? ConsentFormFragment }
        host.navController.popBackStack()
        run.await { payment.view?.takeIf { host.screen === payment } }
        otherThenFirstMethod(payment)
        payment.binding.layoutTnc.primaryView.performClick()
        payment.binding.btnBookNow.performClick()

        val page = run.await { shadowOf(host).nextStartedActivityForResult }.intent
        assertEquals(PaymentWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("wave", page.getStringExtra("payment_extra_payment_method"))
        val booked = run.table("appointments").single { it["id"].toString() == page.getLongExtra("payment_extra_appointment_id", 0).toString() }
        assertEquals(listOf("1", "ondemand", "2030-01-10", "14:15:00", "Fever", "unpaid"),
            listOf("patient_id", "type", "appointment_date", "from_time", "health_problem", "payment_status").map { booked[it].toString() })

        // The payment page makes the invoice, which stays unpaid until the test's own "paid" call; then the page reaches its result.
        payOnItsPage(host, page, booked)

        // A plain payment (no coupon): its method and amounts, nothing off, on the success screen and the detail.
        val success = run.await { host.screen as? AppointmentSuccessFragment }
        assertEquals("paid", booked["payment_status"])
        assertEquals(listOf("wave", "8,000 MMK", "0 MMK", "8,000 MMK"), with(success.binding!!.paymentDetail) {
            listOf(success.binding!!.tvPay, tvPaidAmountContent, tvDiscountAmountContent, tvTotalAmountContent).map { it.text.toString() } })
        // The card stands first and no higher than its rows, so they are drawn above it.
        with(success.binding!!.paymentDetail) { assertEquals(listOf(cvPaymentDetail, 0f), listOf((root as android.view.ViewGroup).getChildAt(0), tvTotalAmountContent.z - cvPaymentDetail.z)) }
        assertEquals(listOf("wave", "8,000 MMK", "0 MMK", "8,000 MMK"), paymentOnDetail(host, booked["id"]))
    }

    @Test
    fun aSlotPickedAfterComingBackFromThePaymentPageStaysShownThroughTheSymptomsScreen() {
        run.signIn()
        val host = run.open(R.id.ondemand_booking_nav_graph)
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_specialist)?.getChildAt(0) }.performClick()
        val form = run.await { host.screen as? OnDemandFragment }
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it.isNotEmpty() } } // the first free slot, chosen
        form.binding.llNorneVia.performClick()
        val symptoms = run.await { host.screen as? NorneViaFragment }
        val list = run.await { symptoms.binding.rvNorneVia.takeIf { it.childCount > 0 } }
        tap(list, list.getChildAt(0))
        symptoms.binding.btnDone.performClick()
        val filled = run.await { (host.screen as? OnDemandFragment)?.takeIf { it.view != null && it.binding.tvNorneVia.text.isNotEmpty() } }
        filled.binding.layoutTnc.cbTermsAndConditions.performClick()
        filled.binding.btnContinue.performClick()
        run.await { host.screen as? PaymentMethodForOnDemandFragment }

        // Back on the form from the payment page, the second slot is picked (its 500 ms debounce passed).
        host.navController.popBackStack()
        val back = run.await { (host.screen as? OnDemandFragment)?.takeIf { it.view != null } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        back.binding.tvTimeSlot.performClick()
        run.await { back.childFragmentManager.fragments.filterIsInstance<TimeSlotBottomSheetDialog>().firstOrNull()?.view as? android.view.ViewGroup }
            .getChildAt(1).performClick()
        assertEquals("2:15 PM - 2:30 PM", back.binding.tvTimeSlot.text.toString())

        // A visit to the symptoms screen keeps that slot shown, as it is the one booked.
        back.binding.llNorneVia.performClick()
        run.await { host.screen as? NorneViaFragment }.binding.btnDone.performClick()
        val again = run.await { (host.screen as? OnDemandFragment)?.takeIf { it.view != null } }
        assertEquals("2:15 PM - 2:30 PM", again.binding.tvTimeSlot.text.toString())
    }

    @Test
    fun aPaymentPageThatReportsSuccessForAnUnpaidInvoiceEndsOnTheErrorScreen() {
        run.signIn()
        val host = run.open(R.id.ondemand_booking_nav_graph)
        // What the form hands the payment step for the pool's 14:00 slot.
        val form = OnDemandAppointmentUiData("Aye Aye", "1", "Fever", "1", "2:00 PM - 2:15 PM", "2:00 PM", "2:15 PM", "ONDEMAND", reasonForVisit = "",
            appointmentDate = "2030-01-10", attachments = emptyList(), interval = 15, emrFacilityId = 501L, attachmentIds = emptyList())
        host.navController.navigate(R.id.paymentMethodForOnDemandFragment, bundleOf("onDemandType" to OnDemandType.GP, "appointment" to form))
        val payment = run.await { host.screen as? PaymentMethodForOnDemandFragment }
        otherThenFirstMethod(payment)
        payment.binding.layoutTnc.primaryView.performClick()
        payment.binding.btnBookNow.performClick()
        val page = run.await { shadowOf(host).nextStartedActivityForResult }.intent

        // The page opens its invoice and reports success though nothing paid it: the backend refuses to confirm (402).
        val billing = Robolectric.buildActivity(PaymentWebViewActivity::class.java, page).setup()
        val web = run.await { billing.get().getBinding().webView.takeIf { shadowOf(it).lastLoadedUrl != null } }
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, run.backend.baseUrl() + "payment/result/frontend?status=paid", false)
        shadowOf(host).receiveResult(page, shadowOf(billing.get()).resultCode, shadowOf(billing.get()).resultIntent)

        // (The app maps a refusal other than a 400 to its general message.)
        val error = run.await { host.screen as? ShowErrorFragment }
        assertEquals(listOf("Payment unsuccessful", "Something went wrong. Please try again."),
            listOf(R.id.tv_error_title, R.id.tv_body_message).map { error.requireView().findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun attachmentsUploadedAndDeletedOnTheDetailShowAtOnceAndAPickPastFiveIsRefusedAloud() {
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Upcoming))
        val detail = run.await { host.screen as? AppointmentDetailFragment }
        run.await { detail.binding.tvDate.text.toString().takeIf { it.isNotEmpty() } }
        val stored = { (run.table("appointments").single { it["id"].toString() == "1" }["attachments"] as List<*>).size }
        val shown = detail.binding.rvScreenshots
        // Several images picked from the gallery through the attachment sheet, as the document picker returns them.
        fun pick(vararg names: String) {
            detail.binding.llAttachment.performClick()
            run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.rl_upload_photo) }.performClick()
            val picker = run.await { shadowOf(host).nextStartedActivityForResult }
            val uris = names.map { android.net.Uri.fromFile(java.io.File(run.context.cacheDir, it).apply { writeBytes(byteArrayOf(1, 2, 3)) }) }
            val clip = android.content.ClipData.newRawUri("", uris.first()).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
            shadowOf(host).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().apply { clipData = clip })
        }

        pick("a.jpg", "b.jpg")
        run.await { shown.takeIf { it.adapter!!.itemCount == 2 && it.childCount == 2 } }
        assertEquals(2, stored())

        // The first one's remove, confirmed (its 500 ms debounce passed).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        shown.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
        run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_confirm) }.performClick()
        run.await { shown.takeIf { it.adapter!!.itemCount == 1 && it.childCount == 1 && stored() == 1 } }

        // Five more would make six: the screen refuses them before sending any, and says so.
        pick("c.jpg", "d.jpg", "e.jpg", "f.jpg", "g.jpg")
        val refusal = "1 images have been selected!. Only up to five attachments are allowed."
        run.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == refusal } }
        assertEquals(listOf(1, 1), listOf(stored(), shown.adapter!!.itemCount))
    }

    /** The on-demand payment step's Payment Type, then Other (after the patient's packages), then the first payment method (WAVE). */
    private fun otherThenFirstMethod(payment: PaymentMethodForOnDemandFragment) {
        payment.binding.tvPaymentMethod.performClick()
        val types = run.await { payment.binding.rvPaymentType.takeIf { it.childCount > 0 } }
        tap(types, types.getChildAt(types.childCount - 1))
        val methods = run.await { payment.binding.rvPaymentMethod.takeIf { it.isShown && it.childCount > 0 } }
        tap(methods, methods.getChildAt(0))
        run.await { methods.getChildAt(0)?.findViewById<android.widget.RadioButton>(R.id.rb_pay)?.takeIf { it.isChecked } }
    }

    @Test
    fun aPackageServiceThatPaysPartOfAnOnDemandBookingShowsThePartialPaymentNote() {
        // The patient holds a bought Basic Health Check whose doctor visit pays 20 % (a CREDIT service).
        val (_, payment) = onDemandPackageStep("CREDIT", 20)
        assertTrue(payment.binding.rvService.getChildAt(0).findViewById<android.widget.RadioButton>(R.id.rb_service).isChecked)
        assertEquals("Your package pays 20% of Doctor visit.",
            run.await { payment.binding.tvPartialPayment.takeIf { it.isShown }?.text?.toString() })
    }

    /**
     * The on-demand payment step of a patient holding a bought Basic Health Check whose doctor visit pays [percent] % under
     * [paymentType]: Payment Type lists the package and Other; the package shows its services, the first one chosen.
     */
    private fun onDemandPackageStep(paymentType: String, percent: Int): Pair<NavHostActivity, PaymentMethodForOnDemandFragment> {
        run.table("package_sales") += mutableMapOf<String, Any?>("id" to 901L, "patient_id" to 1L, "sender_id" to 1L, "package_id" to 1L, "status" to "paid",
            "has_activated" to 1L, "expire_date" to "2099-12-31", "package_code" to "HC0901")
        @Suppress("UNCHECKED_CAST")
        (run.table("packages").single { it["id"].toString() == "1" }["services"] as List<MutableMap<String, Any?>>).first()
            .putAll(mapOf("payment_type" to paymentType, "discount_amount" to percent, "discount_type" to "PERCENTAGE"))
        run.signIn()
        val host = run.open(R.id.ondemand_booking_nav_graph)
        val form = OnDemandAppointmentUiData("Aye Aye", "1", "Fever", "11", "2:00 PM - 2:15 PM", "2:00 PM", "2:15 PM", "ONDEMAND", reasonForVisit = "",
            appointmentDate = "2030-01-10", attachments = emptyList(), interval = 15, emrFacilityId = 501L, attachmentIds = emptyList())
        host.navController.navigate(R.id.paymentMethodForOnDemandFragment, bundleOf("onDemandType" to OnDemandType.GP, "appointment" to form))
        val payment = run.await { host.screen as? PaymentMethodForOnDemandFragment }
        payment.binding.tvPaymentMethod.performClick()
        val types = run.await { payment.binding.rvPaymentType.takeIf { it.childCount == 2 } }
        tap(types, types.getChildAt(0))
        // (The service list, shown while the type list lays out, is laid out here as a frame would.)
        val services = payment.binding.rvService
        run.await {
            services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            services.layout(0, 0, 1080, services.measuredHeight)
            services.takeIf { it.isShown && it.childCount == 2 }
        }
        return host to payment
    }

    @Test
    fun aPackageServiceThatPaysAShareInCashLeavesTheOnDemandBookingUnpaidAndItsPageInvoicesTheRest() {
        // The doctor visit pays 40 % and leaves the rest to a payment method (a service that is not CREDIT).
        val (host, payment) = onDemandPackageStep("CASH", 40)
        assertEquals("Your package pays 40% of Doctor visit.",
            run.await { payment.binding.tvPartialPayment.takeIf { it.isShown }?.text?.toString() })
        // The rest is paid with a method: the first (WAVE), on the booking's payment page.
        val methods = run.await { payment.binding.rvPaymentMethod.takeIf { it.isShown && it.childCount > 0 } }
        tap(methods, methods.getChildAt(0))
        run.await { methods.getChildAt(0)?.findViewById<android.widget.RadioButton>(R.id.rb_pay)?.takeIf { it.isChecked } }
        payment.binding.layoutTnc.primaryView.performClick()
        payment.binding.btnBookNow.performClick()

        // The booking stays unpaid; its invoice is the 8,000 MMK on-demand fee less the package's 40 %.
        val page = run.await { shadowOf(host).nextStartedActivityForResult }.intent
        val booked = run.table("appointments").single { it["id"].toString() == page.getLongExtra("payment_extra_appointment_id", 0).toString() }
        assertEquals("unpaid", booked["payment_status"])
        Robolectric.buildActivity(PaymentWebViewActivity::class.java, page).setup()
        assertEquals(4800L, run.await { run.table("payments").lastOrNull { it["ref_id"].toString() == booked["id"].toString() } }["amount"])
    }

    @Test
    fun aBoughtPackageServiceThatCoversAnOnDemandBookingBooksItPaidWithoutThePaymentPage() {
        // The patient holds a bought Basic Health Check, whose doctor visit (one use) it pays in full.
        run.table("package_sales") += mutableMapOf<String, Any?>("id" to 901L, "patient_id" to 1L, "sender_id" to 1L, "package_id" to 1L, "status" to "paid",
            "has_activated" to 1L, "expire_date" to "2099-12-31", "package_code" to "HC0901", "facility_id" to 1L, "is_corporate_sale" to 0L, "sale_date" to "2026-01-05")
        run.signIn()
        val host = run.open(R.id.ondemand_booking_nav_graph)
        val form = OnDemandAppointmentUiData("Aye Aye", "1", "Fever", "11", "2:00 PM - 2:15 PM", "2:00 PM", "2:15 PM", "ONDEMAND", reasonForVisit = "",
            appointmentDate = "2030-01-10", attachments = emptyList(), interval = 15, emrFacilityId = 501L, attachmentIds = emptyList())
        host.navController.navigate(R.id.paymentMethodForOnDemandFragment, bundleOf("onDemandType" to OnDemandType.GP, "appointment" to form))
        val payment = run.await { host.screen as? PaymentMethodForOnDemandFragment }
        payment.binding.tvPaymentMethod.performClick()
        val types = run.await { payment.binding.rvPaymentType.takeIf { it.childCount == 2 } }
        tap(types, types.getChildAt(0))
        val services = payment.binding.rvService
        run.await {
            services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            services.layout(0, 0, 1080, services.measuredHeight)
            services.takeIf { it.isShown && it.childCount == 2 }
        }
        payment.binding.layoutTnc.primaryView.performClick()
        payment.binding.btnBookNow.performClick()

        val success = run.await { host.screen as? AppointmentSuccessFragment }
        assertNull(shadowOf(host).nextStartedActivityForResult)
        val booked = run.table("appointments").last()
        assertEquals(listOf("1", "ondemand", "paid", "HC0901"), listOf("patient_id", "type", "payment_status", "package_code").map { booked[it].toString() })
        // Its receipt names the package and what it paid: the whole on-demand fee.
        assertEquals(listOf("Basic Health Check", "8,000 MMK", "0 MMK"),
            listOf(R.id.tv_payment, R.id.tv_discount_amount, R.id.tv_total_amount).map { success.requireView().findViewById<TextView>(it).text.toString() })
        // Its package row names the code of the bought package that paid it.
        assertEquals("HC0901", success.requireView().findViewById<TextView>(R.id.tv_package_id).takeIf { it.isShown }?.text.toString())

        // The booking took that use: the package's detail in my packages shows none left of the doctor visit.
        val mine = run.open(R.id.my_package_nav_graph)
        /** The row of [list] (laid out as a frame would) whose [id] text is [text]. */
        fun row(list: Int, id: Int, text: String) = run.await {
            val rows = mine.findViewById<RecyclerView>(list) ?: return@await null
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 1080, rows.measuredHeight)
            rows.children.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        }
        row(R.id.rv_my_package, R.id.tv_package_name, "Basic Health Check").performClick()
        val visit = row(R.id.rv_package_info, R.id.tv_service_name, "Doctor visit")
        assertEquals("0", visit.findViewById<TextView>(R.id.tv_remaining_frequency).text.toString())
    }

    @Test
    fun aRescheduleFromTheDetailMovesTheAppointmentToTheChosenSlotAndRecordsWhereItWas() {
        // Appointment 1 was paid on its payment page with WAVE.
        run.table("appointments").single { it["id"].toString() == "1" }["payment_status"] = "paid"
        run.table("payments") += mutableMapOf<String, Any?>("id" to 95L, "kind" to "appointment", "ref_id" to 1L, "payment_method" to "wave", "status" to "paid",
            "invoice_id" to "INV-95", "transaction_id" to "TX-95", "amount" to 10000L, "original_amount" to 10000L, "discount" to 0L, "paid_at" to "2025-01-05 10:05:00")
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Upcoming))
        val detail = run.await { host.screen as? AppointmentDetailFragment }
        val reschedule0 = run.await { detail.binding.btnReschedule.takeIf { it.isShown } }
        // The button takes a click once the device has been up for its 2 s debounce (the test clock starts near 0).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        reschedule0.performClick()
        val reschedule = run.await { host.screen as? OnlineInPersonRescheduleFragment }

        reschedule.binding.tvAppointmentDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2030, 0, 10)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.await { reschedule.viewModel.timeslots.value?.takeIf { it.isNotEmpty() } }
        reschedule.binding.tvTimeSlot.performClick()
        val slots = run.await {
            (reschedule.childFragmentManager.findFragmentByTag("Search List Dialog") as? DialogFragment)?.dialog
                ?.findViewById<RecyclerView>(R.id.rv_search_list)?.takeIf { it.childCount > 0 }
        }
        tap(slots, slots.getChildAt(0))
        assertEquals("11:00 AM - 11:30 AM", run.await { reschedule.binding.tvTimeSlot.text.toString().takeIf { it.isNotEmpty() } })
        // The reason is typed by keys into the note a finger touched.
        assertTrue(run.touch(reschedule.binding.etNote))
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Cough again".toCharArray()).forEach { reschedule.binding.etNote.rootView.dispatchKeyEvent(it) }
        (reschedule.binding.checkboxLayout.checkBox as CheckBox).performClick()
        assertTrue(run.touch(reschedule.binding.btnContinue))

        // The rescheduled appointment's payment shows its invoice, transaction, total and the reason typed.
        val done = run.await { (host.screen as? RescheduledAppointmentFragment)?.view?.takeIf { it.findViewById<TextView>(R.id.tv_invoice).text.isNotEmpty() } }
        assertEquals(listOf("INV-95", "TX-95", "10000 MMK", "Cough again"), listOf(R.id.tv_invoice, R.id.tv_transaction_id, R.id.tv_total_amount, R.id.tv_reason)
            .map { done.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        val moved = run.table("appointments").single { it["id"].toString() == "1" }
        assertEquals("2030-01-10 11:00:00", "${moved["appointment_date"]} ${moved["from_time"]}")
        assertTrue(((moved["history"] as List<*>).single() as Map<*, *>)["from_time"].toString().startsWith("09:00"))
    }

    @Test
    fun aRescheduledAppointmentThatCannotBeLoadedSaysWhy() {
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Upcoming))
        run.await { host.screen as? AppointmentDetailFragment }
        // An appointment the backend does not hold.
        host.navController.navigate(R.id.rescheduledAppointmentFragment, bundleOf("appointmentId" to 999L))
        assertEquals("Unknown appointments id 999", run.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { host.screen is RescheduledAppointmentFragment } })
    }

    @Test
    fun aDoctorsCallOnTheUsersPusherChannelShowsTheCallDialogWhoseAcceptJoinsTheRoomWhereMuteAndCameraOffWorkAndWhoseRejectReportsIt() {
        shadowOf(run.context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        run.await { host.appointmentDetailViewModel.appStatus.isPusherConnected.takeIf { it } }
        // The doctor calls: the backend's Pusher stand-in sends new.videocall on user 101's channel, after a call whose
        // room the backend refused a token for. (That refusal goes back into the view model's call collector as a null, the
        // first commit's own flow; a call arriving in that moment races it, so the doctor calls once the null is taken.)
        // The refused call's dialog, with no room to join, takes the reject, which reports it.
        val logged = java.util.concurrent.ConcurrentLinkedQueue<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        try {
            run.backend.pushEvent("private-comm.101", "new.videocall", """{"userId":"101","name":"Dr Nobody","avatar":"","roomName":"appointment-999","doctorId":"11","appointmentId":1}""")
            run.await { logged.firstOrNull { it == "Channel Event null" } }
        } finally {
            Timber.uproot(tree)
        }
        val callDialog = { run.await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_accept_call) != null } } }
        callDialog().findViewById<View>(R.id.btn_reject_call).performClick()
        run.await { run.table("appointments").single { it["id"].toString() == "1" }["call_rejected_at"] }
        val call = """{"userId":"101","name":"Dr Min Min","avatar":"","roomName":"appointment-1","doctorId":"11","appointmentId":1}"""
        assertEquals(1, run.backend.pushEvent("private-comm.101", "new.videocall", call))
        val accept = callDialog().findViewById<View>(R.id.btn_accept_call)
        run.await { accept.takeIf { it.hasOnClickListeners() } } // once the room token for the call has come
        assertEquals("Dr Min Min", callDialog().findViewById<TextView>(R.id.tv_caller_name).text.toString())
        accept.performClick()

        val started = run.await { shadowOf(host).nextStartedActivity }
        assertEquals(VideoCallActivity::class.java.name, started.component!!.className)
        val params = started.getSerializableExtra("extra_video_call_data") as TwilioParams
        assertEquals(listOf(true, 1L), listOf(params.isFromPusherEvent, params.appointmentId))
        assertTrue(params.accessToken.startsWith("room-1-patient-1-"))
        // The accepted call joins its room (Twilio's stand-in) with that token 2 s after it opens; mute and camera off turn the local tracks off.
        val callScreen = Robolectric.buildActivity(VideoCallActivity::class.java, started).setup().get()
        fun <T> callField(name: String) = VideoCallActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(callScreen) as T
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val room = run.await { callField<Room?>("room")?.takeIf { it.state == Room.State.CONNECTED } }
        assertEquals(listOf(params.roomName, params.accessToken), listOf(room.name, room.accessToken))
        callScreen.binding.btnMute.performClick()
        callScreen.binding.btnCameraOnOff.performClick()
        assertEquals(listOf(false, false), listOf(callField<LocalAudioTrack>("localAudioTrack").isEnabled, callField<LocalVideoTrack>("localVideoTrack").isEnabled))

        // A next doctor's call, for another appointment, shows its own caller and its accept joins that appointment's room.
        run.table("appointments") += mutableMapOf<String, Any?>("id" to 950L, "patient_id" to 1L, "doctor_id" to 3L)
        run.backend.pushEvent("private-comm.101", "new.videocall", """{"userId":"101","name":"Dr Hla Hla","avatar":"","roomName":"appointment-950","doctorId":"13","appointmentId":950}""")
        run.await { callDialog().findViewById<TextView>(R.id.tv_caller_name).takeIf { it.text.toString() == "Dr Hla Hla" } }
        callDialog().findViewById<View>(R.id.btn_accept_call).performClick()
        assertEquals(950L, (run.await { shadowOf(host).nextStartedActivity }.getSerializableExtra("extra_video_call_data") as TwilioParams).appointmentId)

        // Once a call's room token has come, its reject (the first commit's DialogClickListener2) closes the dialog; no call starts.
        run.backend.pushEvent("private-comm.101", "new.videocall", call)
        run.await { callDialog().findViewById<TextView>(R.id.tv_caller_name).takeIf { it.text.toString() == "Dr Min Min" } }
        val last = callDialog()
        last.findViewById<View>(R.id.btn_reject_call).performClick()
        assertEquals(listOf(false, null), listOf(last.isShowing, shadowOf(host).nextStartedActivity))
    }

    @Test
    fun aNoChargeCouponBooksTheOnDemandAppointmentPaidWithoutThePaymentPageAndTheSuccessScreenShowsTheCoupon() {
        // A no-charge appointment coupon (the coupon part's seed has none).
        run.table("coupon_batches") += mutableMapOf("id" to 90L, "benefit_type" to "amount", "value_number" to "0", "discount_item_type" to "APPOINTMENT",
            "batch_name_en" to "Free visit", "batch_name_mm" to "Free visit", "description_en" to "A free visit.", "description_mm" to "A free visit.",
            "value_unit" to "MMK", "coupon_type" to "public",
            "effective_date" to "2024-01-01", "expiration_date" to "2099-12-31", "applicable_ids" to emptyList<Any>(), "redeem_limit" to 10L,
            "redeem_limit_per_user" to 1L, "no_charge" to 1L, "status" to "active", "couponcondition" to mapOf<String, Any?>("id" to 90L, "coupon_batch_id" to 90L, "patient_type" to "all", "appointment_type" to null, "speciality_id" to null))
        run.table("coupons") += mutableMapOf("id" to 90L, "coupon_batch_id" to 90L, "code" to "FREEVISIT", "patient_id" to null, "type" to "public", "is_redeemed" to 0L,
            "limit_status" to "limited", "visibility_status" to "show", "status" to "active", "created_at" to "2024-01-01 09:00:00", "updated_at" to "2024-01-01 09:00:00")
        run.signIn()
        val host = run.open(R.id.ondemand_booking_nav_graph)
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_specialist)?.getChildAt(0) }.performClick()
        val form = run.await { host.screen as? OnDemandFragment }
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it.isNotEmpty() } }
        form.binding.llNorneVia.performClick()
        val symptoms = run.await { host.screen as? NorneViaFragment }
        val list = run.await { symptoms.binding.rvNorneVia.takeIf { it.childCount > 0 } }
        tap(list, list.getChildAt(0))
        symptoms.binding.btnDone.performClick()
        val back = run.await { (host.screen as? OnDemandFragment)?.takeIf { it.view != null } }
        run.await { back.binding.tvNorneVia.text.toString().takeIf { it.isNotEmpty() } }
        back.binding.layoutTnc.cbTermsAndConditions.performClick()
        back.binding.btnContinue.performClick()
        val payment = run.await { host.screen as? PaymentMethodForOnDemandFragment }

        // The coupon sheet checks the code with the backend (the booking names no doctor) and hands the coupon back;
        // no payment method is chosen.
        payment.binding.cardApplyCouponCode.performClick()
        val coupons = run.await {
            payment.parentFragmentManager.fragments.filterIsInstance<ApplyCouponModalFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ApplyCouponFragment>()?.firstOrNull()?.view
        }
        coupons.findViewById<android.widget.EditText>(R.id.ed_search).setText("FREEVISIT")
        coupons.findViewById<View>(R.id.btn_apply).performClick()
        run.await { payment.binding.tvCouponCode.text.toString().takeIf { it == "Free visit" } }
        payment.binding.layoutTnc.primaryView.performClick()
        payment.binding.btnBookNow.performClick()

        val success = run.await { host.screen as? AppointmentSuccessFragment }
        assertEquals("Free visit", success.requireView().findViewById<TextView>(R.id.tv_payment).text.toString())
        assertNull(shadowOf(host).nextStartedActivityForResult)
        val booked = run.table("appointments").last()
        assertEquals(listOf("1", "ondemand", "paid", "FREEVISIT"), listOf("patient_id", "type", "payment_status", "coupon_code").map { booked[it].toString() })
        // Its detail names the coupon that paid it all, with nothing left to pay.
        assertEquals(listOf("Free visit", "8000", "8,000 MMK", "8,000 MMK", "0 MMK"), paymentOnDetail(host, booked["id"]))
    }

    @Test
    fun aPaymentPageRecreatedByARotationOpensNoSecondPayment() {
        run.signIn()
        // The payment page for the seed's unpaid appointment 1, as the booking's payment step opens it.
        val page = android.content.Intent(run.context, PaymentWebViewActivity::class.java)
            .putExtra("payment_extra_payment_method", "wave").putExtra("payment_extra_appointment_id", 1L)
        val billing = Robolectric.buildActivity(PaymentWebViewActivity::class.java, page).setup()
        val first = run.await { shadowOf(billing.get().getBinding().webView).lastLoadedUrl }
        billing.recreate()
        // Time enough for a second request to reach the backend and its page to load.
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(20) }
        assertEquals(1, run.table("payments").count { it["ref_id"].toString() == "1" })
        assertEquals(first, shadowOf(billing.get().getBinding().webView).lastLoadedUrl)
    }

    @Test
    fun theAttachmentSheetOpenWhileTheDeviceTurnsIsClosedAndTheFormStays() {
        run.signIn()
        val main = Robolectric.buildActivity(NavHostActivity::class.java,
            android.content.Intent(run.context, NavHostActivity::class.java).putExtra("extra-destination-key", R.id.ondemand_booking_nav_graph)).setup()
        run.await { main.get().screen.view?.findViewById<RecyclerView>(R.id.rv_specialist)?.getChildAt(0) }.performClick()
        fun sheets() = (main.get().screen as OnDemandFragment).childFragmentManager.fragments.filterIsInstance<ChooseImageSourceBottomSheet>()
        run.await { main.get().screen as? OnDemandFragment }.binding.llAttachment.performClick()
        run.await { sheets().firstOrNull()?.view }
        // The device turns: the activity and its screens are built again; the sheet, whose choice had nowhere to go, closes.
        main.recreate()
        run.await { (main.get().screen as? OnDemandFragment)?.view }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, sheets().size)
    }

    @Test
    fun theSlotListOpenWhileTheDeviceTurnsIsClosedAndTheRescheduleStays() {
        run.signIn()
        val main = Robolectric.buildActivity(NavHostActivity::class.java,
            android.content.Intent(run.context, NavHostActivity::class.java).putExtra("extra-destination-key", R.id.navigation_book_page)).setup()
        main.get().navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Upcoming))
        val reschedule0 = run.await { (main.get().screen as? AppointmentDetailFragment)?.binding?.btnReschedule?.takeIf { it.isShown } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        reschedule0.performClick()
        val reschedule = run.await { main.get().screen as? OnlineInPersonRescheduleFragment }
        reschedule.selectDate("2030-01-10")
        run.await { reschedule.viewModel.timeslots.value?.takeIf { it.isNotEmpty() } }
        reschedule.binding.tvTimeSlot.performClick()
        run.await { (reschedule.childFragmentManager.findFragmentByTag("Search List Dialog") as? DialogFragment)?.dialog }
        // The device turns: the list, whose pick had nowhere to go, closes.
        main.recreate()
        val again = run.await { (main.get().screen as? OnlineInPersonRescheduleFragment)?.takeIf { it.view != null } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(again.childFragmentManager.findFragmentByTag("Search List Dialog"))
    }
}
