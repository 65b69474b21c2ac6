/*
 * Robolectric tests that drive the running app through AppRun: sign in, open a navigation graph,
 * then find fragments and views and poll with run.await until data has arrived. They cover the
 * my-coupons tabs filtered by coupon type, and the apply-coupon step with an expired code and with
 * an empty one. They also cover the coupon card on the package purchase sheet. all() reaches
 * fragments nested in child managers, and shown() forces a layout so rows get view holders. Each
 * test ends with run.stop().
 */
package dev.quatavel.heal.features.home.mycoupon

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import dev.quatavel.heal.features.home.mycoupon.list.MyCouponChildFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.features.belmedex.detail.PackageDetailFragment
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment
import dev.quatavel.heal.features.belmedex.tab.PackageChildFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.screen

/** Coupons through the running app: my coupons by tab, and the coupon step's refusals. */
@RunWith(RobolectricTestRunner::class)
class CouponScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Recurses depth-first, parent before its children, so fragments at any nesting depth are
     * found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Measures and lays out at an exact 1080x1920 so visible rows are bound and
     * findViewHolderForAdapterPosition can return them. The result is the adapter's item count, or
     * 0 with no adapter, not the number of rows laid out.
     */
    private fun RecyclerView.shown(): Int {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return adapter?.itemCount ?: 0
    }

    @Test
    fun myCouponsAreListedOnTheAllTabAndEachKindsTabShowsOnlyItsOwn() {
        run.signIn()
        val host = run.open(R.id.my_coupon_nav_graph)
        // Tabs are matched by their "args.coupon_type" argument; "" selects the all tab.
        fun tab(type: String) = run.await {
            host.supportFragmentManager.all().filterIsInstance<MyCouponChildFragment>()
                .firstOrNull { it.requireArguments().getString("args.coupon_type") == type }?.view?.findViewById<RecyclerView>(R.id.rv_my_package)
        }
        // The !! needs every item laid out within the 1920 px height.
        fun codes(list: RecyclerView) = (0 until list.shown()).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_coupon_code).text.toString()
        }
        val all = tab("")
        // Data loads asynchronously, so the test waits for exactly 4 items before reading codes.
        run.await { all.takeIf { it.shown() == 4 } }
        assertEquals(listOf("HEALTH10", "ONLINE5K", "NEWYEAR20", "PACKAGEFREE"), codes(all))
        // Paging to item 2 brings up the tab that is then looked up by its PACKAGE argument.
        host.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 2
        val packages = tab("PACKAGE")
        run.await { packages.takeIf { it.shown() == 3 } }
        // Of the four codes, ONLINE5K is the one absent from the package tab.
        assertEquals(listOf("HEALTH10", "NEWYEAR20", "PACKAGEFREE"), codes(packages))
    }

    @Test
    fun aKindsTabWithNoneOfItsKindShowsTheEmptyView() {
        run.signIn()
        val host = run.open(R.id.my_coupon_nav_graph)
        fun child(type: String) = run.await {
            host.supportFragmentManager.all().filterIsInstance<MyCouponChildFragment>()
                .firstOrNull { it.requireArguments().getString("args.coupon_type") == type }?.view
        }
        // The patient's four coupons are for packages and appointments, none for a subscription.
        run.await { child("").findViewById<RecyclerView>(R.id.rv_my_package).takeIf { it.shown() == 4 } }
        val subscriptions = child("SUBSCRIPTION")
        // Idling runs pending main-thread work before the empty list and empty view are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, subscriptions.findViewById<RecyclerView>(R.id.rv_my_package).shown())
        assertEquals(View.VISIBLE, subscriptions.findViewById<View>(R.id.ll_empty_view).visibility)
    }

    @Test
    fun anExpiredCodeIsRefusedWithTheServersMessageAndAnEmptyOneBeforeAnyCall() {
        run.signIn()
        val host = run.open(R.id.my_coupon_nav_graph)
        host.navController.navigate(R.id.apply_coupon_nav_graph, bundleOf("coupon_query_key" to CouponQuery("PACKAGE", null, null, null, 1, 1)))
        val screen = run.await { host.screen as? ApplyCouponFragment }
        val code = screen.requireView().findViewById<EditText>(R.id.ed_search)
        val apply = screen.requireView().findViewById<View>(R.id.btn_apply)

        // The dialog showing before the click is remembered so the refusal is recognised by
        // identity as a new, showing dialog.
        val shown = ShadowDialog.getLatestDialog()
        code.setText("NEWYEAR20")
        apply.performClick()
        val refusal = run.await { ShadowDialog.getLatestDialog()?.takeIf { it !== shown && it.isShowing } }
        assertEquals("This coupon has expired.", refusal.findViewById<TextView>(R.id.tv_message).text.toString())
        // Closes the refusal dialog before the empty-code case.
        refusal.findViewById<View>(R.id.btn_try_again).performClick()

        // An empty code: no request, so no answer and no dialog; the screen stays.
        code.setText("")
        apply.performClick()
        // Advancing the clock by one second gives any request time to answer; the latest dialog
        // staying the same instance shows no new dialog appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertSame(refusal, ShadowDialog.getLatestDialog())
        // The navigation destination is unchanged, so the empty code did not move the screen.
        assertEquals(R.id.couponListFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun thePackagePaymentSheetsCouponCardShowsAndOpensTheCouponList() {
        run.signIn()
        val host = run.open(R.id.sale_package_nav_graph)
        // Waits for the category-0 list to hold 2 items with its first row bound, so that row can
        // be tapped.
        val all = run.await {
            host.supportFragmentManager.all().filterIsInstance<PackageChildFragment>()
                .firstOrNull { it.requireArguments().getLong("args.category_id") == 0L }?.view?.findViewById<RecyclerView>(R.id.rv_check_up)
                ?.takeIf { it.shown() == 2 && it.findViewHolderForAdapterPosition(0) != null }
        }
        all.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The purchase button is tapped only once packageDetail has loaded.
        run.await { (host.screen as? PackageDetailFragment)?.takeIf { it.packageDetail != null } }.binding.purchaseButton.performClick()
        run.await { host.screen as? PackageFacilityFragment }.requireView().findViewById<View>(R.id.btn_purchase).performClick()

        // The sheet's coupon card takes room (a tap can reach it) and opens the coupon list.
        val sheet = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? BottomSheetDialog }
        val card = sheet.findViewById<View>(R.id.card_apply_coupon_code)!!
        // AT_MOST height lets the sheet's content measure to its natural size; a measured height
        // above 0 means the card occupies space.
        card.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        assertTrue(card.measuredHeight > 0)
        card.performClick()
        run.await { (host.screen as? ApplyCouponFragment)?.view }
    }
}
