/*
 * Pre-sign-up screen fragment. It binds the layout's views, seeds them from the view model's
 * stored UI data, and wires click, touch, editor and checkbox listeners to helper classes that are
 * selected by small integer codes. Referral handling flows through two state flows: referralFlow
 * results set booleanState, and a false-to-true change of booleanState clears the referral input
 * via clearState. stringState pushes its text into the referral field. Collectors are launched in
 * lifecycleScope and restart with the view lifecycle through repeatOnLifecycle.
 */
package dev.quatavel.heal.features.signup.pre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TorlaVanBinding
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandCheckedListener
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import torlavan.KeyboardVisibilityListener
import listeners.PhoneEditorActionListener
import listeners.FragmentClickListener
import com.journeyapps.barcodescanner.ScanContract
import dev.quatavel.heal.features.signup.pre.TorlaVanClickListener2 as TorlaVanClickListener
import listeners.PreSignUpTouchListener
import listeners.ReferralEditorActionListener
import model.Nrc
import permission.CvpPermissionHelper
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show

@AndroidEntryPoint
class TorlaVanFragment : Hilt_TorlaVanFragment<TorlaVanBinding>() {
    /**
     * Both view models are scoped to this fragment by viewModels(), so they outlive configuration
     * changes but not the fragment.
     */
    val torlaVanViewModel: TorlaVanViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()

    /**
     * Set true when the referral call succeeds and false on error. The STARTED collector below
     * acts only on a change from false to true.
     */
    val booleanState = MutableStateFlow(value = false)
    /**
     * Its current text is mirrored into the referral field, so assigning an empty string empties
     * the field.
     */
    val stringState = MutableStateFlow(value = "")

    /**
     * Loaded lazily on first access, which needs the fragment attached to a context, because
     * resources is unavailable before that.
     */
    val nrcNos by lazy { resources.getStringArray(R.array.nrc_no) }
    val nrcTypes by lazy { resources.getStringArray(R.array.nrc_type) }
    var items: Array<Nrc> = arrayOf()
    val idTypes by lazy { resources.getStringArray(R.array.id_type) }
    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. Scan results go to
     * FragmentCallbackDispatcher.onActivityResult.
     */
    val qrScannerLauncher = registerForActivityResult(ScanContract(), FragmentCallbackDispatcher(this, 21)::onActivityResult)

    /** Empties the referral code text and puts the referral request back to its initial state. */
    fun clearState() {
        // Once the STARTED collector in onViewCreated sees this empty value, it writes it to
        // edReferralCode, clearing the visible text.
        stringState.value = ""
        torlaVanViewModel.referralState.value = Resource.Initial()
    }

