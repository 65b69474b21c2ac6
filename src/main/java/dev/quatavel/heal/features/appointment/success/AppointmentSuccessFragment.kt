/*
 * Shows the confirmation screen after an appointment is booked and paid, filling every field from
 * the navigation arguments. onViewCreated reads the booking mode, the general data and the payment
 * data through getArgs() and writes them into the binding. It picks which payment rows to show
 * from whether a coupon is present and from the paymentTerms string, and hands the payment-method
 * icon and label to bindPaymentMethod. inflateBinding builds the binding by hand and throws with
 * the resource name of the first required child view it cannot find. The Done button and the
 * system back press both leave through navigateToHome, and onDestroyView detaches the attachment
 * adapter, which the fragment keeps across views.
 */
package dev.quatavel.heal.features.appointment.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DoctorDetailBinding
import bindings.FragmentAppointmentSuccessBinding
import app.binding.PaymentDetailBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import dev.quatavel.heal.appbase.extensions.setDrawableImage
import dev.quatavel.heal.features.appointment.AttachmentRemoteUrlStringAdapter
import androidx.navigation.NavOptions
import app.remote.RemoteUrl
import dev.quatavel.heal.helper.formatLanguage
import ui.AppointmentSuccessArgs
import app.ui2.hideGone
import app.ui2.show
import androidx.navigation.fragment.NavHostFragment
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.appbase.extensions.formatAmount
import androidx.viewbinding.ViewBindings

/**
 * Hilt generates the Hilt_AppointmentSuccessFragment superclass from this annotation, and that
 * superclass is parameterised by the binding type that inflateBinding returns.
 */
