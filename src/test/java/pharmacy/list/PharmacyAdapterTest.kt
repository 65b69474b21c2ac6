/*
 * Shows PharmacyAdapter in a real RecyclerView and reads the bound cards' views. Orders arrive
 * through submitData launched on the activity's lifecycleScope. The main looper is then idled, and
 * the list is measured and laid out by hand so that view holders exist for
 * findViewHolderForAdapterPosition. Every card shares the same total and date, so only id, type
 * and status vary between them.
 */
package pharmacy.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The delivered and history tabs' cards, chosen by the order's type and styled by its status. */
@RunWith(RobolectricTestRunner::class)
class PharmacyAdapterTest {
    /**
     * Order number is PH-id; total 12500 and the ISO date are the same for every order.
     */
    private fun order(id: Long, type: String, status: String) = Pharmacy(id, "PH-$id", "2026-01-05T10:00:00", "Dr. Aye", type,
        status, "12500", listOf(), "$id", "0", "")

    @Test
    fun eachOrderGetsTheCardOfItsTypeAndAClickOpensThatOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before any card is inflated, so each card inflates under this theme.
        activity.setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val clicked = mutableListOf<Pharmacy>()
        val adapter = PharmacyAdapter { clicked += it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val orders = listOf(order(1, "DELIVERY", "ORDERED"), order(2, "PICKUP", "CONFIRMED"), order(3, "OTHER", "ORDERED"))
        // submitData suspends, so it is launched on the activity's scope and the looper is idled
        // to let it run.
        activity.lifecycleScope.launch { adapter.submitData(PagingData.from(orders)) }
        ShadowLooper.idleMainLooper()
        // Fixed exact bounds, tall enough for all three cards to be laid out; a missing holder
        // fails on !! below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val cards = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("PH-1", "PH-2", "PH-3"), cards.map { text(it, R.id.tv_order_no) })
        assertEquals("Total Amount - 12500 MMK", text(cards[0], R.id.tv_total_amount))
        // The ISO date 2026-01-05T10:00:00 is shown as day, short month and year.
        assertEquals("05 Jan 2026", text(cards[0], R.id.tv_order_date))
        // The pickup card has a picked-up step, shown once the order is confirmed.
        assertEquals(View.VISIBLE, cards[1].findViewById<View>(R.id.tv_picked).visibility)
        assertEquals(View.GONE, cards[1].findViewById<View>(R.id.tv_ordered).visibility)
        // Only the delivery card shows the total.
        assertEquals("", text(cards[2], R.id.tv_total_amount))

        cards[1].performClick()
        // The click hands back the bound Pharmacy itself, here the second order.
        assertEquals(listOf(orders[1]), clicked)
    }

    @Test
    fun aDeliveryCardLastShowingACancelledOrderShowsTheConfirmedOrdersStatus() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val adapter = PharmacyAdapter { }
        // With no item animator, a changed item is rebound in its existing view holder, which the
        // same-card check at the end relies on.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter; itemAnimator = null }
        activity.setContentView(list)
        fun show(order: Pharmacy) {
            activity.lifecycleScope.launch { adapter.submitData(PagingData.from(listOf(order))) }
            val end = System.currentTimeMillis() + 10_000
            // Polls for up to 10 s, idling the looper and sleeping 10 ms, until the adapter's
            // snapshot shows this order; one idle alone may not finish the submission.
            while (adapter.snapshot().firstOrNull() != order && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        show(order(1, "DELIVERY", "CANCELLED"))
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A cancelled delivery order shows Cancel in the delivered slot.
        assertEquals("Cancel", card.findViewById<TextView>(R.id.tv_delivered).text.toString())

        // The same card, rebound when the order's status comes back confirmed.
        show(order(1, "DELIVERY", "CONFIRMED"))
        assertEquals(card, list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The rebind has to overwrite the Cancel text left by the earlier status with the
        // delivered label.
        assertEquals(activity.getString(R.string.lbl_status_delivered), card.findViewById<TextView>(R.id.tv_delivered).text.toString())
    }
}
