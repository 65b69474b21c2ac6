package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ui2.hideGone
import app.ui2.show
import appointment.success.AppointmentPaymentSuccessFragmentArgs
import bindings.FragmentAppointmentSuccessBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.formatAmount
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessFragment
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatLanguage

/**
 * Last step of the online/in-person booking: shows the booked and paid appointment handed over
 * by the payment step (PaymentToSuccessNavAction) and leads home.
 */
@AndroidEntryPoint
class AppointmentPaymentSuccessFragment : Hilt_AppointmentPaymentSuccessFragment<FragmentAppointmentSuccessBinding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val navArgs: AppointmentPaymentSuccessFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val generalData = navArgs.generalData
        val paymentData = navArgs.paymentData
        binding!!.apply {
            tvTitle.setText(
                if (generalData.appointmentType == "ONLINE") R.string.lbl_payment_online_appointment
                else R.string.lbl_payment_inperson_appointment,
            )
            // The facility, when given, is shown under the title.
            navArgs.facility?.let {
                tvSubTitle.text = it.name
                tvSubTitle.show()
            } ?: tvSubTitle.hideGone()
            rvAttachment.hideGone()
            layoutDoctorProfile.apply {
                tvName.text = generalData.doctorName
                tvSubTitle.text = generalData.specialityName
                tvFeeDuration.text = generalData.callDuration
                tvLanguage.text = generalData.doctorLanguage.formatLanguage()
                tvExperience.text = generalData.doctorExperience
                ivDoctorAvatar.loadImageWithErrorResource(generalData.doctorAvatar, R.mipmap.ic_launcher)
            }
            tvDate.text = generalData.appointmentDate
            tvTime.text = getString(
                R.string.lbl_appointment_time_template,
                generalData.appointmentFromTime,
                generalData.appointmentToTime,
            )
            groupPaymentDiscount.hideGone()
            paymentDetail.tvAppointReasonContent.text = generalData.reasonForVisit
            if (paymentData != null) {
                val amount = getString(R.string.lbl_amount_template, paymentData.amount.toDouble().formatAmount())
                tvAmount.text = amount
                layoutDoctorProfile.tvFeeAmount.text =
                    getString(R.string.lbl_amount_template, paymentData.originalAmount.formatAmount())
                tvPay.text = paymentData.paymentType
                ivPay.setImageResource(when (paymentData.paymentType.lowercase()) { "package" -> R.drawable.ic_heal_launcher; "wave" -> R.drawable.ic_wavepay; "2c2p" -> R.drawable.ic_2c2p; else -> R.drawable.bg_placeholder })
                // The chosen-doctor payment step's handlers (PaymentSuccessHandler, Normal/CouponAppointmentCreatedHandler)
                // hand the receipt's invoice over as transactionId and its transaction as invoiceId.
                paymentDetail.tvInvoiceNumber.text = paymentData.transactionId
                paymentDetail.tvTransactionId.text = paymentData.invoiceId
                paymentDetail.tvDateContent.text = paymentData.transactionDate
                paymentDetail.tvTimeContent.text = paymentData.transactionTime
                paymentDetail.tvTotalAmountContent.text = amount
                // A coupon shows with its name and discount, and the fee and what it took off below, as on the on-demand
                // success screen (AppointmentSuccessFragment); one that pays it all leaves no amount or method.
                paymentData.coupon?.let { coupon ->
                    groupPaymentDiscount.show()
                    tvPaymentDiscountLbl.text = getString(R.string.lbl_payment_type_coupon)
                    ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                    tvPayment.text = paymentData.couponName ?: coupon.name
                    tvDiscount.text = paymentData.couponDiscount
                    paymentDetail.groupPackage.hideGone()
                    paymentDetail.groupPaymentType.hideGone()
                    paymentDetail.tvPaidAmountContent.text = layoutDoctorProfile.tvFeeAmount.text
                    paymentDetail.tvDiscountAmountContent.text = getString(R.string.lbl_amount_template,
                        (paymentData.originalAmount - paymentData.amount.toDouble()).formatAmount())
                    if (paymentData.paymentTerms == "FULL-PAYMENT") {
                        tvAmount.hideGone()
                        groupPaymentMethod.hideGone()
                    }
                }
                // A package that paid without a coupon (terms FULL-PAYMENT or PARTIAL-PAYMENT) shows as in the on-demand
                // success screen's package branches: its name and share, its code, the fee and what it took off below. One
                // that pays it all leaves no amount or method; a CREDIT one that pays part shows its receive type instead of
                // the method.
                if (paymentData.coupon == null && paymentData.paymentTerms in listOf("FULL-PAYMENT", "PARTIAL-PAYMENT")) {
                    val full = paymentData.paymentTerms == "FULL-PAYMENT"
                    val credit = !full && paymentData.receiveType == "CREDIT"
                    groupPaymentDiscount.show()
                    tvPayment.text = paymentData.packageName
                    tvDiscount.text = paymentData.discount
                    paymentDetail.tvPackageIdContent.text = paymentData.packageId
                    paymentDetail.tvPaymentTypeContent.text = paymentData.receiveType
                    paymentDetail.groupPaymentType.isVisible = credit
                    paymentDetail.tvPaidAmountContent.text = layoutDoctorProfile.tvFeeAmount.text
                    paymentDetail.tvDiscountAmountContent.text = getString(R.string.lbl_amount_template,
                        (paymentData.originalAmount - paymentData.amount.toDouble()).formatAmount())
                    tvAmount.isVisible = !full
                    groupPaymentMethod.isVisible = !full && !credit
                }
                // A plain payment (no coupon, no package) shows as in the on-demand success screen's NORMAL-PAYMENT branch.
                if (paymentData.coupon == null && paymentData.paymentTerms == "NORMAL-PAYMENT") {
                    paymentDetail.groupPackage.hideGone()
                    paymentDetail.groupPaymentType.hideGone()
                    paymentDetail.tvPaidAmountContent.text = layoutDoctorProfile.tvFeeAmount.text
                    paymentDetail.tvDiscountAmountContent.text = getString(R.string.lbl_amount_template,
                        (paymentData.originalAmount - paymentData.amount.toDouble()).formatAmount())
                }
            } else {
                // Nothing was charged (e.g. a coupon covered it): no amount or method rows.
                tvAmount.hideGone()
                groupPaymentMethod.hideGone()
            }
            btnDone.setOnClickListener { navigateToHome() }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            navigateToHome()
        }
    }

    /** The same layout and binding as the on-demand success screen. */
    override fun inflateBinding(inflater: LayoutInflater): FragmentAppointmentSuccessBinding =
        AppointmentSuccessFragment().inflateBinding(inflater)

    /** Pops up to the home screen (inclusive) while opening the home graph, as the merged click does. */
    fun navigateToHome() {
        NavHostFragment.findNavController(this).navigate(
            R.id.home_nav_graph,
            null,
            NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build(),
        )
    }
}
