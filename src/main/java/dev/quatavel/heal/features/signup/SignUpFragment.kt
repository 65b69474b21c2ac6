/*
 * Runs a three-page ViewPager2 sign-up flow whose form data lives in the activity-scoped
 * SignUpViewModel. onCreate seeds that view model's formState once from the navigation arguments.
 * The page callback feeds scroll positions into pageState, and a lifecycle-bound collector turns
 * each distinct page into stepIndex and into the button and step-label styling. When OTP
 * verification reports success through a fragment result, the form is built and passed to
 * registerPatient. The outcome comes back through a callback that shows a non-cancelable success
 * dialog or an error snackbar.
 */
package dev.quatavel.heal.features.signup

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import app.di2.FragmentListAdapter
import common.createDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DialogSuccessBinding
import bindings.SignUpBinding as FragmentSignUpBinding
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.signup.slider.SignUpSliderOneFragment
import dev.quatavel.heal.features.signup.slider.SignUpSliderThreeFragment
import dev.quatavel.heal.features.signup.slider.SignUpSliderTwoFragment
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show
import app.ui2.setAction
import helpers.createAppSettingsDialogWithMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.signup.listeners.DialogDismissListener
import app.signup.listeners.SignUpFragmentArgs
import app.result2.PaymentViewState
import dev.quatavel.heal.appbase.extensions.createLoadingDialog

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment<FragmentSignUpBinding>() {

    /**
     * Assigned in onViewCreated before it is set on the pager; reading it earlier throws.
     */
    lateinit var pagerAdapter: FragmentListAdapter

    private val navArgs by navArgs<SignUpFragmentArgs>()
    /**
     * Activity-scoped, so navData, formState, retryCount and stepIndex outlive a recreated
     * fragment.
     */
    val signUpViewModel: SignUpViewModel by activityViewModels()
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Only while this is true does onPageScrolled push positions into pageState, so while it is
     * false the buttons and step labels keep their last styling.
     */
    @JvmField var trackPageState: Boolean = false
    /**
     * As a StateFlow it hands its current value to each new collector, so the collector first sees
     * DEFAULT_PAGE and styles page 0.
     */
    private val pageState = MutableStateFlow(DEFAULT_PAGE)
    /**
     * Created in onViewCreated and unregistered in onDestroyView, so one exists for each view.
     */
    private lateinit var pageChangeCallback: OnPageChangeCallback
    /**
     * On page 0 user swipes follow this flag alone. Page 1 also needs canSwipeFromSecondPage, so
     * true and false leave page 0 swipeable and page 1 locked.
     */
    @JvmField var canSwipeOnPage = false
    @JvmField var canSwipeFromSecondPage = false
    /**
     * Set when registration starts and dismissed by PhoneRegisterResultHandler and the register
     * callback, always through a null-safe call.
     */
    @JvmField var loadingDialog: AlertDialog? = null

    companion object {
        private const val DEFAULT_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retryCount rises on every onCreate, including recreation, because the view model
        // outlives the fragment.
        val userData = navArgs.userData
        signUpViewModel.apply {
            retryCount++
            Timber.d("Saved count %d ", retryCount)
            // The null check on navData makes seeding happen once per view model. An empty
            // identityNumber means the arguments are not copied at all.
            if (navData == null && userData.identityNumber.isNotEmpty()) {
                Timber.d("Saved Once")
                navData = userData
                formState.apply {
                    referralCode = userData.referralCode
                    hrnId = userData.hrnId
                    mobileCountryCode = userData.countryCode
                    mobileNumber = userData.mobileNo
                    email = userData.email
                    identityType = userData.identityType
                    dateOfBirth = userData.dob
                    identityNumber = userData.identityNumber
                    hrnNo = userData.hrnNo
                    // The name is only overwritten when some part is present; first "A", middle ""
                    // and last "B" give "A B".
                    if (userData.firstName.isNotEmpty() || userData.middleName.isNotEmpty() || userData.lastName.isNotEmpty()) {
                        // The non-empty parts are joined with single spaces.
                        name = listOf(userData.firstName, userData.middleName, userData.lastName).filter { it.isNotEmpty() }.joinToString(" ")
                    }
                    // Title, gender and city are overwritten only by non-empty values, so earlier
                    // formState values survive blank arguments; the address fills city.
                    if (userData.title.isNotEmpty()) {
                        title = userData.title
                    }
                    if (userData.genderName.isNotEmpty()) {
                        gender = userData.genderName
                    }
                    if (userData.address.isNotEmpty()) {
                        city = userData.address
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the callback from the pager so the pager stops calling back into a view that is
        // going away.
        binding.vpSignUp.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only the last page is restored here; pages 0 and 1 get their styling only from the
        // pageState collector.
        if (signUpViewModel.stepIndex == 2) {
            showLastSlideButtons()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order sets the page positions 0, 1 and 2 that the collector's when branches match.
        val fragments: List<Fragment> = listOf(
            SignUpSliderOneFragment(),
            SignUpSliderTwoFragment(),
            SignUpSliderThreeFragment()
        )
        pagerAdapter = FragmentListAdapter(this, fragments)
        // Results that are not verified fall through and change nothing. The email and
        // registration code replace form values only when they are non-empty.
        setFragmentResultListener("otp_result_result") { _, bundle ->
            val isVerified = bundle.getBoolean("opt_is_verified")
            if (isVerified) {
                val verificationEmail = bundle.getString("opt_is_verified_by_email")
                val registrationCode = bundle.getString("register_code")
                if (!verificationEmail.isNullOrEmpty()) {
                    signUpViewModel.formState.apply {
                        email = verificationEmail
                    }
                }
                if (!registrationCode.isNullOrEmpty()) {
                    signUpViewModel.formState.apply {
                        registerCode = registrationCode
                    }
                }
                // Kept in the field so the callback below, which runs later, can dismiss it.
                loadingDialog = createLoadingDialog()
                loadingDialog?.show()
                lifecycleScope.launch {
                    // Built after the email and registration code are written, so both are
                    // included in the order.
                    val order = signUpViewModel.formState.build()
                    // Success leaves only through the dialog's OK button. Error shows an
                    // indefinite snackbar whose OK action repeats the message in a dialog.
                    val onRegisterResult: (PaymentViewState<*>) -> Unit = { result ->
                        when (result) {
                            is PaymentViewState.Success<*> -> {
                                loadingDialog?.dismiss()
                                val dialogViewBinding =
                                    DialogSuccessBinding.inflateRegistrationSuccess(layoutInflater)
                                val dialogBuilder =
                                    createDialogBuilder(
                                        dialogViewBinding.root,
                                        requireContext(),
                                        R.style.AlertDialogStyle,
                                    )
                                // not cancelable
                                dialogBuilder.setCancelable(false)
                                val dialog = dialogBuilder.create()
                                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                                // Because setCancelable(false) blocks back presses and outside
                                // taps, this button is the only way to close the dialog.
                                dialogViewBinding.okButton.setOnClickListener(
                                    SignUpNavClickListener(
                                        dialog,
                                        this@SignUpFragment,
                                        2
                                    )
                                )
                                dialog.show()
                            }

                            is PaymentViewState.Error<*> -> {
                                loadingDialog?.dismiss()
                                // Unlike the LENGTH_LONG snackbar in PhoneRegisterResultHandler,
                                // LENGTH_INDEFINITE keeps it on screen until OK is tapped.
                                val snackbar = Snackbar.make(
                                    binding.vpSignUp,
                                    result.message,
                                    Snackbar.LENGTH_INDEFINITE,
                                )
                                snackbar.setAction(
                                    R.string.lbl_ok
                                ) {
                                    snackbar.dismiss()
                                    // The snackbar is dismissed first, then the same message is
                                    // shown again in a dialog.
                                    val dialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(
                                        requireContext(),
                                        R.style.AlertDialogStyle,
                                    )
                                    dialogBuilder.setMessage(result.message)
                                    dialogBuilder.setPositiveButton(R.string.lbl_ok, DialogDismissListener.DISMISS_SECOND)
                                    dialogBuilder.show()

                                }
                                snackbar.show()
                            }

                            else -> {
                                loadingDialog?.dismiss()
                            }
                        }
                    }
                    // The outcome comes back only through onRegisterResult, which handles
                    // dismissing the loading dialog.
                    signUpViewModel.registerPatient(order, onRegisterResult)
                }
            }
        }


        binding.vpSignUp.adapter = pagerAdapter
        pageChangeCallback = object : OnPageChangeCallback() {
            // Fires repeatedly during drags and settling, but pageState only changes value on a
            // new position, so the collector sees each page once. During a swipe from 1 to 2,
            // position stays 1 until the pager settles on 2.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (trackPageState) {
                    pageState.value = position
                }
                // Page 2 has no branch, so it keeps whatever input setting was last applied on
                // page 1.
                if (position == 0) {
                    binding.vpSignUp.isUserInputEnabled = canSwipeOnPage
                } else if (position == 1) {
                    binding.vpSignUp.isUserInputEnabled = canSwipeOnPage && canSwipeFromSecondPage
                }
            }
        }
        binding.vpSignUp.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSignUpBinding =
        FragmentSignUpBinding.inflate(inflater)

    override fun onBindingReady(binding: FragmentSignUpBinding) {
        // Listeners are attached once, as soon as the binding exists, before any page styling
        // runs.
        setupListeners(binding)
    }

    override fun onBindingAttached(viewBinding: FragmentSignUpBinding) {
        // The coroutine ends with the view, while flowWithLifecycle pauses collection whenever the
        // fragment's own lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            pageState
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect { page ->
                    Timber.tag("sign_up")
                    Timber.d("On Resumed %d", page)
                    signUpViewModel.apply {
                        // Writing stepIndex for every distinct page lets onResume restore the
                        // last-page styling later.
                        stepIndex = page
                    }
                    when (page) {
                        // Hides the previous button and its spacer, labels the main button Next
                        // and highlights only step one.
                        0 -> {
                            binding.btnPrevious.hideGone()
                            binding.btnSpace.hideGone()
                            binding.btnNext.setText(R.string.lbl_next)
                            binding.tvSlideOne.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary
                                )
                            )
                            binding.tvSlideTwo.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimaryLight
                                )
                            )
                            binding.tvSlideThree.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimaryLight
                                )
                            )
                        }

                        // Shows the previous button and its spacer, keeps the Next label and
                        // highlights only step two.
                        1 -> {
                            binding.btnPrevious.show()
                            binding.btnSpace.show()
                            binding.btnNext.setText(R.string.lbl_next)
                            binding.tvSlideOne.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimaryLight
                                )
                            )
                            binding.tvSlideTwo.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary,
                                )
                            )
                            binding.tvSlideThree.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimaryLight
                                )
                            )
                        }

                        2 -> {
                            // Delegates to the helper that onResume also uses, so both paths style
                            // the last page the same way.
                            showLastSlideButtons()
                        }
                    }
                }
        }
    }

    /**
     * Relabels the main button as sign-up and highlights only step three, dimming the other two
     * step labels.
     */
    private fun showLastSlideButtons() {
        binding.apply {
            btnPrevious.show()
            btnSpace.show()
            btnNext.setText(R.string.lbl_sign_up)
            tvSlideOne.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryLight
                )
            )
            tvSlideTwo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryLight
                )
            )
            tvSlideThree.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * The same two listener classes are reused with different integer arguments; btnNext and
     * btnPrevious also receive the binding.
     */
    override fun setupListeners(binding: FragmentSignUpBinding) {
        binding.apply {
            ivBackArrow.setOnClickListener(SignUpClickListener2(this@SignUpFragment, 0))
            btnNext.setOnClickListener(SignUpNavClickListener(binding, this@SignUpFragment, 0))
            btnPrevious.setOnClickListener(SignUpNavClickListener(binding, this@SignUpFragment, 1))
            tvGetHelp.setOnClickListener(SignUpClickListener2(this@SignUpFragment, 1))
            tvAlreadyAccount.setSafeOnClickListener(
                SignUpClickListener2(
                    this@SignUpFragment,
                    2
                ),
                500L
            )
        }
    }

    /**
     * Suspends for as long as the message flow stays active, so callers must launch it in a
     * coroutine. collectLatest cancels an unfinished block when a newer list arrives, and each
     * list becomes one dialog.
     */
    suspend fun collectCommonMessages() {
        commonViewModel.messages.collectLatest { messages ->
            requireContext().createAppSettingsDialogWithMessage(messages.toTypedArray()).show()
        }
    }
}
