/*
 * Shows one appointment's details and lets the user manage its image attachments. The appointment
 * id from the navigation arguments is sent to an activity-scoped view model. Its success callback
 * fills the doctor, facility, schedule and payment sections. Which payment rows show depends on
 * the appointment type, whether a coupon is present, the payment terms and the receive type.
 * Picked images are uploaded through the view model, with at most five attachments in all. Clicks,
 * state collection and dialog actions go to separate listener and collector classes that each
 * receive this fragment.
 */
package dev.quatavel.heal.features.appointment.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AppointmentDetailBinding
import app.binding.DialogView
import app.binding.DoctorDetailBinding
import app.binding.MultiLayoutBinding2
import app.binding.MultiRootBinding
import app.binding.PaymentDetailBinding
import app.di2.DismissDialogListener
import app.launcher.IntentLauncher
import app.navigation.appointment.AppointmentDetailClickListener
import app.navigation.appointment.AppointmentDetailFragmentArgs
import permission.CvpPermissionHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import dev.quatavel.heal.appbase.extensions.setDrawableImage
import dev.quatavel.heal.appbase.permission.suit.PermissionHandlerImpl
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.features.appointment.AttachmentAdapter
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import appointment.AppointmentDetail
import filepicker.FilePicker
import filepicker.PickerListener
import app.locator.TypedPath
import dev.quatavel.heal.helper.formatLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import uikit.UiHelper
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import app.ui2.hideGone
import app.ui2.show
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.familymembers.ItemChangeListener
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime

@AndroidEntryPoint
class AppointmentDetailFragment : Hilt_AppointmentDetailFragment<AppointmentDetailBinding>() {

    /**
     * Read lazily from the fragment's arguments on first access, so it must not be touched before
     * the arguments are set. args returns this same object.
     */
    private val navArgs by navArgs<AppointmentDetailFragmentArgs>()
    val args get() = navArgs
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments there
     * and outlives this fragment's views.
     */
    val viewModel by activityViewModels<AppointmentDetailViewModel>()
    /**
     * Stays null until a detail load succeeds; it is then set from data.doctor.
     */
    @JvmField var doctorDetail: DoctorDetail? = null

    override fun createBinding(inflater: LayoutInflater): AppointmentDetailBinding {
        // Inflated without a parent. The root is cast to ConstraintLayout further down, which
        // throws ClassCastException if the layout's root is any other type.
        val view = inflater.inflate(R.layout.fragment_appointment_detail, null, false)
        // Every required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.btn_cancel
        run {
            // id is assigned just before each lookup. If a lookup returns null, return@run leaves
            // only the run block, so id still names the missing view. For example, if btn_join is
            // absent, the message names btn_join.
            val btnCancel = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btn_join
            val btnJoin = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btn_reschedule
            val btnReschedule = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btn_rescheduled_history
            val btnRescheduledHistory = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.card_date
            // These views are looked up only to require that they exist. The binding keeps no
            // field for them.
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.card_time
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.fab_chat
            val fabChat = ViewBindings.findChildViewById<FloatingActionButton>(view, id) ?: return@run
            id = R.id.group_payment_discount
            val groupPaymentDiscount = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.include_doctor_profile
            val doctorProfileView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // Each include is found by its include id, and its root view is passed to the matching
            // binding class.
            val includeDoctorProfile = DoctorDetailBinding.bind(doctorProfileView)
            id = R.id.include_facility_detail
            val facilityDetailView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val includeFacilityDetail = app.binding.AppointmentFacilityBinding.bind(facilityDetailView)
            id = R.id.include_payment_detail
            val paymentDetailView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val includePaymentDetail = PaymentDetailBinding.bind(paymentDetailView)
            id = R.id.include_payment_method
            val paymentMethodView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val includePaymentMethod = app.binding.AppointmentPaymentMethodBinding.bind(paymentMethodView)
            id = R.id.iv_back_arrow
            val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.iv_medicine
            val ivMedicine = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_payment
            val ivPayment = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_attachment
            val llAttachment = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_cancel_or_join
            val llCancelOrJoin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_date_time
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_facility_payment
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ll_payment_discount
            val llPaymentDiscount = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.nested_scroll_view
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.rv_screenshots
            val rvScreenshots = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tv_attachment
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_date_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_discount
            val tvDiscount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvNote
            val tvNote = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment
            val tvPayment = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment_discount_lbl
            val tvPaymentDiscountLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_time
            val tvTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_time_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The arguments follow the binding constructor's order. The views that are only
            // checked are left out.
            return AppointmentDetailBinding(
                view as ConstraintLayout, btnCancel,
                btnJoin, btnReschedule, btnRescheduledHistory, fabChat,
                groupPaymentDiscount, includeDoctorProfile, includeFacilityDetail, includePaymentDetail,
                includePaymentMethod, ivBackArrow, ivMedicine,
                ivPayment, llAttachment, llCancelOrJoin, llPaymentDiscount, rvScreenshots,
                tvDate, tvDiscount, tvNote, tvPayment, tvPaymentDiscountLbl,
                tvTime, tvTitle
            )
        }
        // This is reached only after a failed lookup. getResourceName gives the full package, type
        // and entry form of the id for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 0
        @JvmField val CLASS_INIT = 0
    }

