/*
 * Drives the running app under Robolectric through the records feature from end to end. It covers
 * the PIN gate, the records list and a visit's tabs, a lab result with its report download, a bill
 * and its PDF, the custom date filter and a refused visit of another patient. Each test signs in
 * through the shared AppRun and opens a navigation destination in the host activity. It then waits
 * with run.await for the screen it expects before touching any view, so no step acts on a fragment
 * that is not yet shown. visitTab and clickRow hold the list-to-visit path that the later tests
 * share, and stop ends the run after every test.
 */
package dev.quatavel.heal.features.medicalrecord

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailFragment
import dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord.InnerMedicalRecordFragment
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment
import app.datastore.pinDataStore
import dev.quatavel.heal.features.biometric.PinEnableFragment
import dev.quatavel.heal.features.biometric.bottomsheet.PinSetUpBottomSheet
import `in`.aabhasjindal.otptextview.OtpTextView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavGraph
import org.junit.After
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.nav.medicalrecord.MedicalRecordAdapter
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordDateRangeSheetFragment
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSearchFragment
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSelectDateSheetFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import android.os.Environment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailFragment
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingFragment
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationCommentFragment
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailFragment
import android.os.Looper
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationFragment
import testing.screen
import dev.quatavel.heal.features.home.HomeFragment

