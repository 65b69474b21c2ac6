/*
 * Drives the running app through AppRun, opening NavHostActivity at a chosen destination against
 * its backend, and clicks through the real fragments. Each step waits through run.await, whose
 * lambdas return null until the wanted screen, view, stored value or backend code is there.
 * Results are checked in three places: the nav controller's current destination, the user data
 * store the app writes its session to, and the codes the backend has issued. Shared helpers log
 * in, fill the sign-up form, find dialog buttons and pick-list rows, and tap rows with touch
 * events. They assume particular screens are current and fail on a cast or a timeout when they are
 * not.
 */
package dev.quatavel.heal.features.login

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostActivity
import dev.quatavel.heal.RestartNavActivity
import dev.quatavel.heal.features.consentform.ConsentFormFragment
import dev.quatavel.heal.features.languagechange.LanguageChangeBottomSheetFragment
import dev.quatavel.heal.features.onboarding.OnBoardingFragment
import dev.quatavel.heal.features.signup.NewSignUpFragment
import dev.quatavel.heal.features.signup.verification.OtpVerificationForSignUpFragment
import dev.quatavel.heal.features.signup.verification.OtpVerificationWithEmailFragment
import dev.quatavel.heal.features.signup.verification.OtpVerificationWithSendEmailFragment
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import dev.quatavel.heal.features.termsandconditions.TermsAndConditionsFragment
import dev.quatavel.heal.features.verification.OtpVerificationFragment
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import converter.AppSettingsNavigator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.screen
import java.time.Duration

