/*
 * Shows the sign-up form: it fills fields from view-model state and navigation data, attaches
 * click, editor, check and keyboard listeners, and collects view-model flows in coroutines tied to
 * the view's lifecycle. requestOtp asks for a code for the phone number in the navigation data and
 * opens the verification screen on success. When that screen returns a verified result under
 * "otp_result_result", the email and register code it carries go into the form state and
 * registration runs behind a loading dialog. loadingDialog is shared mutable state: each call that
 * shows a loading dialog first replaces it with a new one.
 */
package dev.quatavel.heal.features.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.SignUpBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import com.journeyapps.barcodescanner.ScanContract
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.showDialog
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.signup.pre.TorlaVanViewModel
import dev.quatavel.heal.features.signup.verification.SignUpNavArgs
import permission.CvpPermissionHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.signup.listeners.ActionNewSignUpToOtpVerification
import app.signup.listeners.DismissDialogClickListener
import app.signup.listeners.HideKeyboardTouchListener
import app.signup.listeners.KeyboardVisibilityListener
import app.signup.listeners.PhoneEditorActionListener
import app.signup.listeners.QrScanResultListener
import app.signup.listeners.ReferralCodeCheckListener
import app.signup.listeners.SignUpDialogClickListener
import app.signup.listeners.SignUpEditorActionListener
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import timber.log.Timber
import model.Nrc
import app.result2.PaymentViewState
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show
import app.ui2.setAction

/**
 * signUpViewModel comes from activityViewModels, so it is shared with any other fragment of the
 * same activity; the other view models are scoped to this fragment.
 */
@AndroidEntryPoint
class NewSignUpFragment : Hilt_NewSignUpFragment<SignUpBinding>() {


    val torlaVanViewModel by viewModels<TorlaVanViewModel>()

    internal val commonViewModel by viewModels<CommonViewModel>()

    internal var loadingDialog: AlertDialog? = null

    internal val loadingFlow = MutableStateFlow(false)

    /**
     * Starts as an empty string. StateFlow drops a value equal to the current one, so setting ""
     * while the flow already holds "" sends nothing new to collectors.
     */
    @JvmField internal val inputFlow = MutableStateFlow("")

    internal val signUpViewModel by activityViewModels<SignUpViewModel>()

    /**
     * The lazy string arrays read resources on first use, so they must not be touched before the
     * fragment is attached.
     */
    internal val nrcNos by lazy { resources.getStringArray(R.array.nrc_no) }
    internal val nrcTypes by lazy { resources.getStringArray(R.array.nrc_type) }
    internal var sectionItems: Array<Nrc> = emptyArray()
    internal val idTypes by lazy { resources.getStringArray(R.array.register_id_type) }
    /**
     * Unlike its neighbours this is a Lazy object, not a delegated property, so callers read
     * genders.value.
     */
    @JvmField val genders = lazy { resources.getStringArray(R.array.gender) }
    @JvmField internal var countryNames: Array<String> = emptyArray()
    @JvmField internal var nationalityNames: Array<String> = emptyArray()

    private val textActionModeCallback = ClearMenuActionCallback()

    internal val newSignUpViewModel: NewSignUpViewModel by viewModels()


