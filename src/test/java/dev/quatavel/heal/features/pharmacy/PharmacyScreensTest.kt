/*
 * Runs the pharmacy screens inside the app through AppRun against the local backend, and checks
 * what the user sees: listings, detail pages, pickup and delivery forms and their dialogs. Each
 * test signs in, opens the pharmacy destination in a NavHostActivity, and moves between fragments
 * by tapping views, waiting with run.await until the expected screen or value is there. Helpers
 * read text, collect visible texts, check that a label sits left of its value on one line, switch
 * the orders pager to a tab and wait for its paging adapter, lay out a list to tap a row, and pick
 * an entry from a list dialog. Tests that place orders end by reading the order back from a tab or
 * from the backend's table.
 */
package dev.quatavel.heal.features.pharmacy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import androidx.core.view.isVisible
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailFragment
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import dev.quatavel.heal.features.pharmacy.listing.PharmacyFragment
import dev.quatavel.heal.features.pharmacy.listing.tab.current.CurrentPharmacyFragment
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyFragment
import dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryFragment
import dev.quatavel.heal.features.pharmacy.main.PharmacyMainFragment
import dev.quatavel.heal.features.pharmacy.pickup.PharmacyPickupFragment
import dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryFragment
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.screen

/** The pharmacy screens as the running app shows them, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class PharmacyScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The texts of the visible text views under this view. */
    private fun View.shownTexts(): List<String> = when {
        // Only this view's own visibility flag is checked; a group that is not VISIBLE drops its
        // whole subtree, so the walk stops there.
        visibility != View.VISIBLE -> emptyList()
        // Children are visited in index order, so the texts come back in layout order.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> listOfNotNull((this as? TextView)?.text?.toString())
    }

    /** Each value's row starts with its label's text, left of the value. */
    private fun View.assertLabels(vararg rows: Pair<Int, Int>) = rows.forEach { (id, label) ->
        val value = findViewById<View>(id)
        // The label is taken to be the first child of the value's parent, so each row must keep
        // its label first.
        val name = (value.parent as ViewGroup).getChildAt(0)
        assertEquals(run.context.getString(label), (name as? TextView)?.text?.toString())
        // Window coordinates of the label and the value; index 0 is x and index 1 is y.
        val (n, v) = listOf(name, value).map { IntArray(2).also(it::getLocationInWindow) }
        // The label must end at or before the value's left edge and share its top; a label at x 16
        // with width 120 needs the value at x 136 or more.
        assertTrue("${n.toList()} ${v.toList()}", n[0] + name.width <= v[0] && n[1] == v[1])
    }

    /** The orders tab at [position] of the pharmacy screen, once it lists something. */
    private inline fun <reified T : Fragment> NavHostActivity.tab(position: Int, adapter: (T) -> PagingDataAdapter<Pharmacy, *>): PagingDataAdapter<Pharmacy, *> {
        // Waits for the pharmacy listing to be the current screen, since the pager lives in its
        // view.
        val screen = run.await { screen as? PharmacyFragment }
        screen.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        // The tab is looked up by type among the listing's child fragments after the pager
        // switches.
        val tab = run.await { screen.childFragmentManager.fragments.firstOrNull { it is T } as T? }
        val list = adapter(tab)
        // Returns only once the adapter holds at least one item, so callers can read snapshot()
        // straight away.
        run.await { list.itemCount.takeIf { it > 0 } }
        return list
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Measures the list and lays it out in a 1000 by 2000 box so view holders exist for the
        // first rows; without them findViewHolderForAdapterPosition returns null and the !!
        // throws.
        measure(1000, 2000)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aDeliveredOrderIsListedInTheHistoryAndOpensItsDetail() {
        run.signIn()
        val host = run.open(R.id.pharmacyFragment)
        // Pager position 2 holds the history tab, whose paging adapter is read through
        // mPagingAdapter.
        val history = host.tab<PharmacyHistoryFragment>(2) { it.mPagingAdapter }
        assertTrue(run.clearOfMenu(host.screen.requireView().findViewById(R.id.tab_pharmacy)))  // the tabs start below the menu button
        // Only the delivered order PH-701 is in this patient's history on the backend.
        assertEquals(listOf("PH-701"), history.snapshot().items.map { it.orderId })
        (host.screen as PharmacyFragment).childFragmentManager.fragments.first { it is PharmacyHistoryFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_pharmacy_history).clickRow(0)
        // The detail screen is whatever replaces the listing after the tap.
        val detail = run.await { host.screen.takeIf { it !is PharmacyFragment } }.requireView()
        // The order number is filled in after loading, so the wait ends only on non-blank text.
        assertEquals("PH-701", run.await { detail.text(R.id.tv_order_no).takeIf { it.isNotBlank() } })
        assertEquals("No. 5, Pyay Road", detail.text(R.id.tv_location_address))
        // The labels show their strings, each medicine is one row (number, name, price, quantity left to
        // right), and the back arrow takes a tap through the window.
        listOf(R.id.tv_location to R.string.lbl_address, R.id.tv_order_no_lbl to R.string.lbl_order_no,
            R.id.tv_order_date_lbl to R.string.lbl_order_date, R.id.tv_prescribed_by_lbl to R.string.lbl_prescribed_by)
            .forEach { (id, label) -> assertEquals(run.context.getString(label), detail.text(id)) }
        // These rows hold a label and a value together, so the label need only appear among the
        // row's visible texts.
        listOf(R.id.layout_delivery_fee to R.string.lbl_delivery_fee, R.id.layout_total_amount to R.string.lbl_total_amount)
            .forEach { (row, label) -> assertTrue(run.context.getString(label) in detail.findViewById<View>(row).shownTexts()) }
        assertFalse(detail.findViewById<View>(R.id.layout_pharmacy_bill).isShown)  // its value is never filled
        // Waits for the first medicine row to be attached to the list.
        val row = run.await { detail.findViewById<RecyclerView>(R.id.rv_pharmacy).getChildAt(0) }
        // Each column becomes its horizontal span in window coordinates, from its left x to that x
        // plus its width.
        val spans = listOf(R.id.tv_no, R.id.tv_name, R.id.tv_price, R.id.tv_qty).map { row.findViewById<View>(it) }
            .map { v -> IntArray(2).also(v::getLocationInWindow)[0].let { it..it + v.width } }
        // Neighbouring spans may touch but not overlap, and each must have positive width: 0..40
        // then 40..300 passes, while 0..50 then 40..300 fails.
        spans.zipWithNext { a, b -> assertTrue("$spans", a.last <= b.first && a.first < a.last) }
        assertTrue(run.touch(detail.findViewById(R.id.iv_back)))
        // The tap must bring back the listing.
        run.await { host.screen as? PharmacyFragment }
    }

    @Test
    fun anAppointmentsMedicinesArePickedUpAtItsFacilityAndTheOrderIsListedAsCurrent() {
        run.signIn()
        val host = run.open(R.id.pharmacyFragment)
        // The prescribed appointment's detail, as its completed tab opens it, leads to the pharmacy.
        host.navController.navigate(R.id.appointment_detail_nav_graph, bundleOf("appointmentId" to 1L, "appointmentTabType" to AppointmentTabType.Completed))
        val appointment = run.await { host.screen as? AppointmentDetailFragment }
        // Waits until the medicine icon is visible, then taps it to reach the pharmacy.
        run.await { appointment.binding.ivMedicine.takeIf { it.isVisible } }.performClick()
        val screen = run.await { host.screen as? PharmacyMainFragment }
        val main = screen.requireView()
        // Waits for the medicine list to have rows before going on.
        run.await { main.findViewById<RecyclerView>(R.id.rv_pharmacy).adapter!!.itemCount.takeIf { it > 0 } }
        run.await { screen.viewModel.appointmentDetailFlow.value }  // the facility the medicines are picked up at
        ShadowDialog.getLatestDialog()?.dismiss()  // the emergency notice shown once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the button ignores taps within 500 ms
        // The address icon stands above the pick-up and delivery buttons, not under them.
        assertTrue(main.findViewById<View>(R.id.iv_address).bottom <= main.findViewById<View>(R.id.ll_pick_or_deliver).top)
        // Opens the pickup form.
        main.findViewById<View>(R.id.btn_pick_up).performClick()
        val pickup = run.await { host.screen as? PharmacyPickupFragment }.requireView()
        // The pickup location is the appointment's facility name, loaded on the main screen.
        assertEquals("Central Clinic", pickup.text(R.id.tv_location))
        pickup.assertLabels(R.id.tv_pharmacy_bills to R.string.lbl_pharmacy_bill, R.id.tv_total_amount to R.string.lbl_total_amount)
        pickup.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming must return to the pharmacy listing destination.
        run.await { host.navController.currentDestination!!.id.takeIf { it == R.id.pharmacyFragment } }
        // Pager position 1 holds DeliveredPharmacyFragment, whose list must show the new pickup
        // order.
        val current = host.tab<DeliveredPharmacyFragment>(1) { it.mPagingAdapter }
        assertEquals(listOf("PH-1001 PICKUP"), current.snapshot().items.map { it.orderId + " " + it.orderType })
    }

    /** Picks [item] from the list dialog that a tap on [id] opens. */
    private fun View.pick(id: Int, item: String) {
        findViewById<View>(id).performClick()
        // The latest dialog is taken to be the AlertDialog the tap opened; the cast fails
        // otherwise.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Items are matched on toString; if none matches, the error lists every item so a mismatch
        // is easy to read.
        val position = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == item }
            ?: error("no $item in " + (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // performItemClick acts as the user's pick, and idling lets the dialog's listener and any
        // posted work run.
        list.performItemClick(list, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAppointmentsMedicinesAreDeliveredToATownshipAndTheOrderIsListedAsCurrent() {
        run.signIn()
        val host = run.open(R.id.pharmacyFragment)
        // Opens the order flow directly for appointment 1, without going through the appointment
        // detail.
        host.navController.navigate(R.id.pharmacy_order_nav_graph, bundleOf("appointmentId" to 1L))
        val screen = run.await { host.screen as? PharmacyMainFragment }
        // Waits for the medicine info before touching the buttons.
        run.await { screen.viewModel.medicineInfo.value }
        ShadowDialog.getLatestDialog()?.dismiss()  // the emergency notice shown once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the buttons ignore taps within 500 ms
        screen.requireView().findViewById<View>(R.id.btn_delivery).performClick()
        val delivery = run.await { host.screen as? PharmacyDeliveryFragment }
        // The order's medicines, in a dialog under the patient's name; the terms link opens the terms.
        delivery.requireView().findViewById<View>(R.id.ib_medicine).performClick()
        // The dialog is taken only while it is showing, so an earlier dismissed dialog is not
        // mistaken for it.
        val medicines = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog's title is the patient's name.
        assertEquals("Aye Aye", medicines.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(2, medicines.findViewById<RecyclerView>(R.id.rv_pharmacy).adapter!!.itemCount)
        medicines.dismiss()
        delivery.requireView().findViewById<View>(R.id.tv_terms_and_conditions).performClick()
        run.await { host.navController.currentDestination!!.id.takeIf { it == R.id.termsAndConditionsFragmentPharmacy } }
        // Back from the terms to the delivery form.
        host.navController.popBackStack()
        // The form view is read only once the delivery fragment is current again and has a view.
        val form = run.await { delivery.view?.takeIf { host.screen === delivery } }
        // Waits for cities before picking one.
        run.await { delivery.viewModel.cityList.value?.takeIf { it.isNotEmpty() } }
        form.pick(R.id.tv_city, "Yangon")
        // Without a township the order is refused before any call.
        form.findViewById<View>(R.id.btn_confirm).performClick()
        // Waits for a dialog with a message view and reads its text.
        val refusal = run.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertEquals(run.context.getString(R.string.error_township_id_empty), refusal)
        ShadowDialog.getLatestDialog().dismiss()
        // Waits for townships before picking one.
        run.await { delivery.viewModel.townshipList.value?.takeIf { it.isNotEmpty() } }
        form.pick(R.id.tv_township, "Sanchaung")
        form.findViewById<EditText>(R.id.et_address).setText("No. 1, Baho Road")
        form.assertLabels(R.id.tv_pharmacy_bills to R.string.lbl_pharmacy_bill, R.id.tv_delivery_fee to R.string.lbl_delivery_fee,
            R.id.tv_total_amount to R.string.lbl_total_amount)
        form.findViewById<View>(R.id.btn_confirm).performClick()
        run.await { host.screen as? PharmacyMainFragment }
        host.navController.navigate(R.id.pharmacyFragment)  // the orders, as the bottom bar opens them
        // Pager position 0 holds the current-orders tab.
        val current = host.tab<CurrentPharmacyFragment>(0) { it.mPagingAdapter }
        assertEquals(listOf("PH-1001 DELIVERY"), current.snapshot().items.map { it.orderId + " " + it.orderType })
        val rows = (host.screen as PharmacyFragment).childFragmentManager.fragments.first { it is CurrentPharmacyFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_delivered_history)
        // Laid out so a view holder exists for row 0 before its texts are read.
        rows.measure(1000, 2000)
        rows.layout(0, 0, 1000, 2000)
        // A new order is pending, not shown as cancelled.
        assertFalse("Cancel" in rows.findViewHolderForAdapterPosition(0)!!.itemView.shownTexts())
        rows.clickRow(0)
        val detail = run.await { host.screen.takeIf { it !is PharmacyFragment } }.requireView()
        // The address appears after loading, so the wait ends only on non-blank text.
        assertEquals("No. 1, Baho Road", run.await { detail.text(R.id.tv_location_address).takeIf { it.isNotBlank() } })
        // The delivery fee is shown with the MMK suffix.
        assertEquals("2500 MMK", detail.text(R.id.tv_delivery_fee))
    }

    @Test
    fun aConfirmedDeliveryShowsItsProgressWhileItsOrderIsSent() {
        run.signIn()
        val host = run.open(R.id.pharmacyFragment)
        host.navController.navigate(R.id.pharmacy_order_nav_graph, bundleOf("appointmentId" to 1L))
        val screen = run.await { host.screen as? PharmacyMainFragment }
        run.await { screen.viewModel.medicineInfo.value }
        ShadowDialog.getLatestDialog()?.dismiss()  // the emergency notice shown once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the buttons ignore taps within 500 ms
        screen.requireView().findViewById<View>(R.id.btn_delivery).performClick()
        val delivery = run.await { host.screen as? PharmacyDeliveryFragment }
        val form = delivery.requireView()
        run.await { delivery.viewModel.cityList.value?.takeIf { it.isNotEmpty() } }
        form.pick(R.id.tv_city, "Yangon")
        run.await { delivery.viewModel.townshipList.value?.takeIf { it.isNotEmpty() } }
        form.pick(R.id.tv_township, "Sanchaung")
        form.findViewById<EditText>(R.id.et_address).setText("No. 1, Baho Road")
        // The progress shows from the tap until the order is placed, and a second tap meanwhile sends nothing.
        form.findViewById<View>(R.id.btn_confirm).performClick()
        // Checked right after the first tap without waiting, so the progress must appear as part
        // of handling the click.
        assertTrue(form.findViewById<View>(R.id.pb_loading).isVisible)
        // A second tap while the order is still being sent.
        form.findViewById<View>(R.id.btn_confirm).performClick()
        run.await { host.screen as? PharmacyMainFragment }
        // Counting the backend's pharmacy_orders rows with this address shows that only one order
        // was stored despite the two taps.
        assertEquals(1, run.table("pharmacy_orders").count { it["address"] == "No. 1, Baho Road" })
    }
}