@AndroidEntryPoint
class AppointmentSuccessFragment : Hilt_AppointmentSuccessFragment<FragmentAppointmentSuccessBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The navArgs() delegate reads the fragment's arguments bundle into AppointmentSuccessArgs on
     * first access; getArgs() simply exposes this property.
     */
    private val navArgs: AppointmentSuccessArgs by navArgs()

    /**
     * Created lazily on first use and held by the fragment rather than the view, so one adapter
     * instance serves every view this fragment creates until onDestroyView detaches it.
     */
    private val attachmentAdapter by lazy {
        AttachmentRemoteUrlStringAdapter()
    }

    /**
     * Binds everything in one pass: mode header, attachments, doctor card, appointment date and
     * time, payment detail, then the coupon or paymentTerms branch, which may overwrite rows set
     * earlier in the pass.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // attachment
        binding!!.apply {
            // A horizontal list with normal (non-reversed) order, so attachment 0 is shown first.
            rvAttachment.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvAttachment.adapter = attachmentAdapter

            // The title and subtitle depend only on the booking mode; a mode not listed falls to
            // the empty else and leaves both views as inflated.
            val mode = getArgs().params.appointmentType
            when (mode) {
                AppConstants.BookingMode.ONLINE -> {
                    tvTitle.setText(R.string.lbl_payment_online_appointment)
                    tvSubTitle.hideGone()
                }

                AppConstants.BookingMode.INPERSON -> {
                    tvTitle.setText(R.string.lbl_payment_inperson_appointment)
                    tvSubTitle.hideGone()
                }

                // The GP and SP modes reuse the online title and tell themselves apart only by the
                // subtitle text, which is why the subtitle is made visible here but hidden for
                // ONLINE and INPERSON.
                AppConstants.BookingMode.GP -> {
                    tvTitle.setText(R.string.lbl_payment_online_appointment)
                    tvSubTitle.setText(R.string.lbl_ondemand_gp)
                    tvSubTitle.show()
                }

                AppConstants.BookingMode.SP -> {
                    tvTitle.setText(R.string.lbl_payment_online_appointment)
                    tvSubTitle.setText(R.string.lbl_ondemand_sp)
                    tvSubTitle.show()
                }

                else -> {}
            }

            // Both are read from the same args object; the rest of the method reads from these
            // locals rather than calling getArgs() again.
            val generalUiData = getArgs().generalData
            val paymentUiData = getArgs().paymentData
            // Each URL is paired with its list index as a Long, e.g. two URLs become
            // RemoteUrl(first, 0) and RemoteUrl(second, 1). When attachments is null, the lambda
            // after ?: is built and invoked at once so the list is hidden.
            generalUiData.attachments?.let { fileUrls ->
                timber.log.Timber.d("uploaded files %s", fileUrls.toString())
                // update ui
                attachmentAdapter.submitList(fileUrls.mapIndexed { index, url -> RemoteUrl(url, index.toLong()) })

                rvAttachment.show()
            } ?: {
                rvAttachment.hideGone()
            }.invoke()

            // tvSubTitle in this block resolves against the doctor card binding if that binding
            // declares it, so the speciality text and the mode subtitle set above can land in
            // different views.
            layoutDoctorProfile.apply {

                tvName.text = generalUiData.doctorName
                tvSubTitle.text = generalUiData.specialityName
                // Fills the fee from totalAmount first; the paymentDetail block below replaces
                // this text with originalAmount, so that later value is what stays on screen.
                tvFeeAmount.text =
                    getString(R.string.lbl_amount_template, paymentUiData.totalAmount.formatAmount())
                tvFeeDuration.text = generalUiData.callDuration
                tvLanguage.text = generalUiData.doctorLanguage.formatLanguage()
                tvExperience.text = generalUiData.doctorExperience
                // R.mipmap.ic_launcher is passed as the error resource for the avatar load.
                ivDoctorAvatar.loadImageWithErrorResource(generalUiData.doctorAvatar, R.mipmap.ic_launcher)
            }

            tvDate.text = generalUiData.appointmentDate

            // lbl_appointment_time_template takes two arguments, the start time first and then the
            // end time.
            tvTime.text =
                getString(
                    R.string.lbl_appointment_time_template,
                    generalUiData.appointmentFromTime,
                    generalUiData.appointmentToTime,
                )

            paymentDetail.apply {
                // header
                val totalAmountAsString = paymentUiData.amount.toDouble().formatAmount()
                tvAmount.text = getString(R.string.lbl_amount_template, totalAmountAsString)
                // Qualified through the outer binding's layoutDoctorProfile, so it writes into the
                // doctor card, not into the payment detail view.
                layoutDoctorProfile.tvFeeAmount.text =
                    getString(
                        R.string.lbl_amount_template,
                        paymentUiData.originalAmount.formatAmount(),
                    )

                // content
                tvInvoiceNumber.text = paymentUiData.invoiceId
                // This total row is written again in every branch below; this value only remains
                // when the coupon branch meets a paymentTerms value it does not list.
                tvTotalAmountContent.text =
                    getString(
                        R.string.lbl_amount_template,
                        paymentUiData.amount.toDouble().formatAmount(),
                    )
                tvTransactionId.text = paymentUiData.transactionId
                tvDateContent.text = paymentUiData.transactionDate
                tvTimeContent.text = paymentUiData.transactionTime
                tvAppointReasonContent.text = generalUiData.reasonForVisit
            }

            // A non-null coupon takes the coupon layout: the package and payment-type rows are
            // hidden and the top row shows the coupon label, icon and name. Without a coupon the
            // paymentTerms string alone selects the layout.
            if (paymentUiData.coupon != null) {
                // top content
                tvPaymentDiscountLbl.text = getString(R.string.lbl_payment_type_coupon)
                ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                tvPayment.text = paymentUiData.coupon.name
                paymentDetail.groupPackage.isVisible = false
                paymentDetail.groupPaymentType.isVisible = false

                // The match is exact and case-sensitive; with a coupon, any value other than these
                // two strings leaves only the coupon row and the hidden groups set just above.
                when (paymentUiData.paymentTerms) {
                    "FULL-PAYMENT" -> {
                        // Fully covered by the coupon, so the header amount and the payment-method
                        // row are hidden and only the coupon discount row is shown.
                        tvAmount.hideGone()
                        groupPaymentMethod.hideGone()
                        groupPaymentDiscount.show()
                        tvPaymentDiscountLbl.text = getString(R.string.lbl_payment_type_coupon)
                        ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                        tvPayment.text = paymentUiData.coupon.name
                        tvDiscount.text = paymentUiData.couponDiscount

                        // The net effect of the hide and show calls in this block is that the
                        // discount, total, paid, invoice and transaction rows all end up visible.
                        paymentDetail.apply {
                            groupDiscount.hideGone()
                            groupPaid.hideGone()
                            groupTotalAmount.show()
                            groupInvoiceNumber.show()
                            groupTransactionId.show()
                            // header
                            val amountAsString = paymentUiData.amount.formatAmount()
                            tvTotalAmountContent.text = getString(R.string.lbl_amount_template, amountAsString)

                            // content
                            val amountAsString1 = paymentUiData.originalAmount.formatAmount()
                            // The discount row here shows originalAmount itself, not a difference.
                            // For example, originalAmount 5000.0 and amount "0" give paid 5000,
                            // total 0 and discount 5000, each wrapped in lbl_amount_template.
                            var discount = getString(R.string.lbl_amount_template, amountAsString1)

                            groupDiscount.show()
                            groupTotalAmount.show()
                            groupPaid.show()
                            tvPaidAmountContent.text =
                                getString(R.string.lbl_amount_template, paymentUiData.originalAmount.formatAmount())
                            tvTotalAmountContent.text =
                                getString(
                                    R.string.lbl_amount_template,
                                    paymentUiData.amount.toDouble().formatAmount(),
                                )
                            tvDiscountAmountContent.text = discount
                        }
                    }

                    "PARTIAL-PAYMENT" -> {
                        // Part of the fee is paid by a method and the rest by the coupon, so both
                        // the method row and the discount row are shown.
                        groupPaymentMethod.show()
                        // Here `this` is the outer fragment binding of the binding!!.apply block,
                        // which is the type bindPaymentMethod expects.
                        bindPaymentMethod(this, paymentUiData)
                        groupPaymentDiscount.show()
                        tvPaymentDiscountLbl.text = getString(R.string.lbl_payment_type_coupon)
                        ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                        // This branch takes the name from couponName, whereas the other coupon
                        // rows use coupon.name.
                        tvPayment.text = paymentUiData.couponName
                        tvDiscount.text = paymentUiData.couponDiscount

                        paymentDetail.apply {
                            groupDiscount.show()
                            groupPaid.show()
                            groupTotalAmount.show()

                            // header
                            val amountAsString = paymentUiData.amount.toDouble().formatAmount()
                            tvTotalAmountContent.text = getString(R.string.lbl_amount_template, amountAsString)

                            // content
                            tvPaidAmountContent.text =
                                getString(
                                    R.string.lbl_amount_template,
                                    formatAmount(
                                        paymentUiData.originalAmount,
                                    ),
                                )

                            var discount =
                                formatAmount(
                                    paymentUiData.originalAmount - paymentUiData.amount.toDouble(),
                                )
                            discount = getString(R.string.lbl_amount_template, discount)
                            tvDiscountAmountContent.text = discount
                        }
                    }
                }
            } else {
                timber.log.Timber.d("PaymentInfo=${paymentUiData.paymentTerms}")
                // With no coupon, this string picks one of four known layouts. Any other value
                // goes to else, which shows the raw paymentType as the method text.
                when (paymentUiData.paymentTerms) {
                    "NORMAL-PAYMENT" -> {
                        // A plain paid booking shows the payment method and the
                        // paid/discount/total breakdown, with no coupon row and no package or
                        // payment-type rows.
                        groupPaymentMethod.show()
                        bindPaymentMethod(this, paymentUiData)
                        groupPaymentDiscount.hideGone()
                        paymentDetail.groupPackage.hideGone()
                        paymentDetail.groupDiscount.show()
                        paymentDetail.groupPaid.show()
                        paymentDetail.groupPaymentType.hideGone()

                        paymentDetail.apply {
                            // header
                            val amount =
                                getString(R.string.lbl_amount_template, paymentUiData.amount.toDouble().formatAmount())
                            tvTotalAmountContent.text = amount

                            // content
                            val originalAmount =
                                getString(
                                    R.string.lbl_amount_template,
                                    paymentUiData.originalAmount.formatAmount(),
                                )
                            tvPaidAmountContent.text = originalAmount

                            // The discount is the difference between the two amounts, e.g.
                            // originalAmount 12000.0 and amount "10000" give 2000.0, formatted and
                            // then wrapped.
                            val discountAmount =
                                getString(
                                    R.string.lbl_amount_template,
                                    (paymentUiData.originalAmount - paymentUiData.amount.toDouble()).formatAmount(),
                                )
                            tvDiscountAmountContent.text = discountAmount
                        }
                    }

                    "FULL-PAYMENT" -> {
                        // A package covers the whole fee, so the header amount and the
                        // payment-method row are hidden and the top discount row shows the package
                        // discount.
                        tvAmount.hideGone()
                        groupPaymentMethod.hideGone()
                        groupPaymentDiscount.show()

                        paymentDetail.apply {
                            // groupPackage is shown here; the hideGone() after the when skips
                            // this branch.
                            groupPackage.show()
                            groupDiscount.show()
                            groupPaid.show()
                            groupPaymentType.hideGone()
                            groupInvoiceNumber.show()
                            groupTransactionId.show()
                            // top section
                            tvPayment.text = paymentUiData.packageName
                            tvPackageIdContent.text = paymentUiData.packageId
                            tvDiscount.text = paymentUiData.discount

                            // header
                            var originalAmount = paymentUiData.amount.toDouble().formatAmount()
                            // The total row shows amount, wrapped in the amount template.
                            originalAmount = getString(R.string.lbl_amount_template, originalAmount)
                            tvTotalAmountContent.text = originalAmount

                            // content
                            val paidAmount =
                                formatAmount(
                                    paymentUiData.originalAmount,
                                )
                            tvPaidAmountContent.text =
                                getString(
                                    R.string.lbl_amount_template,
                                    paidAmount,
                                )
                            // As in the coupon full payment, the discount row repeats
                            // originalAmount, so paid and discount show the same figure.
                            tvDiscountAmountContent.text =
                                getString(
                                    R.string.lbl_amount_template,
                                    formatAmount(
                                        paymentUiData.originalAmount,
                                    ),
                                )
                        }
                    }

                    "PARTIAL-PAYMENT" -> {
                        timber.log.Timber.d("PaymentInfo when=${paymentUiData.paymentTerms} ${"PARTIAL-PAYMENT"}")
                        // The receive type must equal "CREDIT" exactly. Credit swaps the
                        // payment-method row for the payment-type row, and any other value binds
                        // the method icon and text instead.
                        if (paymentUiData.receiveType == "CREDIT") {
                            groupPaymentMethod.hideGone()
                            paymentDetail.groupPaymentType.show()
                        } else {
                            groupPaymentMethod.show()
                            paymentDetail.groupPaymentType.hideGone()
                            bindPaymentMethod(this, paymentUiData)
                        }
                        timber.log.Timber.d("PaymentInfo->packageName=${paymentUiData.packageName}")
                        paymentDetail.apply {
                            tvPayment.text = paymentUiData.packageName
                            tvDiscount.text = paymentUiData.discount
                            tvPackageIdContent.text = paymentUiData.packageId
                            // Shows the raw receiveType string as the payment type.
                            tvPaymentTypeContent.text = paymentUiData.receiveType
                            tvPaidAmountContent.text =
                                getString(
                                    R.string.lbl_amount_template,
                                    formatAmount(
                                        paymentUiData.originalAmount,
                                    ),
                                )

                            val discountAmount =
                                formatAmount(
                                    paymentUiData.originalAmount - paymentUiData.amount.toDouble(),
                                )
                            val discountAmountText = getString(R.string.lbl_amount_template, discountAmount)
                            tvDiscountAmountContent.text = discountAmountText
                        }
                    }

                    "NO-DISCOUNT-SERVICE" -> {
                        // Both receive types bind the payment method. For credit, tvPay is then
                        // set to packageName, which replaces whatever text bindPaymentMethod
                        // wrote.
                        if (paymentUiData.receiveType == "CREDIT") {
                            groupPaymentMethod.show()
                            bindPaymentMethod(this, paymentUiData)
                            tvPay.text = paymentUiData.packageName
                        } else {
                            groupPaymentMethod.show()

                            bindPaymentMethod(this, paymentUiData)
                        }

                        groupPaymentDiscount.hideGone()
                        paymentDetail.groupDiscount.show()
                        paymentDetail.groupPaid.show()
                        paymentDetail.groupTotalAmount.show()
                        paymentDetail.groupPaymentType.hideGone()

                        paymentDetail.apply {
                            // header details
                            tvPayment.text = paymentUiData.packageName
                            tvPackageIdContent.text = paymentUiData.packageId
                            // The raw amount string set here is replaced a few lines below by the
                            // formatted originalAmount.
                            tvPaidAmountContent.text = paymentUiData.amount
                            val originalAmount = paymentUiData.amount.toDouble().formatAmount()
                            val amountStr = getString(R.string.lbl_amount_template, originalAmount)
                            tvTotalAmountContent.text = amountStr

                            // content
                            val paidAmount =
                                getString(
                                    R.string.lbl_amount_template,
                                    paymentUiData.originalAmount.toInt().formatAmount(),
                                )
                            // originalAmount is truncated with toInt() before formatting, so a
                            // fractional part is dropped, e.g. 1500.75 shows as 1500.
                            tvPaidAmountContent.text = paidAmount

                            // Computed in Double without truncation, so the discount keeps any
                            // fraction that the paid row above dropped.
                            var discount =
                                formatAmount(
                                    paymentUiData.originalAmount - paymentUiData.amount.toDouble(),
                                )
                            discount = getString(R.string.lbl_amount_template, discount)
                            tvDiscountAmountContent.text = discount
                        }
                    }

                    else -> {
                        // Fallback for unlisted terms: the method row shows the paymentType string
                        // as text, without calling bindPaymentMethod, so ivPay keeps its inflated
                        // image.
                        groupPaymentMethod.show()
                        groupPaymentDiscount.hideGone()
                        tvPay.show()
                        tvPay.text = paymentUiData.paymentType
                        paymentDetail.groupPackage.hideGone()
                        paymentDetail.groupDiscount.hideGone()
                        paymentDetail.groupPaymentType.hideGone()

                        paymentDetail.apply {
                            // These show calls come after the hideGone calls above, so the
                            // discount, paid and total rows end up visible.
                            groupDiscount.show()
                            groupPaid.show()
                            groupTotalAmount.show()

                            tvTotalAmountContent.text =
                                getString(
                                    R.string.lbl_amount_template,
                                    paymentUiData.amount.toDouble().formatAmount(),
                                )

                            val paidAmount =
                                getString(
                                    R.string.lbl_amount_template,
                                    paymentUiData.originalAmount.toInt().formatAmount(),
                                )
                            tvPaidAmountContent.text = paidAmount

                            var discount = (paymentUiData.originalAmount - paymentUiData.amount.toDouble()).formatAmount()
                            discount = getString(R.string.lbl_amount_template, discount)
                            tvDiscountAmountContent.text = discount
                        }
                    }
                }
                // Runs after every branch of the no-coupon when except full payment, so the
                // package rows stay visible only for a full payment.
                if (paymentUiData.paymentTerms != "FULL-PAYMENT") paymentDetail.groupPackage.hideGone()
            }

            // Done and the system back press share one exit path.
            btnDone.setOnClickListener {
                navigateToHome()
            }
        }
        // Registered against viewLifecycleOwner and enabled from the start, so back always goes
        // home while this view exists and the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            navigateToHome()
        }
    }

    /**
     * The adapter lives in a fragment property, so it is detached from the RecyclerView before
     * super runs, while binding is still set for the !! access.
     */
    override fun onDestroyView() {
        binding!!.rvAttachment.adapter = null
        super.onDestroyView()
    }

    /**
     * Inflates without a parent or attachment and checks each required child id in a fixed order.
     * Lookups whose result is discarded still make inflation fail if that view is missing.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentAppointmentSuccessBinding {
        val view = inflater.inflate(R.layout.fragment_appointment_success, null, false)
        // id of the child view being looked up; reported when it is missing
        var missingId = R.id.btn_done
        // Every failed lookup returns from this labelled block, not from the function, so control
        // falls through to the throw with missingId still holding the id that failed.
        run lookup@{
            val btnDone = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@lookup
            missingId = R.id.group_payment_discount
            val groupPaymentDiscount = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@lookup
            missingId = R.id.group_payment_method
            val groupPaymentMethod = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@lookup
            missingId = R.id.iv_pay
            val ivPay = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.iv_payment
            val ivPayment = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.iv_success
            // Only presence is checked for views like this one; the binding constructor takes no
            // parameter for them.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.layout_doctor_profile
            val doctorProfileView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            // The included doctor-card layout gets its own binding built on the found child view.
            val layoutDoctorProfile = DoctorDetailBinding.bind(doctorProfileView)
            missingId = R.id.ll_chose_date
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.ll_chose_date_lbl
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.ll_payment_discount
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.ll_payment_method
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.payment_detail
            val paymentDetailView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            // The payment detail include is bound the same way; its groups and text views are
            // reached through paymentDetail in onViewCreated.
            val paymentDetail = PaymentDetailBinding.bind(paymentDetailView)
            missingId = R.id.rv_attachment
            val rvAttachment = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = R.id.tv_amount
            val tvAmount = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_date_lbl
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_date_time
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_discount
            val tvDiscount = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_pay
            val tvPay = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_payment
            val tvPayment = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_payment_discount_lbl
            val tvPaymentDiscountLbl = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_payment_method_lbl
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_payment_success_lbl
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_sub_title
            val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_time
            val tvTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so a
            // layout with any other root type throws ClassCastException here.
            return FragmentAppointmentSuccessBinding(
                view as ConstraintLayout,
                btnDone,
                groupPaymentDiscount,
                groupPaymentMethod,
                ivPay,
                ivPayment,
                layoutDoctorProfile,
                paymentDetail,
                rvAttachment,
                tvAmount,
                tvDate,
                tvDiscount,
                tvPay,
                tvPayment,
                tvPaymentDiscountLbl,
                tvSubTitle,
                tvTime,
                tvTitle,
            )
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Navigates to the home graph and pops the on-demand booking graph, including itself, off the
     * back stack, then calls popBackStack on the same controller.
     */
    fun navigateToHome() {
        NavHostFragment.findNavController(this).navigate(
            R.id.home_nav_graph,
            null,
            NavOptions.Builder().setPopUpTo(R.id.ondemand_booking_nav_graph, true).build(),
        )
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Returns the args parsed by the navArgs delegate.
     */
    fun getArgs(): AppointmentSuccessArgs {
        return navArgs
    }

    /**
     * Sets ivPay and, for known providers, tvPay from paymentType, which is lowercased before
     * matching so "Wave" and "WAVE" both hit the wave case.
     */
    fun bindPaymentMethod(
        binding: FragmentAppointmentSuccessBinding,
        paymentUiData: AppointmentSuccessPaymentUiData,
    ) {
        with(binding) {
            // Timber.tag applies only to the next log call, so the tag is set again before the
            // second log.
            timber.log.Timber.tag("appointment-success")
            timber.log.Timber.d("PaymentInfo= ${paymentUiData.paymentType}")
            timber.log.Timber.tag("appointment-success")
            timber.log.Timber.d("PaymentInfo= Type_Package".toString())
            // Known providers show their own icon and the original, non-lowercased paymentType
            // text.
            when (paymentUiData.paymentType.lowercase()) {
                "package" -> {
                    // For a package only the icon is set; tvPay keeps any text it already had.
                    ivPay.setImageResource(R.drawable.ic_heal_launcher)
                }

                "wave" -> {
                    ivPay.setDrawableImage(R.drawable.ic_wavepay)
                    tvPay.text = paymentUiData.paymentType
                }

                "2c2p" -> {
                    ivPay.setDrawableImage(R.drawable.ic_2c2p)
                    tvPay.text = paymentUiData.paymentType
                }

                else -> {
                    // Any other type gets a placeholder image and the unknown-payment label
                    // instead of the raw paymentType.
                    ivPay.setDrawableImage(R.drawable.bg_placeholder)
                    tvPay.text = getString(R.string.lbl_payment_unknown)
                }
            }
        }
    }
}
