package dev.quatavel.heal.features.doctor

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dev.quatavel.heal.features.appointment.create.onlineinperson.AppointmentTypeFragment2
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentFragment
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileFragment
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import org.robolectric.shadows.ShadowDialog
import dev.quatavel.heal.features.doctor.filter.DoctorFilterFragment
import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFilterFragment
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import testing.AppRun
import testing.screen

/** The doctor list, a doctor's profile and the hospital finder, in the running app on the local backend. */
// A tall screen, so that every doctor of the seed is laid out in the list.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class DoctorScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The texts of the [id] views of the rows a list shows once they are [expected] (or whatever it shows at the time-out). */
    private fun rows(list: RecyclerView, id: Int, expected: List<String>): List<String> {
        var shown = emptyList<String>()
        try {
            run.await {
                // Lays the list out at a phone's size (the looper's frames only come as its clock moves).
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.children.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }.toList().sorted()
                    .also { shown = it }.takeIf { it == expected }
            }
        } catch (e: IllegalStateException) {
            if (e.message != "timed out") throw e
        }
        return shown
    }

    /** Taps [view] as a user does a while after the app started (the list rows ignore taps in their first half second). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Touches [view] through the window as a finger does, once the window has laid out again what [rows] laid out at a phone's size. */
    private fun touch(view: View): Boolean {
        view.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return run.touch(view)
    }

    private fun at(host: NavHostActivity, id: Int) = run.await { host.navController.currentDestination!!.id.takeIf { it == id } }

    @Test
    fun theDoctorListPagesASearchAndAFilterNarrowItAndADoctorsBookButtonBooksHim() {
        run.signIn()
        val host = run.open(R.id.doctor_nav_graph)
        var view = host.screen.requireView()
        val all = listOf("Hla Hla", "Min Min", "Su Su")
        assertEquals(all, rows(view.findViewById(R.id.rv_doctor), R.id.tv_name, all))
        assertTrue(run.clearOfMenu(view.findViewById(R.id.ed_search)))  // the search bar, and the list under it, start below the menu button

        view.findViewById<EditText>(R.id.ed_search).apply { setText("min"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertEquals(listOf("Min Min"), rows(view.findViewById(R.id.rv_doctor), R.id.tv_name, listOf("Min Min")))
        view.findViewById<EditText>(R.id.ed_search).setText("")

        assertTrue(run.touch(view.findViewById(R.id.fab_filter)))  // a finger on the filter button, which stands clear of the bottom bar
        val filter = run.await { (host.screen as? DoctorFilterFragment)?.view }
        filter.findViewById<CheckBox>(R.id.chk_female).isChecked = true
        filter.findViewById<View>(R.id.btn_apply).performClick()
        at(host, R.id.doctorPagingFragment)
        view = run.await { (host.screen as? DoctorPagingFragment)?.view?.takeIf { it !== view } }
        val women = listOf("Hla Hla", "Su Su")
        assertEquals(women, rows(view.findViewById(R.id.rv_doctor), R.id.tv_name, women))

        assertTrue(touch(row(view.findViewById(R.id.rv_doctor), "Hla Hla").findViewById(R.id.ll_appointment)))
        // In person (his only kind), at his one free slot; opened once, over the list.
        booking(host, 3L, "8:00 AM - 8:30 AM")
        assertEquals(R.id.doctorPagingFragment, host.navController.previousBackStackEntry!!.destination.id)
    }

    /** The row of the doctor named [name] in [list]. */
    private fun row(list: RecyclerView, name: String) = list.children.first { it.findViewById<TextView>(R.id.tv_name)?.text == name }

    @Test
    fun aDoctorsProfileShowsHisDetailSeeAllOpensTheReviewsAndBookBooksHim() {
        run.signIn()
        val host = run.open(R.id.doctor_nav_graph)
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.rv_doctor)
        val all = listOf("Hla Hla", "Min Min", "Su Su")
        assertEquals(all, rows(list, R.id.tv_name, all))

        assertTrue(touch(row(list, "Min Min").findViewById(R.id.iv_doctor_avatar)))
        at(host, R.id.doctorProfileFragment)
        assertEquals(R.id.doctorPagingFragment, host.navController.previousBackStackEntry!!.destination.id)  // opened once
        var profile = run.await { (host.screen as? DoctorProfileFragment)?.view }
        // The detail names the doctor with his title.
        run.await { profile.findViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == "Dr Min Min" } }
        assertEquals("General physician.", profile.findViewById<TextView>(R.id.tv_bio).text.toString())
        assertEquals("male", profile.findViewById<TextView>(R.id.tv_gender).text.toString())
        assertEquals("10000 MMK", profile.findViewById<TextView>(R.id.tv_fee_amount).text.toString())

        profile.findViewById<View>(R.id.tv_see_all).performClick()
        at(host, R.id.reviewFragment)
        host.navController.popBackStack()
        profile = run.await { (host.screen as? DoctorProfileFragment)?.view?.takeIf { it !== profile } }
        run.await { profile.findViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == "Dr Min Min" } }
        profile.findViewById<View>(R.id.btn_book_now).performClick()
        val form = booking(host, 1L, "11:00 AM - 11:30 AM")
        // In person at his first facility: the day's in-person slot shows, and the slot list offers it to choose.
        form.binding.llAppointmentType.performClick()
        val types = run.await { form.parentFragmentManager.fragments.firstNotNullOfOrNull { (it as? AppointmentTypeFragment2)?.dialog as? AlertDialog } }
        shadowOf(types.listView).performItemClick(1)
        shows(form, "10:00 AM - 10:30 AM")
        form.binding.llTimeSlot.performClick()
        val slots = run.await { (form.childFragmentManager.findFragmentByTag("Select Time Slot") as? DialogFragment)?.dialog as? AlertDialog }
        assertEquals(listOf("10:00 AM - 10:30 AM"), (0 until slots.listView.adapter.count).map { slots.listView.adapter.getItem(it).toString() })
        shadowOf(slots.listView).performItemClick(0)
        assertEquals("10:00 AM - 10:30 AM", form.binding.tvTimeSlot.text.toString())
        // Back leaves the booking, then the profile; a later Back on the list no longer reaches the profile, which is gone.
        host.onBackPressedDispatcher.onBackPressed()
        at(host, R.id.doctorProfileFragment)
        host.onBackPressedDispatcher.onBackPressed()
        at(host, R.id.doctorPagingFragment)
        host.onBackPressedDispatcher.onBackPressed()
    }

    @Test
    fun anUnknownDoctorsProfileShowsTheBackendsErrorAndBooksNobody() {
        run.signIn()
        val host = run.open(R.id.doctor_nav_graph)
        host.navController.navigate(R.id.doctor_detail_nav_graph, bundleOf("id" to 99L))
        val profile = run.await { (host.screen as? DoctorProfileFragment)?.view }
        val dialog = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Unknown doctors id 99", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        profile.findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals(R.id.doctorProfileFragment, host.navController.currentDestination!!.id)
    }

    /** Waits for the booking graph of [doctor] and returns its form once it shows his first free [slot], chosen. */
    private fun booking(host: NavHostActivity, doctor: Long, slot: String): OnlineAppointmentFragment {
        run.await { host.navController.currentDestination!!.parent!!.id.takeIf { it == R.id.appointment_booking_nav_graph } }
        assertEquals(doctor, host.navController.currentBackStackEntry!!.arguments!!.getLong("doctor_id"))
        return run.await { host.screen as? OnlineAppointmentFragment }.also { shows(it, slot) }
    }

    /** Waits until [form] shows [slot] chosen, and again once its day is chosen (half a second later) and that day's slots came. */
    private fun shows(form: OnlineAppointmentFragment, slot: String) {
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it == slot } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        run.await { form.binding.tvTimeSlot.text.toString().takeIf { it == slot } }
    }

    @Test
    fun theFinderListsHospitalsAndAHospitalShowsOnlyItsDoctors() {
        run.signIn()
        val host = run.open(R.id.find_hospital_nav_graph)
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.rv_find_hospital) != null } }
        val hospitals = tab.requireView().findViewById<RecyclerView>(R.id.rv_find_hospital)
        assertEquals(listOf("North Hospital"), rows(hospitals, R.id.tv_hospital_name, listOf("North Hospital")))

        tap(hospitals.children.first { it.findViewById<View>(R.id.tv_hospital_name) != null })
        at(host, R.id.hospitalDoctorFragment)
        var doctors = run.await { (host.screen as? HospitalDoctorFragment)?.view }.findViewById<RecyclerView>(R.id.rv_doctor)
        assertEquals(listOf("Hla Hla", "Min Min"), rows(doctors, R.id.tv_name, listOf("Hla Hla", "Min Min")))

        // Booking a doctor from the list; Back returns to the list, which stays.
        assertTrue(touch(row(doctors, "Hla Hla").findViewById(R.id.ll_appointment)))
        booking(host, 3L, "8:00 AM - 8:30 AM")
        host.onBackPressedDispatcher.onBackPressed()
        doctors = run.await { (host.screen as? HospitalDoctorFragment)?.view?.findViewById<RecyclerView>(R.id.rv_doctor)?.takeIf { it !== doctors } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.hospitalDoctorFragment, host.navController.currentDestination!!.id)
        assertEquals(listOf("Hla Hla", "Min Min"), rows(doctors, R.id.tv_name, listOf("Hla Hla", "Min Min")))

        // A doctor's profile sheet, and booking him from it.
        row(doctors, "Min Min").findViewById<View>(R.id.iv_doctor_avatar).performClick()
        at(host, R.id.hospitalDoctorProfileFragment)
        val sheet = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? HospitalDoctorProfileFragment } }
        val model = ViewModelProvider(sheet)[DoctorProfileViewModel::class.java]
        run.await { model.doctorDetail.value?.takeIf { it.name == "Dr Min Min" } }
        // The sheet shows him: name, speciality, fee, language and degree.
        val shown = listOf(R.id.tv_name, R.id.tv_speciality, R.id.tv_fee_amount, R.id.tv_language, R.id.tv_degree)
        assertEquals(listOf("Dr Min Min", "General Medicine", "10000 MMK", "en, mm", "MBBS"),
            shown.map { sheet.requireView().findViewById<TextView>(it).text.toString() })
        assertTrue(sheet.requireView().findViewById<View>(R.id.tv_fee_amount).isShown)
        sheet.requireView().findViewById<View>(R.id.btn_next).performClick()
        booking(host, 1L, "11:00 AM - 11:30 AM")
    }

    @Test
    fun aHospitalsFilteredDoctorsStayFilteredWhenTheAppComesBack() {
        run.signIn()
        val intent = Intent(run.context, NavHostActivity::class.java).putExtra("extra-destination-key", R.id.find_hospital_nav_graph)
        val app = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup()
        val host = app.get()
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.rv_find_hospital) != null } }
        val hospitals = tab.requireView().findViewById<RecyclerView>(R.id.rv_find_hospital)
        rows(hospitals, R.id.tv_hospital_name, listOf("North Hospital"))
        tap(hospitals.children.first { it.findViewById<View>(R.id.tv_hospital_name) != null })
        var view = run.await { (host.screen as? HospitalDoctorFragment)?.view }
        assertEquals(listOf("Hla Hla", "Min Min"), rows(view.findViewById(R.id.rv_doctor), R.id.tv_name, listOf("Hla Hla", "Min Min")))
        view.findViewById<View>(R.id.fab_filter).performClick()
        val filter = run.await { (host.screen as? HospitalDoctorFilterFragment)?.view }
        filter.findViewById<CheckBox>(R.id.chk_female).isChecked = true
        filter.findViewById<View>(R.id.btn_apply).performClick()
        view = run.await { (host.screen as? HospitalDoctorFragment)?.view?.takeIf { it !== view } }
        assertEquals(listOf("Hla Hla"), rows(view.findViewById(R.id.rv_doctor), R.id.tv_name, listOf("Hla Hla")))
        // The app goes behind another and comes back; a search then still lists only the women: none named Min.
        app.pause().resume()
        view.findViewById<EditText>(R.id.ed_search).apply { setText("min"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = view.findViewById<RecyclerView>(R.id.rv_doctor)
        val shown = run.await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.children.mapNotNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() }.toList()
                .takeIf { view.findViewById<View>(R.id.emptyList).visibility == View.VISIBLE || "Min Min" in it }
        }
        assertEquals(emptyList<String>(), shown)
    }

    @Test
    fun aHospitalDoctorsProfileSheetBooksNobodyBeforeHisDetailHasCome() {
        run.signIn()
        val host = run.open(R.id.find_hospital_nav_graph)
        val tab = run.await { host.screen.childFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.rv_find_hospital) != null } }
        val hospitals = tab.requireView().findViewById<RecyclerView>(R.id.rv_find_hospital)
        rows(hospitals, R.id.tv_hospital_name, listOf("North Hospital"))
        tap(hospitals.children.first { it.findViewById<View>(R.id.tv_hospital_name) != null })
        val doctors = run.await { (host.screen as? HospitalDoctorFragment)?.view }.findViewById<RecyclerView>(R.id.rv_doctor)
        assertEquals(listOf("Hla Hla", "Min Min"), rows(doctors, R.id.tv_name, listOf("Hla Hla", "Min Min")))
        // The backend (one request at a time, under its lock) holds his detail back while next is touched: the sheet stays.
        synchronized(run.backend) {
            row(doctors, "Min Min").findViewById<View>(R.id.iv_doctor_avatar).performClick()
            at(host, R.id.hospitalDoctorProfileFragment)
            val sheet = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? HospitalDoctorProfileFragment }?.view }
            assertTrue(touch(sheet.findViewById(R.id.btn_next)))
            assertEquals(R.id.hospitalDoctorProfileFragment, host.navController.currentDestination!!.id)
        }
    }
}
