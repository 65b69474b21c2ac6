package dev.quatavel.heal.features.profile

import android.view.View
import androidx.fragment.app.DialogFragment
import android.view.MotionEvent
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.os.SystemClock
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.features.profile.profileedit.ProfileUpdateFragment
import android.os.Looper
import java.time.Duration
import app.result2.Resource
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.graphics.Bitmap
import android.graphics.Rect
import dev.quatavel.heal.features.profile.patientqr.PatientQRFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import dev.quatavel.heal.features.profile.familymember.familymemberprofile.FamilyMemberProfileFragment
import testing.AppRun
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberDialogFragment
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberOneFragment
import org.robolectric.shadows.ShadowDialog
import testing.screen

/** The profile screens as the running app shows them, on the local backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileShowsTheUserAndTheirFamilyAndAnEditIsShownAgain() {
        run.signIn()
        val host = run.open(R.id.personal_profile_nav_graph)
        val profile = host.screen as ProfileFragment
        val view = profile.requireView()
        assertEquals("Aye Aye", run.await { view.text(R.id.tv_name).takeIf { it.isNotBlank() } })
        // The account holder ("Me") sees the labelled detail and add-member buttons, and the back and QR icons.
        assertTrue(listOf(R.id.btn_profile_detail, R.id.tv_add_member).all { view.findViewById<TextView>(it).run { isShown && text.isNotBlank() } })
        assertTrue(listOf(R.id.iv_back_arrow, R.id.iv_qr).all { view.findViewById<ImageView>(it).drawable != null })
        assertEquals(2, run.await { view.findViewById<RecyclerView>(R.id.rv_family_member).adapter!!.itemCount.takeIf { it > 0 } })
        // The header is laid out apart from the buttons (not drawn under them).
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bounds = { id: Int -> view.findViewById<View>(id).run { Rect(left, top, right, bottom) } }
        for (button in listOf(R.id.iv_back_arrow, R.id.btn_profile_detail)) assertFalse(Rect.intersects(bounds(R.id.tv_name), bounds(button)))
        // The QR button shows the patient's own code.
        view.findViewById<View>(R.id.iv_qr).performClick()
        val qr = run.await { host.screen as? PatientQRFragment }
        assertTrue(qr.requireArguments().getString("qr_string")!!.contains("1001"))
        host.navController.popBackStack()
        run.await { host.screen as? ProfileFragment }
        view.findViewById<View>(R.id.btn_profile_detail).performClick()
        val edit = run.await { host.screen as? ProfileUpdateFragment }.requireView()
        run.await { edit.text(R.id.et_address).takeIf { it.isNotBlank() } }
        // A photo picked by tapping the profile photo is uploaded with the edit.
        edit.findViewById<View>(R.id.iv_update_profile).performClick()
        val photo = java.io.File.createTempFile("photo", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        edit.findViewById<EditText>(R.id.et_address).setText("12 Lake Road")
        val editScreen = host.screen as ProfileUpdateFragment
        // The address pickers list what lies in the stored country, state and city; a state picked lists its cities
        // (its city and township are cleared), a city picked its townships.
        assertEquals(listOf("Yangon Region", "Mandalay Region"), run.await { editScreen.states.toList().takeIf { it.isNotEmpty() } })
        assertEquals(listOf("Yangon"), run.await { editScreen.cities.toList().takeIf { it.isNotEmpty() } })
        assertEquals(listOf("Kamayut", "Sanchaung"), run.await { editScreen.townships.toList().takeIf { it.isNotEmpty() } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the pickers take a tap half a second after the app starts
        val pick = { field: Int, row: Int -> edit.findViewById<View>(field).performClick(); (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, row, row.toLong()) }
        // A country picked lists its states and clears the state, city and township chosen under the old one.
        pick(R.id.tv_country, 1)
        assertEquals(listOf("", "", ""), listOf(R.id.tv_state, R.id.tv_city, R.id.tv_township).map { edit.text(it) })
        assertEquals(listOf("Bangkok"), run.await { editScreen.states.toList().takeIf { it.size == 1 } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pick(R.id.tv_country, 0)
        run.await { editScreen.states.toList().takeIf { it.size == 2 } }
        pick(R.id.tv_state, 1)
        assertEquals("", edit.text(R.id.tv_city))
        assertEquals(listOf("Mandalay"), run.await { editScreen.cities.toList().takeIf { it != listOf("Yangon") } })
        pick(R.id.tv_city, 0)
        assertEquals(listOf("Chanayethazan"), run.await { editScreen.townships.toList().takeIf { it.size == 1 } })
        pick(R.id.tv_township, 0)
        edit.findViewById<View>(R.id.tv_save).performClick()
        run.await { editScreen.viewModel.profileUpdateResult.value.takeIf { it is Resource.Success<*> } }
        run.await { editScreen.viewModel.photoUploadResult.value.takeIf { it is Resource.Success<*> } }
        host.navController.popBackStack()
        run.await { host.screen as? ProfileFragment }.requireView().findViewById<View>(R.id.btn_profile_detail).performClick()
        val again = run.await { (host.screen as? ProfileUpdateFragment)?.takeIf { it !== editScreen }?.requireView() }
        assertEquals("12 Lake Road", run.await { again.text(R.id.et_address).takeIf { it == "12 Lake Road" } })
        // A member's row (the last; the first is the owner's) opens that member's profile.
        host.navController.popBackStack()
        // The profile shows the uploaded photo: the stored user's avatar is the backend's new one.
        run.await { (host.screen as? ProfileFragment)?.viewModel?.userFlow?.replayCache?.lastOrNull()?.userAvatar?.takeIf { it.contains("/") } }
        val openMember = {
            run.await { host.screen as? ProfileFragment }.requireView().findViewById<RecyclerView>(R.id.rv_family_member).run {
                measure(1000, 2000)
                layout(0, 0, 1000, 2000)
                findViewHolderForAdapterPosition(adapter!!.itemCount - 1)!!.itemView.performClick()
            }
            run.await { host.screen as? FamilyMemberProfileFragment }
        }
        val member = openMember()
        assertEquals("1", member.requireArguments().getString("member_id"))
        // The member's details show, and a country picked there is saved and shown when the profile opens again.
        val memberView = member.requireView()
        assertEquals("Myanmar", run.await { memberView.text(R.id.tv_country).takeIf { it.isNotBlank() } })
        // Its township picker lists the townships of the member's city.
        assertEquals(listOf("Kamayut", "Sanchaung"), run.await { member.townships.toList().takeIf { it.isNotEmpty() } })
        // Save is labelled, and each picker spans the form (an empty one can still be tapped).
        memberView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        assertEquals("Save", memberView.text(R.id.tv_save))
        assertTrue(listOf(R.id.tv_nationality, R.id.tv_state, R.id.tv_city, R.id.tv_township).all { memberView.findViewById<View>(it).measuredWidth > 1000 })
        memberView.findViewById<View>(R.id.tv_country).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        assertEquals(listOf("Bangkok"), run.await { member.states.toList().takeIf { it.size == 1 } })  // the picked country's states
        memberView.findViewById<View>(R.id.tv_save).performClick()
        run.await { member.viewModel.updateState.value.takeIf { it is Resource.Success<*> } }
        host.navController.popBackStack()
        val reopened = openMember().requireView()
        assertEquals("Thailand", run.await { reopened.text(R.id.tv_country).takeIf { it.isNotBlank() } })
    }

    @Test
    fun actingAsAFamilyMemberShowsTheirProfile() {
        run.table("patients")[1]["user_id"] = null  // Ko Ko as a member added in the app: no user account of his own
        run.signIn()
        val host = run.open(R.id.personal_profile_nav_graph)
        run.await { host.screen as? ProfileFragment }
        switchToLastMember(host)
        assertEquals("Mr Ko Ko", run.await { host.screen.requireView().text(R.id.tv_name).takeIf { it.isNotBlank() } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        run.await { host.navController.currentDestination!!.id.takeIf { it != R.id.switchingProfileFragment } }
        // Back on the profile, which now shows the member acting.
        val profile = run.await { host.screen as? ProfileFragment }.requireView()
        assertEquals("Ko Ko", run.await { profile.text(R.id.tv_name).takeIf { it == "Ko Ko" } })
        assertFalse(profile.findViewById<View>(R.id.tv_add_member).isShown)  // only the account holder adds members
        // As the member: their edit is saved on their own record; the holder's keeps its name and address.
        profile.findViewById<View>(R.id.btn_profile_detail).performClick()
        val edit = run.await { host.screen as? ProfileUpdateFragment }
        run.await { edit.requireView().text(R.id.et_address).takeIf { it.isNotBlank() } }
        edit.requireView().findViewById<EditText>(R.id.et_address).setText("3 Lake Road")
        edit.requireView().findViewById<View>(R.id.tv_save).performClick()
        val said = run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text
            ?: edit.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.takeIf { it == "Profile updated" } }
        assertEquals("Profile updated", said.toString())  // the screen's success, not "Something went wrong"
        assertEquals(listOf("Aye Aye" to "1 Main Road", "Ko Ko" to "3 Lake Road"), run.table("patients").map { it["name"] to it["address"] })
        host.finish()
        run.context.deleteDatabase("clinic.db")  // the active member is kept in the app's database
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // as the start runs: decoding the picked photo needs java.io opened (pom argLine)
    fun uploadAgainForARejectedMemberOpensTheirFormWhosePhotoIsTaken() {
        // Ko Ko's record was rejected for its image; "Upload again" opens his form, and a photo picked there is his.
        run.table("family_members").single().run { put("status", "REJECTED"); put("reject_reason", "Image is invalid!") }
        run.signIn()
        val host = run.open(R.id.personal_profile_nav_graph)
        run.await { host.screen as? ProfileFragment }.requireView().findViewById<RecyclerView>(R.id.rv_family_member).run {
            run.await { adapter!!.itemCount.takeIf { it == 2 } }
            measure(1000, 2000)
            layout(0, 0, 1000, 2000)
            findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_upload).performClick()
        val member = run.await { (host.screen as? FamilyMemberProfileFragment)?.takeIf { it.selectedFamilyMember != null } }  // his form, filled
        member.requireView().findViewById<View>(R.id.iv_update_profile).performClick()
        val photo = java.io.File.createTempFile("photo", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val state = run.await { member.viewModel.uploadPhotoState.value.takeIf { it is Resource.Success<*> || it is Resource.Error<*> } }
        assertTrue(state.toString(), state is Resource.Success<*>)
        assertTrue(run.table("patients").single { it["id"] == 2L }["avatar"].toString().contains("files/profile/"))
    }

    @Test
    fun aFamilyMemberAddedByTheirHrnThroughTheFormIsListed() {
        run.signIn("9420000002")
        val host = run.open(R.id.personal_profile_nav_graph)
        val profile = run.await { host.screen as? ProfileFragment }.requireView()
        assertEquals(1, run.await { profile.findViewById<RecyclerView>(R.id.rv_family_member).adapter!!.itemCount.takeIf { it > 0 } })
        profile.findViewById<View>(R.id.tv_add_member).performClick()
        val form = run.await { host.screen as? AddFamilyMemberDialogFragment }
        val next = form.requireView().findViewById<View>(R.id.btn_add_family_next)
        val page = { n: Int -> run.await { form.childFragmentManager.findFragmentByTag("f$n")?.takeIf { form.binding.viewPager.currentItem == n }?.view } }
        // Next with nothing entered asks for the birth date and stays on page one.
        val one = page(0)
        next.performClick()
        val prompt = run.await { one.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(run.context.getString(R.string.lbl_pls_select_dob), prompt.text.toString())
        assertEquals(0, form.binding.viewPager.currentItem)
        assertTrue(run.touch(prompt.rootView.findViewById(com.google.android.material.R.id.snackbar_action)))  // its OK clears Next
        run.await { true.takeIf { !prompt.isShown } }
        // An HRN no patient has: Next asks the server, shows its message and stays on page one.
        one.findViewById<EditText>(R.id.et_hrn_number).setText("9999")
        one.findViewById<CheckBox>(R.id.cb_hrn_number_confirm).isChecked = true
        one.findViewById<View>(R.id.tv_date_of_birth).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_date_of_birth_confirm).performClick()
        assertTrue(run.touch(next))
        val unknown = run.await {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)
                ?.text?.toString()?.takeIf { it.startsWith("No patient") }
        }
        assertEquals("No patient is registered with HRN 9999.", unknown)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(0, form.binding.viewPager.currentItem)
        // The user's own HRN (Ko Ko's, his NRC stored as sign-up sends it): the server finds him, and page two comes filled with his record.
        run.table("patients").single { it["id"] == 2L }["identity_type"] = "NRC"
        one.findViewById<EditText>(R.id.et_hrn_number).setText("1002")
        assertTrue(run.touch(next))
        // Page two asks the member's title and name, the father's, the relationship, nationality and gender.
        val twoView = page(1)
        assertEquals("Ko Ko", twoView.text(R.id.ed_name))
        val two = form.childFragmentManager.findFragmentByTag("f1")!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the pickers take a tap half a second after the last
        for (field in listOf(R.id.tv_name_title, R.id.tv_father_name_title, R.id.tv_relationship, R.id.tv_gender)) {
            twoView.findViewById<View>(field).performClick()
            val rows = run.await {
                (two.childFragmentManager.findFragmentByTag("Search List Dialog") as? DialogFragment)?.dialog
                    ?.findViewById<RecyclerView>(R.id.rv_search_list)?.takeIf { it.childCount > 0 }
            }
            tap(rows, rows.getChildAt(0))
            run.await { true.takeIf { two.childFragmentManager.findFragmentByTag("Search List Dialog") == null } }
        }
        twoView.findViewById<EditText>(R.id.ed_name).setText("Aye Aye")
        twoView.findViewById<EditText>(R.id.ed_father_name).setText("U Ba")
        assertEquals("Son", twoView.text(R.id.tv_relationship))
        assertEquals("Myanmar", run.await { twoView.text(R.id.tv_nationality).takeIf { it.isNotBlank() } })
        assertFalse(twoView.findViewById<View>(R.id.ll_id_number).isShown)  // the ID the hospital holds is not asked again
        next.performClick()
        val four = page(2)
        // The photo from the gallery and the birth certificate from the camera, as the image picker hands them back.
        val image = java.io.File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        for ((card, option) in listOf(R.id.cv_upload_family_pho to R.id.tv_gallery, R.id.cv_birth_certificate_pho to R.id.tv_camera)) {
            four.findViewById<View>(card).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        next.performClick()  // "Submit" on the last page: the backend refuses the user's own HRN, and the form says so.
        val refused = run.await {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)
                ?.text?.toString()?.trim()?.takeIf { it.startsWith("This patient") }
        }
        assertEquals("This patient is already in your family.", refused)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Back to page one for the right HRN; the other pages keep what was entered.
        val backButton = form.requireView().findViewById<View>(R.id.btn_add_family_back)
        backButton.performClick()
        page(1)
        backButton.performClick()
        val oneBack = page(0)
        // The member is a patient who signed up here (HRN "H1001"), typed by keys.
        val mya = mutableMapOf<String, Any?>("id" to 1001L, "title" to "Ms", "name" to "Mya Mya", "date_of_birth" to "2018-03-04",
            "identity_type" to "Passport", "identity_number" to "MA123456", "gender" to "female", "hospital_registration_number" to "H1001",
            "nationality" to "Thai", "father_name" to "U Hla", "country" to "Myanmar", "state" to "Yangon Region", "city" to "Yangon",
            "township" to "Kamayut", "address" to "3 Main Road", "type" to "PUBLIC",
            "contact_person" to "Daw Hla", "contact_number" to "09420000009")
        val before = HashMap(mya).also { run.table("patients").add(mya) }
        type(oneBack.findViewById(R.id.et_hrn_number), "H1001")
        // Ko Ko's birth date came onto page one with his record: the member's own is picked again.
        oneBack.findViewById<View>(R.id.tv_date_of_birth).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<NumberPicker>(R.id.picker_year).value = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            findViewById<View>(R.id.btn_date_of_birth_confirm).performClick()
        }
        assertTrue(run.touch(next))
        page(1)
        next.performClick()
        page(2)
        next.performClick()
        val back = run.await { (host.screen as? ProfileFragment)?.view }
        assertEquals(2, run.await { back.findViewById<RecyclerView>(R.id.rv_family_member).adapter!!.itemCount.takeIf { it == 2 } })
        // Mya Mya's record is hers as it was, now in the family.
        assertEquals(before, HashMap(mya))
        assertTrue(run.table("family_members").any { it["patient_id"] == 1001L && it["parent_id"] == 2L })
        // The next member's form opens empty: past page one, page two shows nothing of the last member's choices.
        back.findViewById<View>(R.id.tv_add_member).performClick()
        val again = run.await { (host.screen as? AddFamilyMemberDialogFragment)?.takeIf { it !== form } }
        val oneAgain = run.await { again.childFragmentManager.findFragmentByTag("f0")?.view }
        oneAgain.findViewById<EditText>(R.id.et_hrn_number).setText("1001")
        oneAgain.findViewById<View>(R.id.tv_date_of_birth).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_date_of_birth_confirm).performClick()
        again.requireView().findViewById<View>(R.id.btn_add_family_next).performClick()
        val twoAgain = run.await { again.childFragmentManager.findFragmentByTag("f1")?.takeIf { again.binding.viewPager.currentItem == 1 }?.view }
        assertEquals(listOf("", "", "", ""), listOf(R.id.tv_name_title, R.id.tv_father_name_title, R.id.tv_relationship, R.id.tv_gender).map { twoAgain.text(it) })
        // Acting as Mya Mya, her profile shows her own father's name (not the form's "U Ba"), and her edit keeps it on her record.
        host.navController.popBackStack()
        run.await { host.screen as? ProfileFragment }
        switchToLastMember(host)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        run.await { (host.screen as? ProfileFragment)?.view?.takeIf { it.text(R.id.tv_name) == "Mya Mya" } }.findViewById<View>(R.id.btn_profile_detail).performClick()
        val edit = run.await { host.screen as? ProfileUpdateFragment }.requireView()
        run.await { edit.text(R.id.et_address).takeIf { it.isNotBlank() } }
        assertEquals("U Hla", edit.text(R.id.ed_father_name))
        edit.findViewById<EditText>(R.id.et_address).setText("5 Lake Road")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))  // the switch's snackbar, over Save, goes by itself
        edit.findViewById<View>(R.id.tv_save).let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true); assertTrue(run.touch(it)) }
        run.await { (host.screen as ProfileUpdateFragment).viewModel.profileUpdateResult.value.takeIf { it is Resource.Success<*> } }
        assertEquals("5 Lake Road" to "U Hla", mya["address"] to mya["father_name"])
        host.finish()
        run.context.deleteDatabase("clinic.db")  // the active member is kept in the app's database
    }

    @Test
    fun aMembersBirthDatePickedAsThe31stOfFebruaryIsKeptInFebruary() {
        run.signIn("9420000002")
        val host = run.open(R.id.personal_profile_nav_graph)
        val profile = run.await { host.screen as? ProfileFragment }.requireView()
        run.await { profile.findViewById<RecyclerView>(R.id.rv_family_member).adapter!!.itemCount.takeIf { it > 0 } }
        profile.findViewById<View>(R.id.tv_add_member).performClick()
        val form = run.await { host.screen as? AddFamilyMemberDialogFragment }
        val one = run.await { (form.childFragmentManager.findFragmentByTag("f0") as? AddFamilyMemberOneFragment)?.takeIf { it.view != null } }
        one.requireView().findViewById<View>(R.id.tv_date_of_birth).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<NumberPicker>(R.id.picker_day).value = 31
            findViewById<NumberPicker>(R.id.picker_month).value = 2
            findViewById<NumberPicker>(R.id.picker_year).value = 2001
            findViewById<View>(R.id.btn_date_of_birth_confirm).performClick()
        }
        // 2001 is no leap year: the last day of its February is kept and shown.
        assertEquals("2001-02-28" to "2001-02-28", one.viewModel.currentFamilyMember().dateOfBirth to one.requireView().text(R.id.tv_date_of_birth))
    }

    @Test
    fun aFatherNameEditedWithTheProfileIsSaved() {
        run.signIn()
        val host = run.open(R.id.personal_profile_nav_graph)
        run.await { host.screen as? ProfileFragment }.requireView().findViewById<View>(R.id.btn_profile_detail).performClick()
        val edit = run.await { host.screen as? ProfileUpdateFragment }
        val view = edit.requireView()
        run.await { view.text(R.id.et_address).takeIf { it.isNotBlank() } }
        view.findViewById<EditText>(R.id.ed_father_name).setText("U Tin")
        view.findViewById<EditText>(R.id.et_address).setText("12 Lake Road")
        view.findViewById<View>(R.id.tv_save).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); assertTrue(run.touch(it)) }
        run.await { edit.viewModel.profileUpdateResult.value.takeIf { it is Resource.Success<*> } }
        // The father's name sent is the one typed, not the one loaded.
        assertEquals("U Tin" to "12 Lake Road", run.table("patients").single { it["id"] == 1L }.let { it["father_name"] to it["address"] })
    }

    /** From the profile, picks the last member in the switch-profile sheet: the switching screen opens. */
    private fun switchToLastMember(host: NavHostActivity) {
        host.navController.navigate(R.id.action_profileFragment_to_switch_profile_nav_graph)
        val nav = host.supportFragmentManager.fragments.first { it is androidx.navigation.fragment.NavHostFragment }.childFragmentManager
        val sheet = run.await { nav.fragments.firstOrNull { it is dev.quatavel.heal.features.home.switchprofile.SwitchProfileBottomSheetFragment } }
        val list = run.await { sheet.view?.findViewById<RecyclerView>(R.id.rv_item)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        run.await { host.navController.currentDestination!!.id.takeIf { it == R.id.switchingProfileFragment } }
    }

    /** Types [text] into [field] as a keyboard does, through the window: a touch, the old text deleted, the keys. */
    private fun type(field: EditText, text: String) {
        assertTrue(run.touch(field))
        val root = field.rootView
        repeat(field.length()) { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DEL)) } }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { root.dispatchKeyEvent(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a row of a list as a finger does (the pick-lists select on touch). */
    private fun tap(list: RecyclerView, row: View) {
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