/** The PIN gate and the records screens as the running app shows them, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordScreensTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own AppRun
     * and no sign-in state or opened activity carries over.
     */
    private val run = AppRun()

    /**
     * Runs after every test, passing or failing, so the next test starts from a stopped run.
     */
    @After
    fun stop() = run.stop()

    /**
     * Reads a TextView's text as a String. A wrong id makes findViewById give null, and the .text
     * call then throws a NullPointerException, so the test fails at once.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPinSetAtTheGateIsKeptAndOpensTheRecordsAndAMismatchIsRefused() {
        run.signIn()
        val host = run.open(R.id.pharmacyFragment)
        // The home card's gate, with no PIN stored yet, leads to the PIN screen of the home graph.
        (host.navController.graph.findNode(R.id.home_nav_graph) as NavGraph).setStartDestination(R.id.pinEnableFragment)
        // Navigating to the graph enters at its start destination, and the line above switched
        // that to the PIN screen, so that screen is what appears.
        host.navController.navigate(R.id.home_nav_graph)
        // The safe cast gives null for any other fragment, so await keeps waiting until the PIN
        // screen is the one shown.
        val gate = run.await { host.screen as? PinEnableFragment }
        // The enable button opens the setup sheet as a child of the gate. That is why the sheet is
        // looked up by tag in the gate's childFragmentManager and not in the activity's manager.
        gate.requireView().findViewById<View>(R.id.btn_enable_pin).performClick()
        val sheet = run.await { (gate.childFragmentManager.findFragmentByTag("pin_setup_bottom_sheet") as? PinSetUpBottomSheet)?.view }
        // The two entries differ only in their last digit, so the sheet must refuse them.
        sheet.findViewById<OtpTextView>(R.id.tvOtpPrimary).setOTP("2468")
        sheet.findViewById<OtpTextView>(R.id.tvOtpSecondary).setOTP("2469")
        sheet.findViewById<View>(R.id.btnEnable).performClick()
        // A mismatch shows the error text and leaves navigation on the PIN screen.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tv_error_txt).visibility)
        assertEquals(R.id.pinEnableFragment, host.navController.currentDestination!!.id)

        // Only the confirmation field changes, now equal to the first field; the same sheet is
        // reused without reopening it.
        sheet.findViewById<OtpTextView>(R.id.tvOtpSecondary).setOTP("2468")
        sheet.findViewById<View>(R.id.btnEnable).performClick()
        // A matching pair moves on to the records home.
        run.await { host.screen as? MedicalRecordMainFragment }
        // Reads the stored PIN from the DataStore. takeIf maps the unset value 0 to null, so await
        // keeps polling until the write has landed. The assert then compares the entered digits as
        // an Int.
        assertEquals(2468, run.await { runBlocking { run.context.pinDataStore.data.first() }.pinNumber.takeIf { it != 0 } })
    }

    @Test
    fun theRecordsListThePatientsVisitsAndAVisitOpensItsTabs() {
        run.signIn()
        val host = run.open(R.id.medical_record_nav_graph)
        val main = run.await { host.screen as? MedicalRecordMainFragment }.requireView()
        val list = main.findViewById<RecyclerView>(R.id.rv_medical_record)
        // The list fills only after the records arrive. A count of 0 becomes null, so the test
        // waits for data before it reads the screen.
        run.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Aye Aye", main.text(R.id.tv_patient_name))
        assertEquals(4, list.adapter!!.itemCount)  // two dates, each with its visit
        // Raw ints used as MeasureSpecs have mode bits of zero, so these are UNSPECIFIED specs of
        // size 1000 and 2000. The layout pass then binds holders, so position 1 (the first visit,
        // under the first date header) can be found and clicked.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = run.await { host.screen as? MedicalRecordDetailFragment }
        assertEquals("Dr Hla Hla", detail.requireView().text(R.id.tv_doctor_name))
        // An outpatient visit has the outpatient tabs, its prescriptions first.
        assertEquals(run.context.getString(R.string.lbl_tab_prescription), detail.requireView().findViewById<TabLayout>(R.id.tab_detail).getTabAt(0)!!.text)
        // Setting currentItem to 2 switches the pager to its third page. That page's fragment is
        // then looked up among the detail's child fragments once it exists.
        detail.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        val inner = run.await { detail.childFragmentManager.fragments.firstOrNull { it is InnerMedicalRecordFragment } }
        // The record tab lists the visit's chief complaint.
        assertEquals(1, run.await { inner.requireView().findViewById<RecyclerView>(R.id.rv_chief_complaint).adapter?.itemCount?.takeIf { it > 0 } })
        // Back on the visit returns to the list, so it does from the visit opened again, Back on the list goes home, and Back on
        // home, with no records beneath, closes the app.
        host.onBackPressedDispatcher.onBackPressed()
        // After Back the list is shown again. The wait holds until its adapter has all 4 rows once
        // more, so clickRow finds row 1 bound.
        run.await { (host.screen as? MedicalRecordMainFragment)?.view?.findViewById<RecyclerView>(R.id.rv_medical_record)?.takeIf { it.adapter?.itemCount == 4 } }.clickRow(1)
        run.await { host.screen as? MedicalRecordDetailFragment }
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen as? MedicalRecordMainFragment }
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen as? HomeFragment }
        // Home is at the bottom of the stack here, so one more Back finishes the activity instead
        // of navigating.
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.isFinishing)
    }

    /** Opens the tab at [position] of the patient's visit of 3 Feb 2025 (Dr Min Min's, with a lab test and a bill). */
    private inline fun <reified T : Fragment> visitTab(position: Int): Pair<NavHostActivity, T> {
        // Callers must have signed in first, as each test does before calling this.
        val host = run.open(R.id.medical_record_nav_graph)
        val list = run.await { host.screen as? MedicalRecordMainFragment }.requireView().findViewById<RecyclerView>(R.id.rv_medical_record)
        // Waits for exactly 4 rows, so row 3 (the visit under the second date header) exists
        // before it is clicked.
        run.await { list.adapter!!.itemCount.takeIf { it == 4 } }
        list.clickRow(3)
        val detail = run.await { host.screen as? MedicalRecordDetailFragment }
        // Pages are chosen by index: the callers pass 1 for the lab tests tab and 4 for the bills
        // tab.
        detail.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = position
        // T is reified, so the is-check and the cast work at run time. await returns once a page
        // fragment of that type exists, and it is paired with the host so callers can follow
        // navigation from there.
        return host to run.await { detail.childFragmentManager.fragments.firstOrNull { it is T } as T? }
    }

    /**
     * Lays the list out at a fixed size before asking for a holder.
     * findViewHolderForAdapterPosition gives null for a row not laid out, and the !! then fails
     * the test at that row.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(1000, 2000)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aLabTestShowsItsResultsWithTheLabNumberAndOrderDate() {
        run.signIn()
        val (host, tab) = visitTab<InvestigationFragment>(1)
        val tests = tab.requireView().findViewById<RecyclerView>(R.id.rv_investigation)
        run.await { tests.adapter?.itemCount?.takeIf { it > 0 } }
        // Row 0 is the first lab test; tapping it navigates to its result screen.
        tests.clickRow(0)
        val result = run.await { host.screen as? InvestigationDetailFragment }.requireView()
        val rows = result.findViewById<RecyclerView>(R.id.rv_test_result)
        // This test's result list has 2 rows; takeIf keeps await waiting while the list is still
        // empty.
        assertEquals(2, run.await { rows.adapter?.itemCount?.takeIf { it > 0 } })
        // The table shows the first test's result and reference range once its rows are laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 2000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Waits until neither field reads empty, because a row can be bound before its texts are
        // set.
        assertEquals(listOf("13.2", "12 - 16"), run.await { listOf(row.text(R.id.tv_result), row.text(R.id.tv_ref)).takeIf { "" !in it } })
        // Its results sit below its test name though it has no comment (no "Result detail" button).
        assertTrue(row.findViewById<View>(R.id.tv_test_name).bottom <= row.findViewById<View>(R.id.layout_result_unit).top)
        assertEquals("77", result.text(R.id.tv_lab_no))
        assertEquals("03/02/2025", result.text(R.id.tv_order_date_time))
        // Download: the saved report names the visit's doctor as referrer.
        shadowOf(run.context as Application).grantPermissions(*BillingDetailFragment.PERMISSIONS)
        result.findViewById<View>(R.id.btn_download).performClick()
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/ExampleClinic")
        // ISO-8859-1 maps each byte to exactly one char, so the PDF's raw bytes turn into text
        // without loss and the regex can search them.
        val report = run.await { saved.listFiles()?.firstOrNull { it.name.endsWith(".pdf") } }.readText(Charsets.ISO_8859_1)
        // The pattern takes the bracketed text from "Referred by" up to the first closing bracket,
        // so the doctor's name must appear whole inside one pair of brackets.
        assertEquals("(Referred by Dr Min Min)", Regex("\\(Referred by [^)]*\\)").find(report)?.value)
        // The second test's comment, then Back on each screen: each Back leaves the screen shown, not one already left.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_view_detail).performClick()
        run.await { host.screen as? InvestigationCommentFragment }
        host.onBackPressedDispatcher.onBackPressed()
        // The result's hidden remark re-posts its sizing while it shows, so the looper never idles there: its tasks run one by one.
        repeat(500) { if (host.screen !is InvestigationDetailFragment) shadowOf(Looper.getMainLooper()).runOneTask() }
        // If 500 tasks were not enough to bring the result screen back, this assertion fails
        // instead of the test waiting forever.
        assertTrue(host.screen is InvestigationDetailFragment)
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen as? MedicalRecordDetailFragment }
        // Back from the visit's detail returns to the records list, the last screen in this chain.
        host.onBackPressedDispatcher.onBackPressed()
        run.await { host.screen as? MedicalRecordMainFragment }
    }

    @Test
    fun aLabReportDownloadedAfterAVisitToACommentIsSavedOnceAndNotAgainOnTheNextReturn() {
        run.signIn()
        val (host, tab) = visitTab<InvestigationFragment>(1)
        val tests = tab.requireView().findViewById<RecyclerView>(R.id.rv_investigation)
        run.await { tests.adapter?.itemCount?.takeIf { it > 0 } }
        tests.clickRow(0)
        run.await { host.screen as? InvestigationDetailFragment }
        // Back on the result, its hidden remark keeps the looper busy: tasks run one by one there.
        fun <T : Any> poll(value: () -> T?): T {
            // Each round runs 50 main-looper tasks, then checks the value. After 30 seconds check
            // throws an IllegalStateException, and the short sleep lets background work move on
            // between rounds.
            val end = System.currentTimeMillis() + 30_000
            while (true) {
                repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
                value()?.let { return it }
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
        fun toTheCommentAndBack() {
            // Each round trip first waits for the result screen with both rows bound, then opens
            // row 1's comment and comes back.
            val rows = poll { (host.screen as? InvestigationDetailFragment)?.view?.findViewById<RecyclerView>(R.id.rv_test_result)?.takeIf { it.adapter?.itemCount == 2 } }
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1000, 2000)
            rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_view_detail).performClick()
            poll { host.screen as? InvestigationCommentFragment }
            host.onBackPressedDispatcher.onBackPressed()
            poll { host.screen as? InvestigationDetailFragment }
        }
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/ExampleClinic")
        // Counts the saved PDFs; listFiles gives null while the folder does not exist, which
        // counts as 0.
        fun reports() = saved.listFiles()?.count { it.name.endsWith(".pdf") } ?: 0
        // The baseline is taken before any download, so PDFs already in the folder are not counted
        // as new.
        val before = reports()
        shadowOf(run.context as Application).grantPermissions(*BillingDetailFragment.PERMISSIONS)
        // A comment seen first, then Download: the report is saved once.
        toTheCommentAndBack()
        poll { host.screen.view?.findViewById<View>(R.id.btn_download) }.performClick()
        // Waits until at least one new report has appeared.
        poll { reports().takeIf { it > before } }
        // Drains 500 more tasks so that a repeated save would have had time to land before the
        // exact count is checked.
        repeat(500) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(before + 1, reports())
        // Another visit to the comment and back saves nothing more.
        toTheCommentAndBack()
        // Same drain as above: a save caused by coming back from the comment would show up as a
        // second new file.
        repeat(500) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(before + 1, reports())
    }

    @Test
    fun aBillShowsItsNumberAndPatientInItsHeader() {
        run.signIn()
        // Tab 4 of the visit's detail holds its bills; the last row of that list is the one
        // opened.
        val (host, tab) = visitTab<BillingFragment>(4)
        val bills = tab.requireView().findViewById<RecyclerView>(R.id.rv_billing)
        run.await { bills.adapter?.itemCount?.takeIf { it > 0 } }
        bills.clickRow(bills.adapter!!.itemCount - 1)
        val bill = run.await { host.screen as? BillingDetailFragment }.requireView()
        // Waits until the bill number is filled in, then reads the other header fields as they
        // were loaded.
        assertEquals("INV-8001", run.await { bill.text(R.id.tv_bill_no).takeIf { it.isNotEmpty() } })
        assertEquals(listOf("1001", "Aye Aye", "2025-02-03"), listOf(bill.text(R.id.tv_hrn), bill.text(R.id.tv_name), bill.text(R.id.tv_date)))
        // Download: the loading dialog shows until the PDF arrives, which is then saved to Downloads.
        shadowOf(run.context as Application).grantPermissions(*BillingDetailFragment.PERMISSIONS)
        val screen = host.screen as BillingDetailFragment
        bill.findViewById<View>(R.id.tv_download).performClick()
        // The dialog shows right after the click, before any reply arrives, so it is checked
        // without waiting.
        assertTrue(screen.progressDialog!!.isShowing)
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/HealByExampleCare")
        // The bill's PDF goes to a different Downloads subfolder from the lab report's.
        run.await { saved.listFiles()?.firstOrNull { it.name.endsWith(".pdf") } }
        // Then waits for that same dialog to close once the file exists.
        run.await { screen.progressDialog!!.takeIf { !it.isShowing } }
    }

    @Test
    fun aCustomDateRangeFindsOnlyTheVisitsInIt() {
        run.signIn()
        val host = run.open(R.id.medical_record_nav_graph)
        // The filter button opens the search screen, whose list has header rows between the
        // visits.
        run.await { host.screen as? MedicalRecordMainFragment }.requireView().findViewById<View>(R.id.ib_filter).performClick()
        val search = run.await { host.screen as? MedicalRecordSearchFragment }.requireView()
        val list = search.findViewById<RecyclerView>(R.id.rv_medical_record).adapter as MedicalRecordAdapter
        // Header rows carry no medicalRecord, so mapNotNull keeps only the visits' doctor names.
        fun doctors() = list.currentList.mapNotNull { it.medicalRecord?.doctorName }
        // Before any filter, both of the patient's visits are listed.
        run.await { doctors().takeIf { it.size == 2 } }
        search.findViewById<View>(R.id.tv_date_filter).performClick()
        // The date sheets are children of the NavHostFragment, not of the activity, so they are
        // looked up in its childFragmentManager.
        val sheets = host.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager
        val options = run.await { sheets.fragments.firstOrNull { it is MedicalRecordSelectDateSheetFragment } as MedicalRecordSelectDateSheetFragment? }
        run.await { options.itemAdapter.selectionTracker }.select(2L)  // the row "Custom range"
        // Picking the custom option opens the range sheet in that same manager.
        val range = run.await { sheets.fragments.firstOrNull { it is MedicalRecordDateRangeSheetFragment } as MedicalRecordDateRangeSheetFragment? }
        range.fromDate = "2025-06-01"  // as the sheet's two date pickers set them
        range.toDate = "2025-06-30"
        // Applying the range filters the search list; the wait holds until only one visit is left.
        range.requireView().findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(listOf("Dr Hla Hla"), run.await { doctors().takeIf { it.size == 1 } })
        // The filter's label now names the custom range.
        assertEquals(run.context.getString(R.string.lbl_custom_range), search.text(R.id.tv_date_filter))
        // Back on the search returns to the list, whose arrow goes home; Back on home, with no records beneath, closes the app.
        host.onBackPressedDispatcher.onBackPressed()
        val main = run.await { (host.screen as? MedicalRecordMainFragment)?.view }
        // The back arrow is reached through a touch and not performClick; the assertion requires
        // run.touch to report true.
        assertTrue(run.touch(main.findViewById(R.id.ib_back_arrow)))
        run.await { host.screen as? HomeFragment }
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.isFinishing)
    }

    @Test
    fun anotherPatientsVisitIsRefused() {
        // Signs in as a patient other than the owner of the visit opened below.
        run.signIn("9420000002")
        val host = run.open(R.id.medical_record_nav_graph)
        run.await { host.screen as? MedicalRecordMainFragment }
        // A visit of patient 1's, who is not in patient 2's family, opened as a notification would open it.
        host.navController.navigate(R.id.medicalRecordDetailFragment,
            bundleOf("params" to MedicalRecordDetailParam("501", "9001", "Dr Min Min", "2025-02-03", "3001", "OPD", null)))
        // The refusal shows as a dialog; its message is read once the latest dialog has a message
        // view.
        val refusal = run.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        // The message names the encounter id passed in the params, the same text the view-model
        // test expects.
        assertEquals("Unknown encounter 9001", refusal)
    }
}