    /**
     * The permission helper is built in onAttach, before onCreate and before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        cvpPermissionHelper = CvpPermissionHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    /**
     * Inflates with no parent view.
     */
    override fun createBinding(inflater: LayoutInflater): SignUpBinding {
        return SignUpBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {

        binding.apply {

            edPassport.hideGone()
            llNrc.show()

            // The ID type starts at the first entry, so the register_id_type array must have at
            // least one element. The passport field is hidden and the NRC row shown to match that
            // default.
            tvIdType.text = idTypes[0]

            // Fill with data from state
            torlaVanViewModel.uiData.let {
                tvNrcType.text = it.nrcType
                tvNrcNo.text = it.nrcNo
                tvNrcCode.text = it.nrcCode
                tvDob.text = it.dob

            }

            // Hide referral code views
            llReferralCode.hideGone()
            tvReferralCodeLbl.hideGone()

            edName.apply {
                // The same callback handles both the selection and the insertion text menus of the
                // name field.
                customSelectionActionModeCallback = textActionModeCallback
                customInsertionActionModeCallback = textActionModeCallback
            }



            root.setOnTouchListener(HideKeyboardTouchListener(this@NewSignUpFragment))

            tvNameTitle.setSafeOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 1), 500L)
            tvGender.setSafeOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 2), 500L)
            tvNationality.setSafeOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 3), 500L)
            btnRegister.setOnClickListener(SignUpClickListener(binding, this@NewSignUpFragment))
            tvAlreadyAccount.setOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 4))
            ivBackArrow.setOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 5))
            tvGetHelp.setOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 6))
            tvIdType.setSafeOnClickListener(SignUpClickListener(this@NewSignUpFragment, binding, 4), 500L)
            tvDob.setOnClickListener(SignUpClickListener(this@NewSignUpFragment, binding, 5))
            tvNrcNo.setSafeOnClickListener(SignUpClickListener(this@NewSignUpFragment, binding, 0), 500L)
            tvNrcCode.setSafeOnClickListener(SignUpClickListener(this@NewSignUpFragment, binding, 1), 500L)
            tvNrcType.setSafeOnClickListener(SignUpClickListener(this@NewSignUpFragment, binding, 2), 500L)
            ivReferralCode.setSafeOnClickListener(NewSignUpClickListener(this@NewSignUpFragment, 0), 500L)
            edReferralCode.setOnEditorActionListener(
                SignUpEditorActionListener(
                    this@NewSignUpFragment,
                    binding
                )
            )

            edPhone.setOnEditorActionListener(PhoneEditorActionListener(binding))

            checkboxReferralCode.setOnCheckedChangeListener(
                ReferralCodeCheckListener(
                    binding
                )
            )

            // A mutable boolean holder that KeyboardVisibilityListener keeps across layout passes,
            // so it can remember the keyboard state between callbacks.
            val isKeyboardShowing = Ref.BooleanRef()
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this@NewSignUpFragment,isKeyboardShowing))
        }
        signUpViewModel
            .loadTitles()

        // lifecycleScope runs on the main immediate dispatcher, so this collector starts before
        // loadNationalities is called below. Each collector has its own coroutine, so one that
        // suspends does not hold back the rest. All of them are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectNationalityNames(this@NewSignUpFragment)()
        }

        /*Load nationalities */
        signUpViewModel.loadNationalities()

        viewLifecycleOwner.lifecycleScope.launch {
            collectCountries()
        }

        viewLifecycleOwner.lifecycleScope.launch {
           collectLanguages()
        }


        viewLifecycleOwner.lifecycleScope.launch { RenderFlowOnLifecycle(this@NewSignUpFragment, torlaVanViewModel.referralFlow, this@NewSignUpFragment, binding)() }

        viewLifecycleOwner.lifecycleScope.launch { ReferralCodeRepeatLambda(this@NewSignUpFragment, loadingFlow, binding, this@NewSignUpFragment)() }

        viewLifecycleOwner.lifecycleScope.launch { CollectFlowOnLifecycle(this@NewSignUpFragment, inputFlow, this@NewSignUpFragment)() }

        // Fill title and gender from the navigation data
        newSignUpViewModel.navData?.let {
           // Each value overwrites the field only when it is non-empty, so a blank value leaves
           // the layout's default text in place.
           if(it.title.isNotEmpty()){
                binding.tvNameTitle.text = it.title
            }
            if(it.gender.isNotEmpty()){
                binding.tvGender.text = it.gender
            }

        }



        // getBoolean returns false when the key is missing, so registration runs only on an
        // explicit verified result. A null or empty email or register code leaves the matching
        // form field as it was.
        setFragmentResultListener("otp_result_result") { _, bundle ->
            if (bundle.getBoolean("opt_is_verified")) {
                bundle.getString("opt_is_verified_by_email").let {
                    if(!it.isNullOrEmpty()){
                        newSignUpViewModel.formState.email = it

                    }
                }

                bundle.getString("register_code").let {
                   if(!it.isNullOrEmpty()){
                        newSignUpViewModel.formState.registerCode = it
                    }
                }

                loadingDialog = createLoadingDialog()
                loadingDialog?.show()

                // This uses the fragment's lifecycleScope, not the view's, so registration keeps
                // running if the view is destroyed while the fragment is still alive.
                lifecycleScope.launch {
                    registerFromForm()
                }

            }
        }


    }

    /**
     * Resets the input flow and returns the referral state to Resource.Initial, so the referral
     * result is cleared along with the text.
     */
    fun clearInputs() {
        // Clear input
        inputFlow.value = ""
        torlaVanViewModel.referralState.value = Resource.Initial()
    }

    /**
     * Shows a loading dialog first. If navData is null, no request is made.
     */
    fun requestOtp() {
        loadingDialog = createLoadingDialog()
        loadingDialog?.show()

        // Check the register data
        val navArgs = newSignUpViewModel.navData
        // Timber.tag applies only to the next log call, which is why it is set again before each
        // Timber.d.
        Timber.tag("sign_up")
        Timber.d("requestOTP [%s]", navArgs?.mobileNo)
        navArgs?.let {
            newSignUpViewModel.requestOtpWithPhoneNumber(it.countryCode, it.mobileNo) { result ->
                Timber.tag("sign_up")
                Timber.d("handlePhoneRegisterViewState $result")
                Timber.tag("sign_up")
                Timber.d("handlePhoneRegisterViewState ${it.dob}")
                // Inside this callback, it is still the navigation data from the outer let, not
                // the result. For example, with countryCode "95" and mobileNo "9123", a Success
                // navigates with PhoneData("95", "9123"). Every branch dismisses the loading
                // dialog.
                when (result) {
                    is PaymentViewState.Success -> {
                        loadingDialog?.dismiss()
                        // Go to the OTP fragment
                        val data = SignUpNavArgs.PhoneData(it.countryCode, it.mobileNo)
                        val action =
                            ActionNewSignUpToOtpVerification(data)
                        findNavController().navigate(action)
                    }

                    is PaymentViewState.Error -> {
                        loadingDialog?.dismiss()

                        // Show the error

                        val mainView: View = binding.root
                        // The snackbar shows the error's message. Its OK action dismisses only the
                        // snackbar.
                        val snackbar: Snackbar = Snackbar.make(mainView, result.message, Snackbar.LENGTH_LONG)
                        snackbar.setAction(
                            com.punhlaing.healapp.R.string.lbl_ok,
                        ) { snackbar.dismiss() }
                        snackbar.show()
                    }

                    else -> {
                        loadingDialog?.dismiss()
                    }
                }
            }
        }
    }

    /** Asks for the camera, then hands the answer to [onResult] (the referral QR scan). */
    fun showPicker(onResult: (Boolean) -> Unit) = requestPermissionForCamera(onResult)

    /**
     * Shows a dialog in AlertDialogTheme that holds the given text and the localized OK label.
     */
    internal fun showErrorMessage(error: String) {
        val okText = getString(com.punhlaing.healapp.R.string.lbl_ok)
        requireContext().showDialog(R.style.AlertDialogTheme, ShowErrorMessageAction(error, okText))
    }

    /**
     * Builds a contact dialog from dialog_contact. It is not cancelable, so the buttons are the
     * only way to close it.
     */
    fun showContactDialog() {
        val messageDialogView =
            layoutInflater.inflate(R.layout.dialog_contact, null, false)

        // Each lookup throws a NullPointerException naming the missing resource ID if the layout
        // lacks that view. The status image and the title are looked up only to confirm they are
        // present.
        val btnCallNow = ViewBindings.findChildViewById<MaterialButton>(messageDialogView, R.id.btn_call_now)
            ?: throw NullPointerException("Missing required view with ID: " + messageDialogView.resources.getResourceName(R.id.btn_call_now))
        val btnContinue = ViewBindings.findChildViewById<Button>(messageDialogView, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + messageDialogView.resources.getResourceName(R.id.btn_cancel))
        ViewBindings.findChildViewById<ShapeableImageView>(messageDialogView, R.id.iv_status)
            ?: throw NullPointerException("Missing required view with ID: " + messageDialogView.resources.getResourceName(R.id.iv_status))
        ViewBindings.findChildViewById<TextView>(messageDialogView, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + messageDialogView.resources.getResourceName(R.id.tv_title))

        // The cast throws if the layout's root is not a ConstraintLayout.
        var dialogRoot: ConstraintLayout = messageDialogView as ConstraintLayout
        var dialogContext: Context = requireContext()
        val builder = MaterialAlertDialogBuilder(dialogContext, R.style.AlertDialogStyle).setView(dialogRoot)

        val messageDialog =
            builder
                .setCancelable(false)
                .create()
        // The background is applied to the dialog's window after create, before show.
        messageDialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        }

        // Click listeners

        btnContinue.setOnClickListener(DismissDialogClickListener(messageDialog, 1))
        // Continue uses DismissDialogClickListener, while Call now uses SignUpDialogClickListener
        // with this fragment and the same dialog.
        btnCallNow.setOnClickListener(SignUpDialogClickListener(messageDialog,this@NewSignUpFragment, 4))
        messageDialog.show()
    }




    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer satisfies. Scan results go to QrScanResultListener with this fragment.
     */
    internal val resultLauncher = registerForActivityResult(
        ScanContract(),
        QrScanResultListener(this@NewSignUpFragment))



}