    /**
     * Holds the last combined date and time string. parseDateTime keeps the earlier value when new
     * data lacks either part.
     */
    private var appointmentDateTime :String? = null
    /**
     * Combined with loading further down. The pair of both values drives RescheduleCollector.
     */
    val paymentLoaded = MutableStateFlow(false)
    /**
     * Set to true at the start of every successful detail load.
     */
    private val loading = MutableStateFlow(false)
    val cameraLauncher = IntentLauncher(this@AppointmentDetailFragment)
    val galleryLauncher = IntentLauncher(this@AppointmentDetailFragment)
    @JvmField val permissionLauncher = CvpPermissionHelper(this@AppointmentDetailFragment)
    /** The launcher the join button asks the call permissions with. */
    val callPermissionLauncher get() = permissionLauncher
    /**
     * An empty array that is created on first access.
     */
    val permissions by lazy { arrayOf<String>() }
    /**
     * Both pickers stay null until onViewCreated builds them for the current context.
     */
    private var imagePicker: FilePicker? = null
    private var multiImagePicker: FilePicker? = null
    /** The pickers the camera and gallery results are handed to. */
    val cameraHandlePathOz get() = imagePicker!!
    /**
     * The !! throws NullPointerException if either getter is read before onViewCreated has run.
     */
    val handlePathOz get() = multiImagePicker!!
    @JvmField val selectedPaths = arrayListOf<Attachment>()
    /**
     * This is the list the five-attachment limit counts. It is a var because a detail load
     * replaces it with a new list instead of filling the old one.
     */
    @JvmField var attachments = arrayListOf<Attachment>()
    /**
     * The lazy delegate matters here. attachmentListener is declared further down and is only
     * initialised after this line, but the adapter is first built in onViewCreated, when the
     * listener already exists.
     */
    val attachmentAdapter by lazy { AttachmentAdapter(attachmentListener) }
    private val permissionHandler = PermissionHandlerImpl(this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A horizontal list, so screenshots scroll sideways in one row.
        with(binding.rvScreenshots) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding.rvScreenshots.adapter = attachmentAdapter
        // Passes the current list. When the view is recreated for the same fragment instance, this
        // is the list kept from the earlier view.
        attachmentAdapter.setTabType(attachments)

        // New pickers are made for each view with the current context and replace any earlier
        // ones.
        multiImagePicker = FilePicker(requireContext(), handleMultiplePathOzListener)
        imagePicker = FilePicker(requireContext(), handlePathOzListener)


        // Read once here and passed to UiStateCollector below.
        val appointmentTabType: AppointmentTabType = args.appointmentTabType

        // The chat, join and cancel click handlers are attached only inside onSuccess. Until a
        // load succeeds, those buttons get no handler from this fragment.
        viewModel.getAppointmentDetail(
            appointmentId = args.appointmentId,
            onSuccess = { data ->
                loading.value = true
                with(binding) {
                    // The comparison is exact and case-sensitive. Only "INPERSON" hides the
                    // discount group, the payment method card and the payment detail; every other
                    // type fills the payment sections.
                    if (data.type == "INPERSON") {
                        binding.groupPaymentDiscount.hideGone()
                        binding.includePaymentMethod.root.hideGone()
                        binding.includePaymentDetail.root.hideGone()
                    } else {
                        binding.includePaymentDetail.apply {
                            if (data.payment.amount.isNotEmpty()) {
                                totalAmountText.text = getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())
                            }
                            invoiceText.text = data.payment.invoiceId
                            transactionIdText.text = data.payment.status
                            transactionDateText.text = data.payment.paymentDate.formatDate()
                            val time = data.payment.paymentTime.formatTime()
                            transactionTimeText.text = time

                            Timber.tag("appointment-detail").d("partial=${data.payment.couponCode}")
                            // A non-null couponCode picks the coupon layout. The package and
                            // payment type rows are hidden before the terms are checked, so terms
                            // other than the two below keep only those changes and the fields set
                            // above.
                            if (data.payment.couponCode != null) {
                                binding.includePaymentDetail.packageGroup.hideGone()
                                binding.includePaymentDetail.paymentTypeGroup.hideGone()
                                when (data.payment.paymentTerms) {
                                    "FULL-PAYMENT" -> {
                                        binding.includePaymentMethod.root.hideGone()
                                        binding.groupPaymentDiscount.show()
                                        binding.tvPaymentDiscountLbl.text = getString(R.string.lbl_payment_type_coupon)
                                        binding.ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                                        binding.tvPayment.text = data.payment.couponName
                                        binding.tvDiscount.text = data.payment.couponDiscount


                                        binding.includePaymentDetail.discountGroup.show()
                                        binding.includePaymentDetail.paidGroup.show()
                                        binding.includePaymentDetail.totalAmountGroup.show()
                                        binding.includePaymentDetail.invoiceNumberGroup.show()
                                        binding.includePaymentDetail.transactionIdGroup.show()

                                        binding.includePaymentDetail.totalAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.amount.formatAmount())
                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.includePaymentDetail.discountAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.includePaymentDetail.totalAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())
                                    }
                                    "PARTIAL-PAYMENT" -> {
                                        // The payment method card is filled by bindPaymentMethod.
                                        // The discount shown is originalAmount minus the parsed
                                        // amount.
                                        Timber.tag("appointment-detail").d("payment term=${data.payment.paymentTerms}")
                                        binding.includePaymentMethod.root.show()
                                        bindPaymentMethod(binding, data)
                                        binding.groupPaymentDiscount.show()
                                        binding.tvPaymentDiscountLbl.text = "Coupon"
                                        binding.ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                                        binding.tvPayment.text = data.payment.couponName
                                        Timber.tag("appointment-detail").d("coupon name = ${data.payment.couponName}")
                                        Timber.tag("appointment-detail").d("coupon name = ${binding.tvPayment.text}")

                                        binding.tvDiscount.text = data.payment.couponDiscount
                                        binding.includePaymentDetail.discountGroup.show()
                                        binding.includePaymentDetail.paidGroup.show()
                                        binding.includePaymentDetail.totalAmountGroup.show()
                                        binding.includePaymentDetail.packageIdText.text = data.packageCode
                                        binding.includePaymentDetail.paymentTypeText.text = data.payment.receiveType
                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.includePaymentDetail.discountAmountText.text =
                                            getString(R.string.lbl_amount_template, (data.payment.originalAmount - data.payment.amount.toDouble()).formatAmount())
                                        binding.includePaymentDetail.totalAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())
                                        // tvDiscount ends with payment.discount, because this
                                        // later assignment replaces the couponDiscount set above.
                                        binding.tvDiscount.text = data.payment.discount
                                    }
                                }
                            } else {
                                Timber.tag("appointment-detail").d("payment type=${data.payment.paymentTerms}")
                                // With no coupon, the payment terms alone pick the layout. The
                                // terms string must match exactly, or the else branch runs.
                                when (data.payment.paymentTerms) {
                                    "NORMAL-PAYMENT" -> {
                                        // The payment method card is shown and the discount group
                                        // hidden. The discount row is originalAmount minus the
                                        // parsed amount, as in the coupon partial case.
                                        binding.includePaymentMethod.root.show()
                                        bindPaymentMethod(binding, data)
                                        binding.groupPaymentDiscount.hideGone()
                                        binding.includePaymentDetail.packageGroup.hideGone()
                                        binding.includePaymentDetail.discountGroup.show()
                                        binding.includePaymentDetail.paidGroup.show()
                                        binding.includePaymentDetail.totalAmountGroup.show()
                                        binding.includePaymentDetail.paymentTypeGroup.hideGone()
                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.includePaymentDetail.discountAmountText.text =
                                            getString(R.string.lbl_amount_template, (data.payment.originalAmount - data.payment.amount.toDouble()).formatAmount())
                                        binding.includePaymentDetail.totalAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())
                                    }

                                    "FULL-PAYMENT" -> {
                                        // bindPaymentMethod fills the card even though the next
                                        // line hides it. The package row and the invoice and
                                        // transaction rows are shown.
                                        bindPaymentMethod(binding, data)
                                        binding.includePaymentMethod.root.hideGone()
                                        binding.groupPaymentDiscount.show()
                                        binding.includePaymentDetail.packageGroup.show()
                                        binding.includePaymentDetail.discountGroup.show()
                                        binding.includePaymentDetail.paidGroup.show()
                                        binding.includePaymentDetail.totalAmountGroup.show()
                                        binding.includePaymentDetail.paymentTypeGroup.hideGone()
                                        binding.includePaymentDetail.invoiceNumberGroup.show()
                                        binding.includePaymentDetail.transactionIdGroup.show()

                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.includePaymentDetail.discountAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.includePaymentDetail.totalAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())
                                        binding.tvPayment.text = data.payment.packageName
                                        binding.includePaymentDetail.packageIdText.text = data.packageCode

                                    }

                                    "PARTIAL-PAYMENT" -> {
                                        // A "CREDIT" receive type hides the payment method card
                                        // and shows the payment type row instead. Any other
                                        // receive type does the reverse. This branch leaves
                                        // groupPaymentDiscount's visibility unchanged, and
                                        // totalAmountText keeps the value from the earlier
                                        // non-empty check.
                                        if (data.payment.receiveType == "CREDIT") {
                                            binding.includePaymentMethod.root.hideGone()
                                            binding.includePaymentDetail.paymentTypeGroup.show()
                                        } else {
                                            binding.includePaymentMethod.root.show()
                                            binding.includePaymentDetail.paymentTypeGroup.hideGone()

                                            //normal payment type
                                            bindPaymentMethod(binding, data)
                                        }
                                        Timber.tag("appointment-detail").d("amount =${data.payment.amount}")
                                        Timber.tag("appointment-detail").d("original amount =${data.payment.originalAmount}")

                                        binding.tvPayment.text = data.payment.packageName
                                        binding.tvDiscount.text = data.payment.discount
                                        binding.includePaymentDetail.packageIdText.text = data.packageCode
                                        binding.includePaymentDetail.paymentTypeText.text = data.payment.receiveType
                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.formatAmount())
                                        binding.tvPayment.text = data.payment.packageName
                                        binding.includePaymentDetail.discountAmountText.text =
                                            getString(R.string.lbl_amount_template, (data.payment.originalAmount - data.payment.amount.toDouble()).formatAmount())
                                    }

                                    "NO-DISCOUNT-SERVICE" -> {
                                        // Both paths show and fill the card. For "CREDIT",
                                        // thirdView is then overwritten with the package name, so
                                        // this assignment has to come after bindPaymentMethod.
                                        if (data.payment.receiveType == "CREDIT") {
                                            binding.includePaymentMethod.root.show()
                                            bindPaymentMethod(binding, data)
                                            binding.includePaymentMethod.thirdView.text = data.payment.packageName
                                        }else{
                                            binding.includePaymentMethod.root.show()
                                            bindPaymentMethod(binding, data)
                                        }
                                        binding.groupPaymentDiscount.hideGone()
                                        binding.includePaymentDetail.discountGroup.show()
                                        binding.includePaymentDetail.paymentTypeGroup.hideGone()
                                        binding.includePaymentDetail.paidGroup.show()
                                        binding.includePaymentDetail.totalAmountGroup.show()
                                        binding.includePaymentDetail.packageIdText.text = data.packageCode
                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.toInt().formatAmount())
                                        binding.includePaymentDetail.discountAmountText.text =
                                            getString(R.string.lbl_amount_template, (data.payment.originalAmount - data.payment.amount.toDouble()).formatAmount())
                                        binding.includePaymentDetail.totalAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())


