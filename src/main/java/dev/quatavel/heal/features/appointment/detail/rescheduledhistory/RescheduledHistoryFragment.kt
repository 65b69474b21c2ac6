/*
 * Shows one rescheduled appointment's details for the appointment id passed in the navigation
 * arguments. onViewCreated asks the view model to load the record, then observes its LiveData.
 * Each emission, including the initial null, goes to renderHistory, which skips null. For a real
 * record it fills the doctor profile, facility, time, date and attachment list. Which sections are
 * visible is chosen from the record's type string before any text is filled.
 */
package dev.quatavel.heal.features.appointment.detail.rescheduledhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageBinding
import app.binding.RescheduledHistoryBinding
import app.ui2.hideGone
import app.ui2.show
import app.appointment.model.RescheduledHistory
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.fastadapter.bind
import dev.quatavel.heal.appbase.extensions.loadImage
import dev.quatavel.heal.appbase.extensions.loadImageWithErrorResource
import timber.log.Timber
import rescheduled.RescheduledHistoryFragmentArgs

@AndroidEntryPoint
class RescheduledHistoryFragment: ViewBindingFragment<RescheduledHistoryBinding>() {

    override fun createBinding(inflater: LayoutInflater) =
        RescheduledHistoryBinding.inflate(inflater)

    private val viewModel: RescheduledHistoryViewModel by viewModels()

    val navArgs by navArgs<RescheduledHistoryFragmentArgs>()

    companion object {
        const val INITIAL_INDEX = 0
        // Takes the fragment explicitly and reads self.binding, so it must only run while the view
        // exists; the observer is tied to viewLifecycleOwner for that reason.
        fun renderHistory(self: RescheduledHistoryFragment, mLayoutManager: LinearLayoutManager, history: RescheduledHistory?) {
            if(history != null) {
                with(self.binding) {
                    // ONLINE shows the online fee and hides payment and facility. INPERSON hides
                    // fee and payment but shows the facility. Any other type only hides the
                    // facility and leaves the other sections as they were.
                    if (history.type == "ONLINE") {
                        includeDoctorProfile.groupOnlineFee.show()
                        includePaymentDetail.root.hideGone()
                        includeFacilityDetail.root.hideGone()
                    } else if (history.type == "INPERSON") {
                        includeDoctorProfile.groupOnlineFee.hideGone()
                        includePaymentDetail.root.hideGone()
                        includeFacilityDetail.root.show()
                    } else {
                        includeFacilityDetail.root.hideGone()
                    }

                    // booking detail
                    includeFacilityDetail.secondView.text = "${history.facilityName} ${history.facilityAddress}"

                    // doctor profile
                    with(includeDoctorProfile) {
                        name.text = history.doctorName
                        ivDoctorAvatar.loadImageWithErrorResource(
                            history.doctorAvatar,
                            R.drawable.bg_placeholder
                        )
                        speciality.text = history.specialityName
                        feeAmount.text = history.amount
                        experience.text = history.doctorExperience
                        language.text = history.doctorLanguage
                    }

                    // appointmentDate time
                    val fromTime = history.fromTime
                    val toTime = history.toTime
                    tvTime.text = "$fromTime - $toTime"
                    tvDate.text = history.appointmentDate

                    // attachments
                    Timber.d("Attachments=${history.attachments}")
                    // Each attachment is bound into its row view through ImageBinding and loaded
                    // as an image into a horizontal list.
                    rvScreenshots.bind(history.attachments) { item, _ ->
                        val vb = ImageBinding.bind(this)
                        val logoIv = vb.ivImage as AppCompatImageView
                        logoIv.loadImage(item)

                    }.layoutManager = mLayoutManager
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val id = navArgs.appointmentId
        // The tag applies only to the next log call, the line below.
        Timber.tag("appt-reschedule")
        Timber.d("rescheduledhistory apptId = %s",id)

        with(binding) {
            ivBackArrow.setOnClickListener { navigateUp() }
        }

        // Created once per view, so every render reuses this same horizontal layout manager for
        // the screenshot list.
        val mLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,false
        )

        // Loading starts before observing. Because historyState starts as null, the first delivery
        // renders nothing until the use case result is posted.
        viewModel.getRescheduledHistory(id)
        viewModel.historyState.observe(viewLifecycleOwner, { history: RescheduledHistory? ->
            renderHistory(this, mLayoutManager, history)
        })
    }


}
