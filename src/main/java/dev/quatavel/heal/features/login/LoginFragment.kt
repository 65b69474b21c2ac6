/*
 * Runs the login screen: the user enters a phone number or an email address, the input is checked,
 * LoginViewModel starts the login, and a successful result navigates to the OTP step with
 * LoginAuthNavArgs. The init block queues coroutines for the resumed state that mirror the current
 * locale into the language row and prefill the input from loginViewModel.authNavArgs.
 * onViewCreated sets up the ad slider and attaches helper listener objects that receive this
 * fragment. login() picks its branch from loginViewModel.isFirstRun: true means phone input and
 * false means email.
 */
package dev.quatavel.heal.features.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentLoginBinding
import app.di2.SliderImageAdapter
import app.login.nav.LoginEditorActionListener
import app.login.nav.LoginModeClickListener
import app.login.nav.LoginTextWatcher
import app.login.nav.LoginToOtpAction
import app.login.nav.LoginTouchListener
import app.login.nav.SliderRunnable
import app.result2.PaymentViewState
import app.ui2.hide
import app.ui2.hideGone
import app.ui2.show
import app.ui2.showSnackbarActionRes
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.appbase.launchCoroutineOnResumed
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.languagechange.LanguageChangeViewModel
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import helpers.appHideKeyboard
import domain.Language
import widgets.setBackgroundTintRes
import widgets.setTextColorRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LoginFragment :
    Hilt_LoginFragment<FragmentLoginBinding>(){

    val loginViewModel : LoginViewModel by viewModels()
    private val navHostViewModel : NavHostViewModel by viewModels()
    /**
     * Public because PermissionMessageObserver reads permissionMessages through the fragment.
     */
    val commonViewModel : CommonViewModel by viewModels()
    private val languageChangeViewModel : LanguageChangeViewModel by viewModels()

    /**
     * Bound to the main looper, so the slider runnable runs on the UI thread. The same instance is
     * shared by onPageSelected and onDestroyView, which is how they can cancel each other's posts.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val runnable by lazy { SliderRunnable(this) }

    private val sliderAdapter by lazy {
        // Only ads whose type is "Other" react to a click; they open the web view with
        // typeModuleId under "ads_url". Any other type does nothing.
        SliderImageAdapter { ads ->
            when(ads.type){
                "Other" -> {
                   findNavController().navigate(R.id.action_loginFragment_to_adsWebviewFragment,Bundle().apply {
                       putString("ads_url",ads.typeModuleId)
                       putString("isFromLogin","comming-from-login")
                   })
                }
            }
        }
    }

    init {
        // Both blocks read binding, so they rely on running only once the fragment is resumed and
        // its view exists.
        launchCoroutineOnResumed(lifecycleScope) {

            languageChangeViewModel.getCurrentLocale()
            // collect suspends for as long as the flow lives. A language other than English or
            // Malay leaves the label and flag as they were.
            languageChangeViewModel.localeFlow.collect {
                if (it == Language.English) {
                    binding.tvCountry.text = getString(R.string.lbl_en)
                    binding.imgFlag.setImageResource(R.drawable.ic_uk)
                } else if (it == Language.Malay) {
                    binding.tvCountry.text = getString(R.string.lbl_mm)
                    binding.imgFlag.setImageResource(R.drawable.ic_myanmar)
                }
            }
        }
        launchCoroutineOnResumed(lifecycleScope) {
            // The mode switch must come before setText, because showPhoneInput and showEmailInput
            // both clear edInput.
            when (val args = loginViewModel.authNavArgs) {
                is LoginAuthNavArgs.PhoneData -> {
                    showPhoneInput(binding)
                    binding.ccp.setDefaultCountryUsingNameCode(args.countryCode)
                    binding.edInput.setText(args.phoneNumber)
                }

                is LoginAuthNavArgs.EmailData -> {
                    showEmailInput(binding)
                    binding.edInput.setText(args.email)
                }

                else -> {
                    // With no saved phone or email arguments, phone input is the default mode.
                    showPhoneInput(binding)
                }
            }
        }
    }

    override fun createBinding(inflater : LayoutInflater) : FragmentLoginBinding {
        return FragmentLoginBinding.bind(inflater.inflate(R.layout.fragment_login, null, false))
    }

    override fun onViewCreated(view: View, savedInstanceState : Bundle?) {
        val s = binding

        val viewPager = s.vpAds
        val indicator = s.pagerIndicator
        viewPager.adapter = sliderAdapter


        // This local is captured by the page callback below. It stays 0 until the first non-empty
        // ad list arrives, and an empty list leaves the old size in place. For example, with 4
        // ads, position 3 counts as the last slide.
        var sliderSize = 0

        // Uses the view lifecycle scope, so collection stops with the view. collectLatest drops
        // handling of an older list once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.adsState.collectLatest {
                if (it.isNotEmpty()) {
                    sliderSize = it.size
                    sliderAdapter.submitList(it)
                    s.cvAds.show()
                } else {
                    s.cvAds.hideGone()
                }
            }

        }
        indicator.attachToViewPager2(viewPager)
        // The dot count is fixed at 3, whatever sliderSize holds.
        indicator.setDotCount(3)


        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // On the last slide, return to the first one after a pause
                if (position == sliderSize - 1) {
                    // Runs in the fragment's lifecycleScope, not the view's. Each call made while
                    // on the last slide launches its own coroutine, which waits 5000 ms and then
                    // smooth-scrolls to index 0.
                    lifecycleScope.launchWhenStarted {
                        withContext(Dispatchers.IO) {
                            delay(5000L)
                        }
                        binding.vpAds.setCurrentItem(0, true)
                    }

                }
            }

            override fun onPageSelected(position: Int) {
                // Removing the pending runnable before posting keeps at most one post queued.
                // Every page change, by hand or automatic, restarts the 5-second countdown.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 5000L)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // The button starts disabled. LoginTextWatcher receives the binding along with the
        // fragment.
        s.btnLogin.isEnabled = false

        s.tvVersion.text =
            getString(R.string.lbl_app_version, "3.5.3")
        // The int passed to LoginClickListener tells its four views apart (0 to 3).
        // LoginModeClickListener gets 1 for the email button and 0 for the phone button.
        s.tvGetHelp.setOnClickListener(LoginClickListener(this, 0))
        s.tvDontHaveAccount.setOnClickListener(LoginClickListener(this, 1))
        s.llChangeLanguage.setOnClickListener(LoginClickListener(this, 2))
        s.btnEmail.setOnClickListener(LoginModeClickListener(this,binding, 1))
        s.btnPhoneNumber.setOnClickListener(LoginModeClickListener(this,binding, 0))
        s.edInput.addTextChangedListener(LoginTextWatcher(this,binding))
        s.btnLogin.setOnClickListener(LoginClickListener(this, 3))
        s.edInput.setOnEditorActionListener(LoginEditorActionListener(this))
        s.root.setOnTouchListener(LoginTouchListener(this))



    }

    override fun onDestroyView() {
        // Both steps run before super.onDestroyView(), while binding is still reachable. They
        // remove the queued slider post and detach the adapter from the pager.
        handler.removeCallbacks(runnable)
        binding.vpAds.adapter = null
        super.onDestroyView()
    }


    fun login() {
        val countryCode = binding.ccp.selectedCountryCodeWithPlus
        // Every path dismisses this dialog, either in a validation branch below or in
        // handleLoginViewState.
        val progressDialog = createLoadingDialog("Logging in..")
        progressDialog.show()

        if (loginViewModel.isFirstRun) {
            val phoneNumber = binding.edInput.text.toString()

            // Rejects an empty country code, or a number that isGlobalPhoneNumber refuses. For
            // example, "09123" passes, while "" or "abc" fail.
            if (countryCode.isNullOrEmpty() || !PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                progressDialog.dismiss()
                val errorMessage = binding.root.resources.getString(R.string.error_invalid_phone_format)
                val snackbar = Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG)
                    snackbar.show()
                    snackbar.show()
                return
            }

            // The country code, with its plus, is sent apart from the number as typed. The
            // callback routes the result to handleLoginViewState with this call's dialog.
            loginViewModel.loginWithPhoneNumber(countryCode, phoneNumber){ state ->
                handleLoginViewState(progressDialog,state)
            }
        }
        else {
            // Kept as an Editable for the empty and pattern checks, and turned into a String only
            // when it is sent.
            val emailOrPhoneString = binding.edInput.text

            // Check that the input is a well-formed email address
            if (TextUtils.isEmpty(emailOrPhoneString) || !Patterns.EMAIL_ADDRESS.matcher(emailOrPhoneString).matches()) {
                progressDialog.dismiss()
                val errorMessage = binding.root.resources.getString(R.string.error_invalid_email_format)
                val snackbar = Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG)
                    snackbar.show()
                    snackbar.show()
                return
            }
            loginViewModel.loginWithEmail(emailOrPhoneString.toString()){ state ->
                handleLoginViewState(progressDialog,state)
            }
        }

    }

    /**
     * Hides the keyboard for every state. On Success, data is cast to LoginAuthNavArgs and handed
     * to the OTP navigation action. On Error, the retry action calls login() again, which reads
     * the current input and shows a new dialog. Any other state only dismisses the dialog.
     */
    private fun handleLoginViewState(progressDialog: AlertDialog, state: PaymentViewState<*>) {
        appHideKeyboard()
        when (state) {
            is PaymentViewState.Success -> {
                progressDialog.dismiss()
                findNavController().navigate(LoginToOtpAction(state.data as LoginAuthNavArgs))
            }
            is PaymentViewState.Error -> {
                progressDialog.dismiss()
                val errorMessage = state.message
                val snackbar = Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG)
                    snackbar.showSnackbarActionRes(R.string.lbl_retry) { login() }
                    snackbar.show()
                    snackbar.show()
            }
            else -> {
                progressDialog.dismiss()
            }
        }
    }


    /**
     * Uses requireContext, so it may only be called while the fragment is attached.
     */
    fun disableLoginButton(binding: FragmentLoginBinding) {
        binding.btnLogin.isEnabled = false
        binding.btnLogin.background.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.disabledButtonColor
            )
        )
    }

    /**
     * Setting filters replaces any earlier filters, so switching modes also swaps the length limit
     * (50 here, 12 for phone). Clearing the text happens on every switch.
     */
    fun showEmailInput(binding: FragmentLoginBinding) {
        binding.ccp.hide()
        binding.tvLblPhoneOrEmail.setText(R.string.lbl_email_address)
        binding.edInput.text.clear()
        binding.edInput.setHint(R.string.hint_enter_email_address)
        binding.edInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.edInput.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.btnEmail.setBackgroundTintRes(R.color.colorWhite)
        binding.btnEmail.setTextColorRes( R.color.textColorPrimary)
        binding.btnPhoneNumber.setBackgroundTintRes(R.color.disabledButtonColor)
        binding.btnPhoneNumber.setTextColorRes( R.color.textColorSecondary)
    }

    fun showPhoneInput(binding: FragmentLoginBinding) {
        binding.ccp.show()
        binding.tvLblPhoneOrEmail.setText(R.string.lbl_login_phone_number)
        binding.edInput.text.clear()
        binding.edInput.setHint(R.string.hint_enter_phone_number)
        // TYPE_CLASS_NUMBER brings up a digit keyboard, so a plus sign is normally not typed here;
        // the country code comes from ccp instead.
        binding.edInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.edInput.filters = arrayOf(InputFilter.LengthFilter(12))
        binding.btnPhoneNumber.setBackgroundTintRes( R.color.colorWhite)
        binding.btnPhoneNumber.setTextColorRes( R.color.textColorPrimary)
        binding.btnEmail.setBackgroundTintRes(R.color.disabledButtonColor)
        binding.btnEmail.setTextColorRes( R.color.textColorSecondary)
    }

}