/** Onboarding, sign-in, sign-up and language through the running app on the local backend. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /**
     * Each test instance gets its own AppRun, and stop() shuts it down after every test.
     */
    private val run = AppRun()
    /**
     * This is a separate store handle on the app's context, used only to read back the session the
     * app saved.
     */
    private val store = UserDataStoreProviderImpl(run.context, AppSettingsNavigator())

    @After
    fun stop() = run.stop()

    /**
     * This is the nav controller's current destination id; the !! fails the test if the graph has
     * no current destination.
     */
    private val NavHostActivity.at get() = navController.currentDestination!!.id

    /** Enters [phone] on the login screen and sends it; returns the OTP screen it leads to. */
    private fun login(host: NavHostActivity, phone: String): OtpVerificationFragment {
        // The helper assumes the login screen is showing; any other screen makes the cast throw.
        val login = host.screen as LoginFragment
        login.binding.edInput.setText(phone)
        login.binding.btnLogin.performClick()
        // The helper returns only once navigation has reached the OTP screen, so callers can type
        // the code straight away.
        return run.await { host.screen as? OtpVerificationFragment }
    }

    @Test
    fun onboardingThenLoginWithTheBackendsCodeReachesHomeSignedIn() {
        val host = run.open(R.id.onBoardingFragment)
        val onboarding = host.screen as OnBoardingFragment
        onboarding.binding.btnContinue.performClick()
        assertEquals(R.id.onBoardingFragment, host.at)
        onboarding.binding.layoutTnc.tvTermsAndConditions.performClick()
        // Each return from the terms or consent screen fetches the onboarding fragment again,
        // because the earlier reference may no longer be the one shown after back navigation.
        run.await { host.screen as? TermsAndConditionsFragment }.binding.ivBackArrow.performClick()
        run.await { host.screen as? OnBoardingFragment }.binding.layoutTnc.tvConsentForm.performClick()
        run.await { host.screen as? ConsentFormFragment }.binding.ivBackArrow.performClick()
        run.await { host.screen as? OnBoardingFragment }.binding.layoutTnc.agreeRow.performClick()
        // The suspend check runs in runBlocking, and takeIf turns false into null, so the wait
        // lasts until acceptance has been stored.
        run.await { runBlocking { host.navHostViewModel.isTermsAndConditionsAccepted(Unit) }.takeIf { it } }
        (host.screen as OnBoardingFragment).binding.btnContinue.performClick()
        run.await { host.screen as? LoginFragment }

        val otp = login(host, "09420000001")
        // The number was typed with a leading 0, but the backend's code is looked up under the
        // number without it.
        otp.binding.edOtp.setText(run.backend.lastOtp("9420000001"))
        otp.binding.btnVerify.performClick()
        run.await { host.at.takeIf { it == R.id.homeFragment } }
        // The session check reads the saved user's name from the store, not from the screen.
        assertEquals("Aye Aye", runBlocking { store.getUserData().first().name })
    }

    @Test
    fun anEmptyPhoneIsRefusedAWrongCodeGetsTheServersMessageAndANewCodeWaitsForTheCountdown() {
        val host = run.open(R.id.loginFragment)
        val login = host.screen as LoginFragment
        // login() is called directly with an empty field, skipping the button, to reach the
        // validation path.
        login.login()
        // The snackbar is found by Material's text id from the root view, since it is not part of
        // the fragment's binding.
        val snack = run.await { login.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(run.context.getString(R.string.error_invalid_phone_format), snack.text.toString())
        assertEquals(R.id.loginFragment, host.at)

        val otp = login(host, "09420000002")
        // Adding one modulo 1,000,000 and padding to six digits always yields a different
        // six-digit code, e.g. "999999" becomes "000000" and "012345" becomes "012346"; the !!
        // requires that a code was issued.
        val wrong = ((run.backend.lastOtp("9420000002")!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        otp.binding.edOtp.setText(wrong)
        otp.binding.btnVerify.performClick()
        val shown = run.await { otp.binding.tvOtpError.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() }?.text?.toString() }
        assertEquals("The code is invalid or expired.", shown.trim())
        assertEquals(R.id.otpVerificationFragment, host.at)
        // An empty token shows that the failed verification saved no session.
        assertEquals("", store.getAuthToken())

        // A new code may be asked for only after the 90 s countdown.
        assertEquals(false, otp.binding.tvRequestOtp.isEnabled)
        // idleFor moves the main looper's clock forward 90 s and runs the callbacks due in that
        // span, so the countdown finishes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(90))
        assertEquals(true, otp.binding.tvRequestOtp.isEnabled)
        // The current code is kept so that the wait below can tell when the backend has issued a
        // new one.
        val first = run.backend.lastOtp("9420000002")
        otp.binding.tvRequestOtp.performClick()
        // The wait ends only when the backend's latest code differs; a resend that repeated the
        // same code would time out here.
        run.await { run.backend.lastOtp("9420000002")?.takeIf { it != first } }
    }

    @Test
    fun loginByEmailWithItsCodeReachesHome() {
        val host = run.open(R.id.loginFragment)
        (host.screen as LoginFragment).binding.btnEmail.performClick()
        val otp = login(host, "aye@example.com")
        otp.binding.edOtp.setText(run.backend.lastOtp("aye@example.com"))
        otp.binding.btnVerify.performClick()
        run.await { host.at.takeIf { it == R.id.homeFragment } }
        assertEquals("Aye Aye", runBlocking { store.getUserData().first().name })
    }

    @Test
    fun theLoginPagesLanguageSheetStoresMyanmarAndRestartsAtLogin() {
        val host = run.open(R.id.loginFragment)
        (host.screen as LoginFragment).binding.llChangeLanguage.performClick()
        // The sheet is looked for among the current screen's parent fragment manager's fragments,
        // and only once its view exists, so the radio button can be found.
        val sheet = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? LanguageChangeBottomSheetFragment }?.takeIf { it.view != null } }
        sheet.requireView().findViewById<RadioButton>(R.id.rdo_mm).performClick()
        // The choice is confirmed as "my" under "language.key" in the "heal_settings" preferences
        // before the sheet is closed.
        run.await { run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).getString("language.key", null)?.takeIf { it == "my" } }
        sheet.requireDialog().cancel()
        // Idling after cancel lets the dismissal callbacks run, and those start the restart
        // activity.
        shadowOf(Looper.getMainLooper()).idle()

        val restart = shadowOf(host).nextStartedActivity
        // The restart intent is fed to a real RestartNavActivity, and the intent it starts is the
        // one for the relaunched NavHostActivity.
        val next = shadowOf(Robolectric.buildActivity(RestartNavActivity::class.java, restart).create().get()).nextStartedActivity
        assertEquals(NavHostActivity::class.java.name, next.component!!.className)
        // The destination travels as an int extra; 0 would mean the extra is missing.
        assertEquals(R.id.loginFragment, next.getIntExtra("extra-destination-key", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // Myanmar text measured as a device measures it
    fun theOnboardingLanguageSheetRestartsAtOnboardingInMyanmar() {
        val host = run.open(R.id.onBoardingFragment)
        (host.screen as OnBoardingFragment).binding.llChangeLanguage.performClick()
        val sheet = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? LanguageChangeBottomSheetFragment }?.takeIf { it.view != null } }
        sheet.requireView().findViewById<RadioButton>(R.id.rdo_mm).performClick()
        run.await { run.context.getSharedPreferences("heal_settings", Context.MODE_PRIVATE).getString("language.key", null)?.takeIf { it == "my" } }
        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        val restart = shadowOf(host).nextStartedActivity
        val next = shadowOf(Robolectric.buildActivity(RestartNavActivity::class.java, restart).create().get()).nextStartedActivity
        assertEquals(R.id.onBoardingFragment, next.getIntExtra("extra-destination-key", 0))
        // The relaunch intent is set up as a new host so the screen is inflated under the stored
        // language.
        val again = Robolectric.buildActivity(NavHostActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = (again.screen as OnBoardingFragment).binding.layoutTnc.tvTermsOfUse
        assertEquals("အသုံးပြုမှု စည်းကမ်းများ", terms.text.toString())
        // On a narrow phone the link keeps to one line beside the wrapping "I agree"; the bottom bar and drawer are in Myanmar.
        terms.rootView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        // The native graphics mode and the exact 320 by 640 measure give a real line count for the
        // Myanmar text.
        assertEquals(1, terms.lineCount)
        assertEquals("ပင်မ", again.viewBinding.bottomNavigation.menu.findItem(R.id.home_nav_graph).title.toString())
        assertEquals("ဆက်တင်များ", again.viewBinding.navigationView.menu.findItem(R.id.item_settings).title.toString())
    }

    /** Fills the sign-up form as a new user does (pickers' fields take the picked text) and taps Register. */
    private fun signUp(host: NavHostActivity, phone: String, dob: String, identity: String, name: String = "Kyaw Kyaw"): NewSignUpFragment {
        (host.screen as LoginFragment).binding.tvDontHaveAccount.performClick()
        // The sign-up helper assumes login is the current screen, since it starts from that
        // screen's "don't have an account" link.
        val form = run.await { host.screen as? NewSignUpFragment }
        form.binding.apply {
            // Fields are filled only after the form shows its default nationality, so they are
            // filled on a loaded form.
            run.await { tvNationality.text.toString().takeIf { it == "Myanmar" } }
            tvNameTitle.text = "Mr"
            edName.setText(name)
            edPhone.setText(phone)
            // The date of birth goes straight into the text view in day-month-year form, with no
            // leading zeros.
            tvDob.text = dob
            edPassport.setText(identity)
            fatherName.setText("U Ba")
            tvGender.text = "Male"
            emergency.setText("09420000099")
            btnRegister.performClick()
        }
        // The form is returned so callers can edit it and submit it again.
        return form
    }

    /** The button [id] of the dialog shown last, once it is shown. */
    private fun dialogButton(id: Int) = run.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) }

    @Test
    fun dontHaveAnAccountLeadsToSignUpWhichRegistersWithThePhoneCodeAndSignsIn() {
        val host = run.open(R.id.loginFragment)
        signUp(host, "09420000077", "1-1-1990", "MA123456")
        // btn_yes answers the confirmation dialog that Register opens.
        dialogButton(R.id.btn_yes).performClick()
        val otp = run.await { host.screen as? OtpVerificationForSignUpFragment }
        // The code is looked up under the number without its leading 0.
        otp.binding.edOtp.setText(run.backend.lastOtp("9420000077"))
        otp.binding.btnVerify.performClick()
        // btn_ok dismisses the dialog shown after a successful verification, which leads on to
        // home.
        dialogButton(R.id.btn_ok).performClick()
        run.await { host.at.takeIf { it == R.id.homeFragment } }
        assert(store.getAuthToken().isNotEmpty())
        run.backend.requestOtp("9420000077", "login")
        // The stored user is polled because it may be written after home is reached; the wait ends
        // when the saved name is the one registered.
        val user = run.await { runBlocking { store.getUserData().first() }.takeIf { it.name == "Kyaw Kyaw" } }
        assertEquals("+95", user.mobileCountryCode)
        assertNotEquals("1001", user.hospitalRegistrationNumber)
        // Home's packages show the new patient their public prices.
        val packages = run.await { host.screen.view?.findViewById<RecyclerView>(R.id.rv_package)?.takeIf { it.childCount > 0 } }
        // The rows may be bound before the new patient's type has arrived, and are bound again once it has.
        assertEquals("50,000 MMK", run.await { packages.getChildAt(0).findViewById<TextView>(R.id.tv_amount).text.toString().takeIf { it != "0 MMK" } })
    }

    @Test
    fun signUpCanTakeTheCodeByEmailInsteadAndRegistersWithIt() {
        val host = run.open(R.id.loginFragment)
        signUp(host, "09420000078", "1-1-1990", "MA123457")
        dialogButton(R.id.btn_yes).performClick()
        val byPhone = run.await { host.screen as? OtpVerificationForSignUpFragment }
        // The alternative route must be offered on the phone-code screen before it is taken.
        assertEquals(View.VISIBLE, byPhone.binding.tvTryAnotherWay.visibility)
        byPhone.binding.tvTryAnotherWay.performClick()
        run.await { host.screen as? OtpVerificationWithEmailFragment }.requireView().findViewById<View>(R.id.tv_email).performClick()
        // The send-email step is found among the fragments only once its view exists, so its
        // binding can be used.
        val send = run.await { host.screen.parentFragmentManager.fragments.firstNotNullOfOrNull { it as? OtpVerificationWithSendEmailFragment }?.takeIf { it.view != null } }
        send.binding.edEmail.setText("kyaw@example.com")
        send.binding.button.performClick()

        // The wait ends only when the sign-up code screen carries EmailData, which tells it apart
        // from the earlier phone-code screen.
        val byEmail = run.await { (host.screen as? OtpVerificationForSignUpFragment)?.takeIf { it.navArgs.data is SignUpNavArgs.EmailData } }
        // The backend keys this code by the email address rather than a phone number.
        byEmail.binding.edOtp.setText(run.backend.lastOtp("kyaw@example.com"))
        byEmail.binding.btnVerify.performClick()
        dialogButton(R.id.btn_ok).performClick()
        run.await { host.at.takeIf { it == R.id.homeFragment } }
        assert(store.getAuthToken().isNotEmpty())
    }

    @Test
    fun signUpRefusesAnEmptyFieldAndAnExistingAccountGetsTheServersMessageWithoutACode() {
        val host = run.open(R.id.loginFragment)
        // The number belongs to an account that already exists, and the name is left empty to
        // trigger the first refusal.
        val form = signUp(host, "09420000001", "1-5-1990", "12/ABC(N)123456", name = "")
        // dialogButton is reused with the platform message id to fetch the alert's text view.
        assertEquals("Name is empty!", dialogButton(android.R.id.message).let { (it as TextView).text.toString() })
        // Dismissing the alert first keeps it from covering the next Register tap.
        ShadowDialog.getLatestDialog().dismiss()

        form.binding.edName.setText("Aye Aye")
        form.binding.btnRegister.performClick()
        val snack = run.await { form.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        // The server's message is shown as is, and the form stays open.
        assertEquals("Patient found.", snack.text.toString())
        assertEquals(R.id.newSignUpFragment, host.at)
        // Null means the backend never issued a code for this number, so no OTP was requested.
        assertNull(run.backend.lastOtp("9420000001"))

        // Once a state number is picked, the NRC code list names its townships.
        form.binding.tvNrcNo.performClick()
        val numbers = pickList(form)
        // Searching "9" narrows the state numbers down to one row.
        numbers.rootView.findViewById<EditText>(R.id.et_search_list).setText("9")
        // The wait lasts until exactly one row is shown; the row is then tapped with touch events,
        // because the list selects on touch.
        tap(numbers, run.await { numbers.getChildAt(0)?.takeIf { numbers.childCount == 1 } })
        // The township list loads only after a state number is picked, so the next picker would be
        // empty without this wait.
        run.await { form.sectionItems.takeIf { it.isNotEmpty() } }
        form.binding.tvNrcCode.performClick()
        // The identity check rejects the earlier numbers list, which the same dialog tag could
        // still return.
        val codes = run.await { pickList(form).takeIf { it !== numbers } }
        assertEquals("MAHANA", codes.getChildAt(0).findViewById<TextView>(R.id.tv_item_label).text.toString())
    }

    /** Back from the code screen, the sign-up form answers a wrong referral code with one message, not one per visit. */
    @Test
    fun aWrongReferralCodeAfterComingBackFromTheCodeScreenGetsOneMessage() {
        val host = run.open(R.id.loginFragment)
        signUp(host, "09420000079", "1-1-1990", "MA123459")
        dialogButton(R.id.btn_yes).performClick()
        val otp = run.await { host.screen as? OtpVerificationForSignUpFragment }
        // Going back uses run.touch on the arrow; it must report the touch as handled.
        assertTrue(run.touch(otp.binding.ivBackArrow))
        val form = run.await { (host.screen as? NewSignUpFragment)?.takeIf { it.view != null } }
        form.binding.checkboxReferralCode.performClick()
        form.binding.edReferralCode.setText("NOPE")
        // The IME done action is what sends the referral code for checking.
        form.binding.edReferralCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Only showing dialogs with this exact message are counted, so earlier or dismissed
        // dialogs are left out.
        fun shown() = ShadowDialog.getShownDialogs().count { dialog ->
            dialog.isShowing && dialog.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "The referral code is invalid."
        }
        run.await { shown().takeIf { it > 0 } }
        // Advancing the clock 1 s gives any duplicate dialogs time to appear before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, shown())
    }

    /** The rows of the pick-list the sign-up form shows, once filled. */
    private fun pickList(form: NewSignUpFragment) = run.await {
        (form.childFragmentManager.findFragmentByTag("Search List Dialog") as? DialogFragment)?.dialog
            ?.findViewById<RecyclerView>(R.id.rv_search_list)?.takeIf { it.childCount > 0 }
    }

    /** Taps a row of a list as a finger does (the pick-lists select on touch). */
    private fun tap(list: RecyclerView, row: View) {
        // The row's left and top are relative to the list, so x and y land on the row's centre
        // within the list's own coordinates.
        val (x, y, t) = Triple(row.left + row.width / 2f, row.top + row.height / 2f, SystemClock.uptimeMillis())
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down, at the same point, so the touch reads as a tap
        // rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling runs the work the tap posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
