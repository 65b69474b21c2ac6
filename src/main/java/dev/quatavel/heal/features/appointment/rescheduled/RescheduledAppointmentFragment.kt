/*
 * Shows the details of one rescheduled appointment, whose ID comes from the navigation arguments.
 * The fragment asks the view model to load that appointment, then observes two streams: error
 * messages become toasts, and each non-null detail is bound into the screen. Binding first picks
 * which sections are visible from the appointment type, and which payment rows are visible from
 * the payment type. It then fills in the doctor profile, the time range and date, and a horizontal
 * list of attachment images.
 */
package dev.quatavel.heal.features.appointment.rescheduled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentRescheduledAppointmentBinding
import app.binding.ImageBinding
import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import app.util.toDisplayDate
import app.util.toDisplayText
import app.util.toDisplayTime
import app.utils.showToast
import appointment.reschedule.RescheduledAppointmentFragmentArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.fastadapter.bind
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import dev.quatavel.heal.appbase.extensions.loadImageWithFallback

@Suppress("CheckResult")
@AndroidEntryPoint
class RescheduledAppointmentFragment : Hilt_RescheduledAppointmentFragment<FragmentRescheduledAppointmentBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the loaded detail survives configuration
     * changes as long as the fragment does.
     */
    val viewModel: RescheduledAppointmentViewModel by viewModels()
    override fun createBinding(inflater: LayoutInflater): FragmentRescheduledAppointmentBinding {
        return FragmentRescheduledAppointmentBinding.inflate(inflater)
    }

    /**
     * Supplies appointmentId, which must be present in the navigation arguments used to open this
     * screen.
     */
    private val args: RescheduledAppointmentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val appointmentID = args.appointmentId

        binding.apply {

            ivBackArrow.setOnClickListener { findNavController().navigateUp() }

            // DEFAULT_ORIENTATION is 0, so attachments scroll sideways, and the false flag keeps
            // them in normal order.
            val layoutManager = LinearLayoutManager(requireContext(), DEFAULT_ORIENTATION, false)
            // Runs each time the view is created, including a return from the back stack, so the
            // detail is requested again. Observers attached right after still receive the result
            // because LiveData delivers its latest value on subscription.
            viewModel.getAppointmentDetail(appointmentID)
            viewModel.errorMessage.observe(viewLifecycleOwner) { showToast(requireContext(), it) }
            viewModel.appointmentDetail.observe(viewLifecycleOwner) { appointmentDetail ->

                appointmentDetail ?: return@observe

                // Timber applies this tag only to the next log call, so it labels the debug line
                // below.
                Timber.tag("appt-reschedule")
                Timber.d("Appointment Detail = ${appointmentDetail.toString()}")

                appointmentDetail.let { it ->

                    //toggle doc profile fee, payment detail and facility detail by appointment type
                    if (it.type == "ONLINE") {

                        binding.includeDoctorProfile.feeGroup.show()
                        binding.includePaymentDetail.root.show()

                        binding.includeFacilityDetail.root.hideGone()

                    } else if (it.type == "INPERSON") {

                        binding.includeDoctorProfile.feeGroup.hideGone()
                        binding.includePaymentDetail.root.hideGone()

                        binding.includeFacilityDetail.root.show()

                    } else {

                        binding.includeFacilityDetail.root.hideGone()
                    }

                    // Set whatever the type is; the text is only seen when the facility section is
                    // visible.
                    binding.includeFacilityDetail.secondView.text = it.facilityName

                    //bind payment detail related items
                    it.payment.let { it ->

                        binding.includePaymentDetail.apply {

                            // Lowercasing makes this match case-insensitive, so "Wave" or "2C2P"
                            // show the amount, invoice and transaction rows. Any other payment
                            // type shows only the package row.
                            when (it.paymentType.lowercase()) {

                                "2c2p", "wave" -> {

                                    this.tvPackageIdLbl.hideGone()
                                    this.tvPackageId.hideGone()
                                    this.viewDividerPackageId.hideGone()

                                    this.tvTotalAmountLbl.show()
                                    this.tvTotalAmount.show()
                                    this.viewDividerTotalAmount.show()

                                    this.tvInvoiceLbl.show()
                                    this.tvInvoice.show()
                                    this.viewDividerInvoice.show()

                                    this.tvTransactionIdLbl.show()
                                    this.tvTransactionId.show()
                                    this.viewDividerTransactionId.show()

                                }

                                else -> {

                                    this.tvPackageIdLbl.show()
                                    this.tvPackageId.show()
                                    this.viewDividerPackageId.show()

                                    this.tvTotalAmountLbl.hideGone()
                                    this.tvTotalAmount.hideGone()
                                    this.viewDividerTotalAmount.hideGone()

                                    this.tvInvoiceLbl.hideGone()
                                    this.tvInvoice.hideGone()
                                    this.viewDividerInvoice.hideGone()

                                    this.tvTransactionIdLbl.hideGone()
                                    this.tvTransactionId.hideGone()
                                    this.viewDividerTransactionId.hideGone()

                                }

                            }

                            // Package code comes from the appointment rather than the payment, and
                            // is set even when its row is hidden.
                            this.tvPackageId.text = appointmentDetail.packageCode

                            // Amount plus a currency suffix, for example 5000 becomes "5000 MMK".
                            // The same text is used for the doctor fee below.
                            this.tvTotalAmount.text = buildString {
                                append(it.amount)
                                append(" MMK")
                            }


                            this.tvTransactionId.text = it.transactionId

                            this.tvInvoice.text = it.invoiceId

                            this.transactionDateText.text = it.paymentDate.toDisplayDate()

                            this.transactionTimeText.text = it.paymentTime.toDisplayTime()

                            this.reasonText.text = appointmentDetail.reason

                        }

                    }

                    //bind doctor detail item

                    it.doctor.let { doctorResponse ->

                        binding.includeDoctorProfile.apply {

                            // Name and speciality are read from the appointment itself, while
                            // experience and languages come from the nested doctor object.
                            name.text = it.doctorName
                            // A null avatar is passed on as an empty string together with the
                            // placeholder resource.
                            avatar.loadImageWithErrorResource(it.doctor.avatar ?: "", R.drawable.bg_placeholder)
                            speciality.text = it.specialityName
                            feeAmount.text = buildString {
                                append(it.payment.amount)
                                append(" MMK")
                            }
                            experience.text = doctorResponse.experience
                            language.text = doctorResponse.language.toDisplayText()

                        }
                    }

                    val startTime = it.fromTime.toDisplayTime()
                    val endTime = it.toTime.toDisplayTime()

                    // Both ends are formatted separately and joined with a dash, for example
                    // "10:00 AM - 10:30 AM", depending on what toDisplayTime returns.
                    binding.tvTime.text = "$startTime - $endTime"
                    binding.tvDate.text = it.appointmentDate.toDisplayDate()

                    Timber.d("Attachments=${it.attachments?.size}")

                    // Null attachments are treated as an empty list. Each image URL is loaded into
                    // the item view through ImageBinding, using the placeholder resource as a
                    // fallback. The horizontal layout manager is set on what bind returns.
                    binding.rvScreenshots.bind(it.attachments ?: listOf()) { imgUrl, _ ->

                        val ivProfileBinding = ImageBinding.bind(this)

                        ivProfileBinding.ivImage.loadImageWithFallback(imgUrl, R.drawable.bg_placeholder)

                    }.layoutManager = layoutManager


                }

            }


        }

    }

    companion object {

        const val DEFAULT_ORIENTATION = 0 // LinearLayoutManager.HORIZONTAL

    }


}
