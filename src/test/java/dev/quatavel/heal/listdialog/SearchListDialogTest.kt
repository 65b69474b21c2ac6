/*
 * Shows the searchable pick-list dialog on a bare AppCompatActivity, types a query, taps the only
 * remaining row with synthetic touch events, then checks what the callback received and that the
 * dialog closed. A second test checks that an empty list opens no dialog at all.
 */
package dev.quatavel.heal.listdialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listdialog.DialogConfigs
import com.punhlaing.healapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pick-list dialog: a search narrows the rows, and the tapped row reaches the caller's callback. */
@RunWith(RobolectricTestRunner::class)
class SearchListDialogTest {
    /**
     * The theme is set before setup(), because views inflated during setup take their styling from
     * the activity's theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
        get().setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
    }.setup().get()
    private val fm = activity.supportFragmentManager

    /**
     * Advances the paused main looper by 200 ms, running every task posted or delayed within that
     * span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun aSearchedAndTappedRowReachesTheCaller() {
        val picked = mutableListOf<Pair<Int, String>>()
        val configs = DialogConfigs(arrayListOf("Yangon", "Mandalay", "Bago"), true, "Search City")
        ListDialogs.showSearchListDialogWithoutCancel(fm, configs) { position: Int, item: String -> picked += position to item }
        idle()
        val dialog = fm.findFragmentByTag("Search List Dialog") as SearchListDialogFragment<*>
        val root = dialog.requireView()
        // Upper-case MAN still leaves only Mandalay, so the filter ignores case.
        root.findViewById<EditText>(R.id.et_search_list).setText("MAN")
        idle()
        val list = root.findViewById<RecyclerView>(R.id.rv_search_list)
        assertEquals(1, list.adapter!!.itemCount)

        val row = list.getChildAt(0)
        // The tap lands at the row's centre in the list's coordinates, offset by the row's top.
        val x = row.width / 2f
        val y = row.top + row.height / 2f
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP 10 ms apart at the same point make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()

        // Position 0 is the row's place in the filtered list, not Mandalay's index 1 in the full
        // list.
        assertEquals(listOf(0 to "Mandalay"), picked)
        // Picking a row dismisses the dialog.
        assertNull(fm.findFragmentByTag("Search List Dialog"))
    }

    @Test
    fun anEmptyListOpensNoDialog() {
        ListDialogs.showSearchListDialogWithoutCancel(fm, DialogConfigs(arrayListOf<String>())) { _: Int, _: String -> }
        idle()
        assertNull(fm.findFragmentByTag("Search List Dialog"))
    }
}