    /** Inflates the layout and binds every required view, failing on the first one that is missing. */
    override fun createBinding(inflater: LayoutInflater): TorlaVanBinding {
        // Inflated without a parent. The root is later cast to CoordinatorLayout, so the layout's
        // root view must be one.
        val view = inflater.inflate(R.layout.fragment_pre_sign_up, null, false)
        // id always holds the ID currently being looked up. After an early exit from the bind
        // block, it therefore names the view that was missing.
        var id = R.id.btn_continue
        // Each lookup leaves the labeled block on null and falls through to the throw below. A
        // full pass returns the binding from createBinding itself.
        run bind@{
            val btnContinue = ViewBindings.findChildViewById<Button>(view, id) ?: return@bind
            id = R.id.ccp
            val ccp = ViewBindings.findChildViewById<CountryCodePicker>(view, id) ?: return@bind
            id = R.id.checkbox_referral_code
            val checkboxReferralCode = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@bind
            id = R.id.content_view
            val contentView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@bind
            id = R.id.ed_email
            val edEmail = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.ed_nrc
            val edNrc = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.ed_passport
            val edPassport = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.ed_phone
            val edPhone = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.ed_referral_code
            val edReferralCode = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.iv_back_arrow
            val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@bind
            id = R.id.iv_referral_code
            val ivReferralCode = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ll_action_bar
            // Some views are looked up only to check that they exist. They are not passed to the
            // binding.
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind
            id = R.id.ll_nrc
            val llNrc = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_phone
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_referral_code
            val llReferralCode = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.tv_already_account
            val tvAlreadyAccount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_dob
            val tvDob = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_dob_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_email_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_get_help
            val tvGetHelp = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_number_lbl
            val tvIdNumberLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_type
            val tvIdType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_type_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_code
            val tvNrcCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_no
            val tvNrcNo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_type
            val tvNrcType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_phone_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_referral_code_lbl
            val tvReferralCodeLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_sub_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // All views are passed positionally, so this order must match the parameter order of
            // the TorlaVanBinding constructor.
            return TorlaVanBinding(
                view as CoordinatorLayout,
                btnContinue, ccp, checkboxReferralCode, contentView, edEmail, edNrc,
                edPassport, edPhone, edReferralCode, ivBackArrow, ivReferralCode,
                llNrc, llReferralCode, tvAlreadyAccount, tvDob, tvGetHelp,
                tvIdNumberLbl, tvIdType, tvNrcCode, tvNrcNo, tvNrcType,
                tvReferralCodeLbl
            )
        }
        // Example: if ed_phone is absent, id equals R.id.ed_phone here, and the message carries
        // that resource's full name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned on every attach, which happens before the view is created in the fragment
        // lifecycle.
        cvpPermissionHelper = CvpPermissionHelper(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The screen starts on the first ID type: the passport field is hidden, the NRC row is
            // shown and idTypes[0] is the label. This throws if that array is empty.
            edPassport.hideGone()
            llNrc.show()
            tvIdType.text = idTypes[0]
            // Texts come from uiData, so values stored there, such as the type saved by
            // NrcTypeSelected, reappear when the view is recreated.
            tvNrcType.text = torlaVanViewModel.uiData.nrcType
            tvNrcNo.text = torlaVanViewModel.uiData.nrcNo
            tvNrcCode.text = torlaVanViewModel.uiData.nrcCode
            tvDob.text = torlaVanViewModel.uiData.dob
            llReferralCode.hideGone()
            tvReferralCodeLbl.hideGone()

            // The integer given to each listener picks the action it performs. The codes are
            // interpreted inside those listener classes.
            root.setOnTouchListener(PreSignUpTouchListener(this@TorlaVanFragment, 0))
            // Here the binding is passed first and the fragment second, the reverse of the
            // TorlaVanClickListener calls below.
            btnContinue.setOnClickListener(TorlaVanClickListener(this, this@TorlaVanFragment, 0))
            tvAlreadyAccount.setOnClickListener(FragmentClickListener(this@TorlaVanFragment, 1))
            ivBackArrow.setOnClickListener(FragmentClickListener(this@TorlaVanFragment, 2))
            tvGetHelp.setOnClickListener(FragmentClickListener(this@TorlaVanFragment, 3))

            // These pickers pass 500L as the interval to setSafeOnClickListener, while tvDob gets
            // a plain click listener.
            setSafeOnClickListener(tvIdType, TorlaVanClickListener(this@TorlaVanFragment, this, 1), 500L)
            tvDob.setOnClickListener(TorlaVanClickListener(this@TorlaVanFragment, this, 2))
            setSafeOnClickListener(tvNrcNo, TorlaVanClickListener(this@TorlaVanFragment, this, 3), 500L)
            setSafeOnClickListener(tvNrcCode, TorlaVanClickListener(this@TorlaVanFragment, this, 4), 500L)
            setSafeOnClickListener(tvNrcType, TorlaVanClickListener(this@TorlaVanFragment, this, 5), 500L)

            setSafeOnClickListener(ivReferralCode, FragmentClickListener(this@TorlaVanFragment, 0), 500L)
            edReferralCode.setOnEditorActionListener(ReferralEditorActionListener(this@TorlaVanFragment, this))
            edPhone.setOnEditorActionListener(PhoneEditorActionListener(this, 0))
            checkboxReferralCode.setOnCheckedChangeListener(OnDemandCheckedListener(this, 13))

            // A mutable boolean box handed to the layout listener, so it can keep the keyboard
            // state between global layout passes.
            val isKeyboardShowing = Ref.BooleanRef()
            root.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(this@TorlaVanFragment, isKeyboardShowing)
            )

            // repeatOnLifecycle runs the block while the view lifecycle is at least CREATED and
            // cancels it below that state.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                    onBackPressed()
                }
            }
            // Maps each referral result. Loading clears the field's error, Success sets
            // booleanState true, and Error sets it false. Any other state, such as Initial, is
            // ignored. collectLatest cancels unfinished handling when a newer value arrives.
            lifecycleScope.launch(context = Dispatchers.Main) {
                viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                    torlaVanViewModel.referralFlow.collectLatest { referralApiCallState ->
                        when (referralApiCallState) {
                            is Resource.Loading -> edReferralCode.error = null
                            is Resource.Success<*> -> booleanState.value = true
                            is Resource.Error -> booleanState.value = false
                            else -> Unit
                        }
                    }
                }
            }
            lifecycleScope.launch(context = Dispatchers.Main) {
                // Remembers the last value seen and lives outside repeatOnLifecycle, so it
                // survives collector restarts. Example: the values false, true, true trigger the
                // clearing once, and after a restart StateFlow replays true, but appliedState is
                // already true, so nothing repeats.
                var appliedState = false
                viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    booleanState.collect { value ->
                        if (value && !appliedState) {
                            // clearState resets stringState to empty and referralState to Initial,
                            // but booleanState stays true until an Error result sets it false.
                            edReferralCode.error = null
                            checkboxReferralCode.isChecked = false
                            clearState()
                        }
                        appliedState = value
                    }
                }
            }

            lifecycleScope.launch(context = Dispatchers.Main) {
                // Starts null, so the first collected value, even an empty string, is written.
                // After that, only changed text is set, which avoids rewriting the field when a
                // restarted collector gets the current value replayed.
                var appliedText: String? = null
                viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    stringState.collect { value ->
                        if (value != appliedText) {
                            appliedText = value
                            binding.edReferralCode.setText(value)
                        }
                    }
                }
            }
        }
    }
}