                                        Timber.d("appointment-detail ${data.payment.amount}")
                                    }

                                    else -> {
                                        // thirdView gets the raw paymentType. bindPaymentMethod is
                                        // not called, so secondView keeps whatever image it
                                        // already had. discountGroup is hidden and then shown, so
                                        // it ends visible.
                                        binding.includePaymentMethod.root.show()
                                        binding.includePaymentMethod.thirdView.text = data.payment.paymentType
                                        binding.groupPaymentDiscount.hideGone()
                                        binding.includePaymentDetail.packageGroup.hideGone()
                                        binding.includePaymentDetail.discountGroup.hideGone()
                                        binding.includePaymentDetail.paymentTypeGroup.hideGone()
                                        binding.includePaymentDetail.discountGroup.show()
                                        binding.includePaymentDetail.paidGroup.show()
                                        binding.includePaymentDetail.totalAmountGroup.show()
                                        if (data.payment.amount.isNotEmpty()) {
                                            binding.includePaymentDetail.totalAmountText.text =
                                                getString(R.string.lbl_amount_template, data.payment.amount.toDouble().formatAmount())
                                            binding.includePaymentDetail.discountAmountText.text =
                                                getString(R.string.lbl_amount_template, (data.payment.originalAmount - data.payment.amount.toDouble()).formatAmount())
                                        }

                                        binding.includePaymentDetail.paidAmountText.text =
                                            getString(R.string.lbl_amount_template, data.payment.originalAmount.toInt().formatAmount())
                                    }
                                }
                                // Runs after every branch without a coupon except FULL-PAYMENT, so
                                // the package row ends hidden for those and stays shown for
                                // FULL-PAYMENT.
                                if (data.payment.paymentTerms != "FULL-PAYMENT") binding.includePaymentDetail.packageGroup.hideGone()
                            }
                        }
                    }
                    Timber.d("room name %s", data.roomName)
                    Timber.d("Appointment Chat Id %s", data.chatId)
                    // From here the code runs for every appointment type, in-person included.
                    binding.includeFacilityDetail.secondView.text = data.facilityName
                    Timber.d("Facility name %s", data.facilityName)
                    binding.includeDoctorProfile.name.text = data.doctorName
                    binding.includeDoctorProfile.speciality.text = data.specialityName
                    doctorDetail = data.doctor

                    // The fee row's visibility depends on whether payment.amount is empty, but the
                    // figure shown comes from doctorFeesOnType.
                    if (data.payment.amount.isEmpty()) {
                        binding.includeDoctorProfile.feeAmount.hideGone()
                        binding.includeDoctorProfile.feeIcon.hideGone()
                        binding.includeDoctorProfile.feeLabel.hideGone()
                    } else {

                        binding.includeDoctorProfile.feeAmount.show()
                        binding.includeDoctorProfile.feeIcon.show()
                        binding.includeDoctorProfile.feeLabel.show()
                        binding.includeDoctorProfile.feeAmount.text =
                            getString(R.string.lbl_amount_template, data.doctorFeesOnType.formatAmount())
                    }
                    Timber.d("attachment %d", data.attachments?.size)
                    binding.includeDoctorProfile.experience.text = data.doctor.experience
                    binding.includeDoctorProfile.language.text = data.doctor.language.formatLanguage()


                    // Both times use the same formatter and fill one template, giving a from–to
                    // range.
                    val fromTime = data.fromTime.formatTime()
                    val toTime = data.toTime.formatTime()

                    binding.tvTime.text = getString(R.string.lbl_appointment_time_template, fromTime, toTime)
                    binding.tvDate.text = data.appointmentDate.formatDate()
                    // The reason for visit goes into the tvNote inside the payment detail include,
                    // not the top-level one. For "INPERSON" that include is hidden, so the note is
                    // not visible.
                    binding.includePaymentDetail.tvNote.text = data.reasonForVisit

                    val imageUrl = data.doctor.avatar
                    // The avatar is loaded only when a URL exists. The launcher icon is the error
                    // image.
                    if (imageUrl != null) {
                        binding.includeDoctorProfile.avatar.loadImageWithErrorResource(imageUrl, R.mipmap.ic_launcher)
                    }
                    // Each URL is paired with attachmentIds at the same index. A null
                    // attachmentIds throws NullPointerException, and a shorter one throws
                    // IndexOutOfBoundsException. A null or empty list leaves the current
                    // attachments and the list's visibility unchanged.
                    data.attachments.also {
                        if (it != null) {
                            Timber.d("ATTACH=" + it.size)
                            val attachments = arrayListOf<Attachment>()
                            if (it.isNotEmpty()) {
                                attachments.addAll(it.mapIndexed { index, url ->
                                    Attachment(
                                        id = data.attachmentIds!![index],
                                        image = url,
                                    )
                                })
                                binding.rvScreenshots.show()
                                // The field is replaced, so later pick checks count the
                                // attachments the server returned.
                                this@AppointmentDetailFragment.attachments = attachments
                                attachmentAdapter.setTabType(this@AppointmentDetailFragment.attachments)
                            }
                        }
                    }
                    // Both buttons use AppointmentActionClickListener. The two constructors are
                    // told apart only by argument order.
                    binding.fabChat.setOnClickListener(AppointmentActionClickListener(data, this@AppointmentDetailFragment))
                    btnJoin.setOnClickListener(AppointmentActionClickListener(this@AppointmentDetailFragment, data))
                    // The integer is passed through to AppointmentDetailClickListener. The back
                    // arrow uses 0, the attachment row 1 and cancel 2.
                    binding.btnCancel.setOnClickListener(AppointmentDetailClickListener(this@AppointmentDetailFragment, 2))
                }
            },
            onError = { message ->
                UiHelper.showErrorMessage(requireContext(), message)
                Timber.tag("Portal").e("Error in getAppointmentDetail!")
            }
        )




        // The view's lifecycleScope ends with the view, so each collector started here stops
        // when its view is destroyed and the next view starts a fresh one.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the view exists. Each state goes to UiStateCollector
            // along with the tab type read earlier.
            viewModel.appointmentDetailStateFlow.collect(
                UiStateCollector(this@AppointmentDetailFragment, appointmentTabType)
            )
        }


        binding.ivBackArrow.setOnClickListener(AppointmentDetailClickListener(this, 0))

        // Both StateFlows start false, so combine emits (false, false) at once and then a new pair
        // on each change of either flag. Setting a flag to the value it already holds emits
        // nothing. The collector runs on an IO thread, not the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            paymentLoaded.combine(loading, ::Pair)
                .collect(RescheduleCollector(this@AppointmentDetailFragment))
        }

        // Like the back arrow, this row uses AppointmentDetailClickListener, here with code 1.
        binding.llAttachment.setOnClickListener(AppointmentDetailClickListener(this, 1))
    }

    override fun onDestroyView() {
        // The adapter is a lazy fragment property and outlives each view. Detaching it lets the
        // old RecyclerView unregister from it, so the adapter does not keep that view hierarchy
        // reachable.
        binding.rvScreenshots.adapter = null
        super.onDestroyView()
    }

    /**
     * Sets the payment method card's icon and label from paymentMethod. Callers that override
     * thirdView afterwards must call this first.
     */
    private fun bindPaymentMethod(binding: AppointmentDetailBinding, data: AppointmentDetail) {
        Timber.tag("appointment-detail").d("payment term=${data.payment.paymentMethod} ${data.payment.paymentType}")
        when (data.payment.paymentMethod) {
            "PACKAGE" -> {
                // Only "PACKAGE" takes its label from data. "2C2P", "WAVE" and "COUPON" use fixed
                // text.
                binding.includePaymentMethod.secondView.setImageResource(R.drawable.ic_heal_launcher)
                binding.includePaymentMethod.thirdView.text = data.payment.paymentType
            }

            "2C2P" -> {
                binding.includePaymentMethod.secondView.setDrawableImage(R.drawable.ic_2c2p)
                binding.includePaymentMethod.thirdView.text = "2C2P"
            }

            "WAVE" -> {
                binding.includePaymentMethod.secondView.setDrawableImage(R.drawable.ic_wavepay)
                binding.includePaymentMethod.thirdView.text = "wave"
            }

            "COUPON" -> {
                binding.includePaymentMethod.secondView.setImageResource(R.drawable.ic_menu_my_coupon)
                binding.includePaymentMethod.thirdView.text = getString(R.string.lbl_payment_type_coupon)
            }

            else -> {
                // Any other method, including one that differs only in case, gets the placeholder
                // icon and the unknown label.
                binding.includePaymentMethod.secondView.setDrawableImage(R.drawable.bg_placeholder)
                binding.includePaymentMethod.thirdView.text = getString(R.string.lbl_payment_unknown)
            }
        }
    }

    /**
     * Uploads the picked image as an attachment, up to five attachments in total.
     */
    private val handlePathOzListener = object : PickerListener.SinglePickListener {
        // Only the existing count is checked, since one file is added per pick. For example, with
        // five attachments the toast shows and nothing uploads.
        override fun onFilePicked(pathOz: TypedPath) {
            val attachmentCount = attachments.size
            if (attachmentCount >= 5) {
                UiHelper.showToast(requireContext(), "$attachmentCount images have been selected!. Only up to five attachments are allowed.")
                return
            }


            //get selected file path
            val file = File(pathOz.path)
            Timber.tag("handle_image").d("HandlePathOzListener %s", file.absolutePath)
            val listOfPath = listOf(file.absolutePath)
            with(binding.rvScreenshots) {
                //Show Recycler View
                show()
            }
            //Show loading progress
            val dialog = createLoadingDialog("Uploading ...")
            // The dialog is shown before the upload starts and is handed to both callbacks.
            // Nothing in this method dismisses it.
            dialog.show()

            viewModel.addAttachment(args.appointmentId, listOfPath, onSuccess = AttachmentAddedCallback(this@AppointmentDetailFragment, dialog),
                onError = MultipleAttachmentsFailedCallback(dialog, this@AppointmentDetailFragment))
        }
    }

    /**
     * Uploads the picked images as attachments, up to five attachments in total.
     */
    private val handleMultiplePathOzListener = object : PickerListener.MultiPickListener {
        // The whole batch is refused, not cut down. For example, three existing attachments plus
        // three picked files make six, which is over five, so none are uploaded.
        override fun onFilesPicked(listPathOz: List<TypedPath>) {
            val attachmentCount = attachments.size
            // The limit compares existing plus selected attachments, so four existing attachments
            // let only one more picked file through.
            if (attachmentCount >= 5 || attachmentCount + listPathOz.size > 5) {
                UiHelper.showToast(requireContext(), "$attachmentCount images have been selected!. Only up to five attachments are allowed.")
                return
            }


            val paths = arrayListOf<String>()
            //get selected file path
            listPathOz.also { items ->
                if (items.isNotEmpty()) {
                    // Each picked path becomes an absolute file path in the same order it was
                    // picked.
                    items.forEach { uri ->
                        val file = File(uri.path)
                        Uri.fromFile(file)

                        val pathOztPath = file.absolutePath

                        paths.add(pathOztPath)
                    }
                }

                // This and the upload run even for an empty pick. The dialog is then shown and
                // addAttachment gets an empty path list.
                with(binding.rvScreenshots) {
                    //Show Recycler View
                    show()
                }

                //Show loading progress
                val dialog = createLoadingDialog("Uploading ...")
                dialog.show()

                viewModel.addAttachment(args.appointmentId, paths, onSuccess = MultipleAttachmentsAddedCallback(this@AppointmentDetailFragment, dialog),
                    onError = MultipleAttachmentsFailedCallback(dialog, this@AppointmentDetailFragment))
            }
        }

        // A cancelled pick does nothing. No dialog has been shown by then, so there is nothing to
        // close.
        override fun onCancel() {
        }
    }


    private val attachmentListener = object : ItemChangeListener<Attachment> {
        // Opens the preview graph with the attachment under "image_url". bundleOf accepts it only
        // if Attachment is Parcelable or Serializable, and otherwise throws
        // IllegalArgumentException.
        override fun onItemSelected(item: Attachment) {
            val attachment = item as Attachment
            val bundle = bundleOf(
                "image_url" to attachment
            )
            findNavController()
                .navigate(R.id.attachment_preview_nav_graph, bundle, null)
        }


        // Only asks for confirmation. The removal is left to DialogActionClickListener, which gets
        // the row position and the attachment.
        override fun onItemChanged(position: Int, item: Attachment) {
            //Show Alert Dialog to confirm
            val attachment = item as Attachment
            val builder = DialogView.inflate(layoutInflater)
            val body = builder.root
            val dialog = AlertDialog.Builder(requireContext()).create()
            dialog.setView(body)
            // The window can be null, so the background is set through a safe call before the
            // dialog is shown.
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            //set two text views
            val labelTitle = builder.textTitle as TextView
            labelTitle.text = requireContext().getString(R.string.lbl_title_confirm_remove_attachment)

            val labelDescription = builder.textMessage
            labelDescription.text = requireContext().getString(R.string.lbl_confirm_remove_attachment)

            //cancel button
            val btnCancel = builder.buttonCancel as Button
            // Cancel closes the dialog through DismissDialogListener and leaves the list
            // unchanged.
            btnCancel.setOnClickListener(DismissDialogListener(dialog, 10))

            //confirm button
            val btnConfirm = builder.buttonConfirm as Button
            // Confirm passes the dialog, this fragment, the row position and the attachment, so
            // the handler knows which item to act on.
            btnConfirm.setOnClickListener(DialogActionClickListener(dialog, this@AppointmentDetailFragment, position, attachment, 0))
            dialog.show()
        }
    }

    /**
     * Returns a start and end Calendar. Only the start one is set from the appointment.
     */
    fun parseDateTime(data: AppointmentUiData): Pair<Calendar, Calendar> {
        // The pattern is a day without padding, an English short month and a comma, then a
        // four-digit year and a 24-hour time with seconds. The date and time are joined with one
        // space.
        val dateFormat = SimpleDateFormat("d MMM, yyyy HH:mm:ss", Locale.ENGLISH)
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()

        // The stored string is replaced only when both parts have text. Otherwise the value from
        // an earlier call is used again.
        if (data.appointmentDate.isNotEmpty() && data.appointmentTime.isNotEmpty()) {
            appointmentDateTime = "${data.appointmentDate} ${data.appointmentTime}"
        }

        Timber.d("AppointmentDateTime %s", appointmentDateTime)

        // With no stored string, the current time is used. A string that does not fit the pattern
        // makes parse throw ParseException. endCal is left at the time of the call.
        startCal.time = appointmentDateTime?.let { dateFormat.parse(it) } ?: Date(System.currentTimeMillis())
        return Pair(startCal, endCal)
    }

}
