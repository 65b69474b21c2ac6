package dev.quatavel.heal.features.belmedex.detail.gift

import android.os.Looper
import android.view.View
import android.widget.EditText
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hbb20.CountryCodePicker
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.belmedex.PurchasePackageSuccessFragment
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.belmedex.detail.PackageDetailFragment
import dev.quatavel.heal.features.home.belmedex.PackageDetailFragment as HomePackageDetailFragment
import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftReceiverFragment
import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftHistoryFragment
import dev.quatavel.heal.features.mypackage.search.MyPackageDateRangeSheetFragment
import dev.quatavel.heal.features.mypackage.search.MyPackageSelectDateSheetFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftSearchFragment
import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment
import dev.quatavel.heal.features.payment.PackagePaymentWebViewActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.screen

/** Gifts from the sale package's detail, through the running app: giving a package to a user found by phone, and the gift history. */
@RunWith(RobolectricTestRunner::class)
class GiftScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Signs in, opens the detail of the sale package [packageId] ("Child Care Plan" unless told) and taps its gift button (shown to the
     * holder's own profile, whose relationship is "me").
     */
    private fun openGift(packageId: Long = 2L): Pair<NavHostActivity, PackageGiftFragment> {
        run.signIn()
        val host = run.open(R.id.navigation_book_page)
        host.navController.navigate(R.id.sale_package_detail_nav_graph, bundleOf("sale_package_id" to packageId))
        run.await { (host.screen as? PackageDetailFragment)?.takeIf { it.packageDetail != null }?.binding?.giftButton?.takeIf { it.isShown } }.performClick()
        return host to run.await { host.screen as? PackageGiftFragment }
    }

    /** On the receiver screen, its arrow and then the system Back each return to the gift [search] for good; its next finds him again. */
    private fun backToSearchAndOn(host: NavHostActivity, search: Int) = repeat(2) { time ->
        val receiver = host.screen
        if (time == 0) assertTrue(run.touch(receiver.requireView().findViewById(R.id.ib_back))) else host.onBackPressedDispatcher.onBackPressed()
        val settled = System.currentTimeMillis() + 1000
        run.await { Unit.takeIf { System.currentTimeMillis() > settled } }
        assertEquals(search, host.navController.currentDestination!!.id)
        assertTrue(run.touch(host.screen.requireView().findViewById(R.id.btn_next)))
        run.await<Fragment> { host.screen.takeIf { it !== receiver && host.navController.currentDestination!!.id != search } }
    }

    /**
     * On the gift search, twice: Next with an unknown phone shows one dialog, touched away by its OK; the history and the system
     * Back return to the search with no dialog again.
     */
    private fun unknownPhoneOnce(host: NavHostActivity) = repeat(2) {
        val search = host.navController.currentDestination!!.id
        val unknown = run.context.getString(R.string.lbl_not_registered_phone_number)
        fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == unknown }
        fun settle() = System.currentTimeMillis().let { start -> run.await { Unit.takeIf { System.currentTimeMillis() > start + 1000 } } }
        val screen = host.screen
        screen.requireView().findViewById<EditText>(R.id.ed_phone).setText("9420000077")
        assertTrue(run.touch(screen.requireView().findViewById(R.id.btn_next)))
        run.await { dialogs().firstOrNull() }
        settle()
        assertEquals(1, dialogs().size)
        assertTrue(run.touch(dialogs().single().findViewById(R.id.btn_try_again)))
        assertTrue(run.touch(screen.requireView().findViewById(R.id.ib_history)))
        run.await { host.screen.takeIf { it !== screen && it.view != null } }
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen.takeIf { it === screen && it.isResumed } }
        settle()
        assertEquals(listOf(search, 0), listOf(host.navController.currentDestination!!.id, dialogs().size))
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aGiftGoesOnlyToARegisteredPhoneAndIsTheReceiversOnceThePaymentPageIsPaid() {
        val (host, gift) = openGift()
        // The receiver's phone is a Myanmar number by default, as at login.
        assertEquals("+95", gift.requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus)
        unknownPhoneOnce(host)

        gift.binding.edPhone.setText("9420000002")
        gift.binding.nextButton.performClick()
        run.await { host.screen as? GiftReceiverFragment }
        backToSearchAndOn(host, R.id.packageGiftFragment)
        val receiver = run.await { host.screen as? GiftReceiverFragment }
        run.await { receiver.binding.tvReceiver.text.takeIf { it.endsWith("Ko Ko") } }
        receiver.binding.btnGiveNow.performClick()
        val purchase = run.await { host.screen as? PurchaseGiftPackageFragment }
        purchase.binding.btnPurchase.performClick()

        // The payment sheet: WAVE, then buy now; the payment page opens on the billing stand-in's link.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val methods = sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!
        run.await {
            methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            methods.layout(0, 0, 1080, 1920)
            methods.findViewHolderForAdapterPosition(1)
        }
        (methods.adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await { sheet.findViewById<View>(R.id.tv_alert)!!.takeIf { it.visibility != View.VISIBLE } ?: methods.takeIf { (it.adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.hasSelection() } }
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        val page = run.await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(PackagePaymentWebViewActivity::class.java.name, page.intent.component!!.className)
        val sale = run.table("package_sales").last()
        assertEquals(listOf("1", "pending"), listOf(sale["patient_id"].toString(), sale["status"]))

        val link = page.intent.getStringExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL)!!
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/payments/" + link.substringAfterLast('/') + "/paid")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        shadowOf(host).receiveResult(page.intent, 1000, null)
        run.await { R.id.purchasePackageSuccessFragment.takeIf { it == host.navController.currentDestination!!.id } }
        assertEquals(listOf("2", "paid", "1"), listOf(sale["patient_id"].toString(), sale["status"], sale["sender_id"].toString()))
        // Done on a gift's receipt (another's package: nothing to activate) leaves the paid purchase behind: the receiver step,
        // with no payment page again.
        run.await { (host.screen as? PurchasePackageSuccessFragment)?.takeIf { it.userId != 0L } }.requireView().findViewById<View>(R.id.btn_done).performClick()
        run.await { host.screen as? GiftReceiverFragment }
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun theGiftHistoryListsThePackagesGivenAndItsDateSheetFiltersThem() {
        run.table("gifts").add(mutableMapOf("id" to 9001L, "sender_id" to 1L, "receiver_id" to 2L, "package_id" to 2L, "sale_id" to 9000L,
            "amount" to 30000L, "created_at" to "2026-03-02T10:00:00.000000Z"))
        val (host, gift) = openGift()
        gift.binding.historyButton.performClick()
        val history = run.await { host.screen as? PackageGiftHistoryFragment }
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_history)
        val row = run.await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(true, row.texts().containsAll(listOf("Ko Ko", "Child Care Plan")))

        // The date sheet's "Last Month" keeps the gifts since the month before last began: not this one of March.
        val sheets = host.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager
        history.requireView().findViewById<View>(R.id.tv_date_filter).performClick()
        val options = run.await { sheets.fragments.firstOrNull { it is MyPackageSelectDateSheetFragment } as MyPackageSelectDateSheetFragment? }
        run.await { options.itemAdapter.selectionTracker }.select(1L)
        run.await { list.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals(run.context.getString(R.string.lbl_lastmonth), history.requireView().findViewById<TextView>(R.id.tv_date_filter).text.toString())
        // "Custom range" opens the range sheet.
        run.await { options.takeIf { it.dialog == null || !it.dialog!!.isShowing } }
        history.requireView().findViewById<View>(R.id.tv_date_filter).performClick()
        val again = run.await { sheets.fragments.firstOrNull { it is MyPackageSelectDateSheetFragment && it !== options } as MyPackageSelectDateSheetFragment? }
        run.await { again.itemAdapter.selectionTracker }.select(2L)
        val range = run.await { sheets.fragments.firstOrNull { it is MyPackageDateRangeSheetFragment } as MyPackageDateRangeSheetFragment? }
        // A range picked there (each date confirmed on its picker) and applied; "Custom range", chosen again, opens the range sheet again.
        var picked: androidx.fragment.app.Fragment? = null
        for (field in listOf(R.id.layout_from_date, R.id.layout_to_date)) {
            run.await { range.view }.findViewById<View>(field).performClick()
            val picker = run.await { range.childFragmentManager.findFragmentByTag("date_picker")?.takeIf { it !== picked } as androidx.fragment.app.DialogFragment? }
            run.await { picker.dialog?.findViewById<View>(com.google.android.material.R.id.confirm_button) }.performClick()
            picked = picker
        }
        range.requireView().findViewById<View>(R.id.btn_apply).performClick()
        run.await { history.requireView().findViewById<TextView>(R.id.tv_date_filter).text.toString().takeIf { it == run.context.getString(R.string.lbl_custom_range) } }
        run.await { again.takeIf { it.dialog == null || !it.dialog!!.isShowing } }
        history.requireView().findViewById<View>(R.id.tv_date_filter).performClick()
        val third = run.await { sheets.fragments.firstOrNull { it is MyPackageSelectDateSheetFragment && it !== options && it !== again } as MyPackageSelectDateSheetFragment? }
        run.await { third.itemAdapter.selectionTracker }.select(2L)
        run.await { sheets.fragments.firstOrNull { it is MyPackageDateRangeSheetFragment && it !== range } }
    }

    @Test
    fun theGiftHistoryDatesAGiftByTheDayItWasGivenWhereThePhoneIs() {
        // Given at 20:00 UTC on 2 March: on a phone in Yangon (UTC+06:30) that is 3 March.
        run.table("gifts").add(mutableMapOf("id" to 9001L, "sender_id" to 1L, "receiver_id" to 2L, "package_id" to 2L, "sale_id" to 9000L,
            "amount" to 30000L, "created_at" to "2026-03-02T20:00:00.000000Z"))
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Yangon"))
        try {
            val (host, gift) = openGift()
            gift.binding.historyButton.performClick()
            val history = run.await { host.screen as? PackageGiftHistoryFragment }
            val row = run.await { history.requireView().findViewById<RecyclerView>(R.id.rv_history).findViewHolderForAdapterPosition(0)?.itemView }
            assertEquals("03 Mar 2026", row.findViewById<TextView>(R.id.tv_date).text.toString())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theGiftHistorysLastWeekKeepsTheGiftsOfTheLastSevenDaysByTheirStampsInUtc() {
        // Stamped as the backend stamps gifts (UTC, microseconds): one of six days ago, one from five minutes before the week began.
        val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        val now = LocalDateTime.now(ZoneOffset.UTC)
        listOf(now.minusDays(6), now.minusDays(7).minusMinutes(5).withNano(999_999_000)).forEachIndexed { i, at ->
            run.table("gifts").add(mutableMapOf("id" to 9002L + i, "sender_id" to 1L, "receiver_id" to 2L, "package_id" to 2L, "sale_id" to 9000L,
                "amount" to 30000L, "created_at" to stamp.format(at)))
        }
        val (host, gift) = openGift()
        gift.binding.historyButton.performClick()
        val history = run.await { host.screen as? PackageGiftHistoryFragment }
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_history)
        run.await { list.adapter!!.itemCount.takeIf { it == 2 } }
        val sheets = host.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager
        history.requireView().findViewById<View>(R.id.tv_date_filter).performClick()
        val options = run.await { sheets.fragments.firstOrNull { it is MyPackageSelectDateSheetFragment } as MyPackageSelectDateSheetFragment? }
        run.await { options.itemAdapter.selectionTracker }.select(0L)
        run.await { list.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals(run.context.getString(R.string.lbl_lastweek), history.requireView().findViewById<TextView>(R.id.tv_date_filter).text.toString())
    }

    /** Signs in and gives home's Child Care Plan (its detail's gift button) to Ko Ko, found by his phone: its purchase step. */
    private fun homeGiftPurchase(backFirst: Boolean = false): Pair<NavHostActivity, HomePurchaseGiftFragment> {
        run.signIn()
        val host = run.open(R.id.home_nav_graph)
        val search = homeGiftSearch(host)
        if (backFirst) unknownPhoneOnce(host)
        search.binding.edPhone.setText("9420000002")
        search.binding.nextButton.performClick()
        if (backFirst) backToSearchAndOn(run.await { host.takeIf { it.screen is HomeGiftReceiverFragment } }, R.id.homeGiftSearchFragment)
        val receiver = run.await { host.screen as? HomeGiftReceiverFragment }
        run.await { receiver.binding.tvReceiver.text.takeIf { it.endsWith("Ko Ko") } }
        receiver.binding.btnGiveNow.performClick()
        return host to run.await { (host.screen as? HomePurchaseGiftFragment)?.takeIf { it.view != null } }
    }

    /** Home's Child Care Plan on [host], its detail's gift button (shown to the holder's own profile) tapped: the gift search. */
    private fun homeGiftSearch(host: NavHostActivity): HomeGiftSearchFragment {
        run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_package)?.takeIf { it.adapter?.itemCount == 2 } }
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.rv_package)
        val row = run.await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1)
        }
        // The detail shows the gift button only if the screen has its user (relationship "me") when the detail answers,
        // as a device has it from its store long before the network's answer: the backend (which serves one request at
        // a time, under its lock) answers once the screen has its user.
        synchronized(run.backend) {
            row.itemView.performClick()
            run.await { (host.screen as? HomePackageDetailFragment)?.relationship?.takeIf { it.isNotEmpty() } }
        }
        val detail = run.await { (host.screen as? HomePackageDetailFragment)?.takeIf { it.packageDetail != null } }
        run.await { detail.requireView().findViewById<View>(R.id.btn_give_as_gift).takeIf { it.isShown } }.performClick()
        return run.await { host.screen as? HomeGiftSearchFragment }
    }

    @Test
    fun theHomeDetailsGiftFindsItsReceiverAndGoesOnToTheGiftsPurchase() {
        val (host, purchase) = homeGiftPurchase(backFirst = true)
        assertEquals(R.id.homePurchaseGiftFragment, host.navController.currentDestination!!.id)

        // Bought with WAVE through the payment page, the gift ends on its receipt and is Ko Ko's.
        purchase.binding.btnPurchase.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val methods = sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!
        run.await {
            methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            methods.layout(0, 0, 1080, 1920)
            methods.findViewHolderForAdapterPosition(1)
        }
        (methods.adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await { purchase.localPaymentMethod }
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        val page = run.await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(PackagePaymentWebViewActivity::class.java.name, page.intent.component!!.className)
        val link = page.intent.getStringExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL)!!
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/payments/" + link.substringAfterLast('/') + "/paid")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        shadowOf(host).receiveResult(page.intent, 1000, null)
        run.await { R.id.purchasePackageSuccessFragment2.takeIf { it == host.navController.currentDestination!!.id } }
        val sale = run.table("package_sales").last()
        assertEquals(listOf("2", "paid", "1"), listOf(sale["patient_id"].toString(), sale["status"], sale["sender_id"].toString()))
        // Back from the receipt leaves the paid purchase behind: the receiver step, with no payment page again.
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen as? HomeGiftReceiverFragment }
        assertNull(shadowOf(host).nextStartedActivityForResult)

        // The gift history (the gift search's history button) dates the gift by the day the backend recorded it.
        val given = run.table("gifts").last()["created_at"].toString()
        val again = run.open(R.id.home_nav_graph)
        homeGiftSearch(again).binding.historyButton.performClick()
        val history = run.await { (again.screen as? HomeGiftHistoryFragment)?.view?.findViewById<RecyclerView>(R.id.rv_history) }
        val row = run.await { history.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(LocalDate.parse(given.substring(0, 10)).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)),
            row.findViewById<TextView>(R.id.tv_date).text.toString())
    }

    /** A gift of the sale package [packageId] to Ko Ko (found by his phone): its purchase step. */
    private fun giftPurchase(packageId: Long): Pair<NavHostActivity, PurchaseGiftPackageFragment> {
        val (host, gift) = openGift(packageId)
        gift.binding.edPhone.setText("9420000002")
        gift.binding.nextButton.performClick()
        val receiver = run.await { host.screen as? GiftReceiverFragment }
        run.await { receiver.binding.tvReceiver.text.takeIf { it.endsWith("Ko Ko") } }
        receiver.binding.btnGiveNow.performClick()
        return host to run.await { host.screen as? PurchaseGiftPackageFragment }
    }

    /** On the payment sheet showing last: WAVE, then buy now. */
    private fun buyWithWave(purchase: PurchaseGiftPackageFragment) {
        val sheet = run.await { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        val methods = sheet.findViewById<RecyclerView>(R.id.rv_payment_method)!!
        run.await {
            methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            methods.layout(0, 0, 1080, 1920)
            methods.findViewHolderForAdapterPosition(1)
        }
        (methods.adapter as CommonBottomSheetAdapter<*, *>).selectionTracker.select(0L)
        run.await { purchase.selectedPaymentMethod }
        sheet.findViewById<View>(R.id.btn_buy_now)!!.performClick()
    }

    /** The server refused a second one of the package: the dialog asking to give it again, confirmed. */
    private fun giveAgain() = run.await { ShadowDialog.getLatestDialog().takeIf { it !is BottomSheetDialog && it.isShowing } }
        .findViewById<View>(R.id.btn_yes).performClick()

    /** The payment page opened next: the billing stand-in marks its invoice paid and the page returns; returns what it billed. */
    private fun pay(host: NavHostActivity): String {
        val page = run.await { shadowOf(host).nextStartedActivityForResult }.intent
        val link = page.getStringExtra(PackagePaymentWebViewActivity.EXTRA_PAYMENT_URL)!!
        val bill = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.string() }
        OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "_local/payments/" + link.substringAfterLast('/') + "/paid")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        shadowOf(host).receiveResult(page, 1000, null)
        run.await { R.id.purchasePackageSuccessFragment.takeIf { it == host.navController.currentDestination!!.id } }
        return bill
    }

    /** Ko Ko (patient 2) already holds a paid [packageId], so giving it to him again is asked about first. */
    private fun koKoHolds(packageId: Long) = run.table("package_sales").add(mutableMapOf("id" to 903L, "patient_id" to 2L, "sender_id" to 2L,
        "package_id" to packageId, "facility_id" to 1L, "status" to "paid", "sale_date" to LocalDate.now().toString(),
        "created_at" to LocalDate.now().toString() + " 09:00:00", "has_activated" to 0L, "is_corporate_sale" to 0L, "expire_date" to null,
        "package_code" to "HC000903", "payment" to null))

    /** The facility line's coupon list: [code] applied, back at [purchase] with it and its coupon sheet open. */
    private fun chooseCoupon(host: NavHostActivity, purchase: PurchaseGiftPackageFragment, code: String) =
        chooseCoupon(host, purchase, purchase.binding.tvFacility, code) { purchase.couponCode }

    private fun chooseCoupon(host: NavHostActivity, purchase: Any, line: View, code: String, applied: () -> String) {
        line.performClick()
        val coupons = run.await { host.screen as? ApplyCouponFragment }
        coupons.requireView().findViewById<EditText>(R.id.ed_search).setText(code)
        coupons.requireView().findViewById<View>(R.id.btn_apply).performClick()
        run.await { ShadowToast.getTextOfLatestToast() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        run.await { purchase.takeIf { host.screen === it && applied() == code } }
    }

    /** The coupon sheet showing last, other than [not]: its buy now. */
    private fun buyOnSheet(not: BottomSheetDialog? = null) = run.await { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== not && it.isShowing } }
        .also { it.findViewById<View>(R.id.btn_buy_now)!!.performClick() }

    /** The gift ended on [success] and its purchase is Ko Ko's, paid by patient 1 with the coupon. */
    private fun givenByCoupon(host: NavHostActivity, success: Int) {
        run.await { success.takeIf { it == host.navController.currentDestination!!.id } }
        val sale = run.table("package_sales").last()
        assertEquals(listOf("2", "paid", "1", "COUPON"), listOf(sale["patient_id"].toString(), sale["status"], sale["sender_id"].toString(),
            (sale["payment"] as Map<*, *>)["payment_method"]))
    }

    @Test
    fun aGiftWithACouponThatPaysItAllIsTheReceiversWithoutAPaymentPage() {
        val (host, purchase) = giftPurchase(2L)
        chooseCoupon(host, purchase, "PACKAGEFREE")
        buyOnSheet()
        givenByCoupon(host, R.id.purchasePackageSuccessFragment)
    }

    @Test
    fun aPackageTheReceiverHoldsIsGivenAgainWithACouponThatPaysItAllAndEndsOnItsReceipt() {
        koKoHolds(1L)
        val (host, purchase) = giftPurchase(1L)
        chooseCoupon(host, purchase, "PACKAGEFREE")
        val sheet = buyOnSheet()
        // "Buy Again", then the coupon's own sheet, whose buy settles it with the coupon alone.
        giveAgain()
        buyOnSheet(sheet)
        givenByCoupon(host, R.id.purchasePackageSuccessFragment)
    }

    @Test
    fun theHomeDetailsGiftWithACouponThatPaysItAllEndsOnItsReceipt() {
        val (host, purchase) = homeGiftPurchase()
        chooseCoupon(host, purchase, purchase.binding.tvFacility, "PACKAGEFREE") { purchase.couponCode }
        // The coupon sheet's buy makes the purchase; the payment sheet's buy settles it with the coupon alone.
        val sheet = buyOnSheet()
        buyOnSheet(sheet)
        givenByCoupon(host, R.id.purchasePackageSuccessFragment2)
    }

    @Test
    fun aGiftWhosePaymentPageFailsEndsOnTheFailScreen() {
        val (host, purchase) = giftPurchase(2L)
        purchase.binding.btnPurchase.performClick()
        buyWithWave(purchase)
        shadowOf(host).receiveResult(run.await { shadowOf(host).nextStartedActivityForResult }.intent, 2, null)
        run.await { R.id.purchasePackageFailFragment.takeIf { it == host.navController.currentDestination!!.id } }
    }

    @Test
    fun aPackageTheReceiverAlreadyHoldsIsGivenAgainOnceConfirmed() {
        koKoHolds(2L)
        val (host, purchase) = giftPurchase(2L)
        purchase.binding.btnPurchase.performClick()
        buyWithWave(purchase)
        giveAgain()
        pay(host)
    }

    @Test
    fun aGiftWithACouponIsPaidOnThePaymentPageAtItsDiscount() {
        val (host, purchase) = giftPurchase(1L)
        chooseCoupon(host, purchase, "HEALTH10")
        buyWithWave(purchase)
        val bill = pay(host)
        assertTrue(bill, bill.contains("Basic Health Check: 45000 MMK"))
    }

    @Test
    fun aPackageTheReceiverHoldsIsGivenAgainWithACouponThroughItsPaymentSheetAndPage() {
        koKoHolds(1L)
        val (host, purchase) = giftPurchase(1L)
        chooseCoupon(host, purchase, "HEALTH10")
        buyWithWave(purchase)
        // "Buy Again", then the coupon's own payment sheet; the rest is paid on the page.
        giveAgain()
        buyWithWave(purchase)
        val bill = pay(host)
        assertTrue(bill, bill.contains("Basic Health Check: 45000 MMK"))
    }

}
