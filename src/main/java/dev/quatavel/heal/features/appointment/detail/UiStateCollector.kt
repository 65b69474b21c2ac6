/*
 * Turns each emitted appointment-detail state into view changes on AppointmentDetailFragment's
 * binding. A Success that holds detail data is mapped with toUiData and applied in a fixed order:
 * payment sections chosen by the remark, sections chosen by appointment type, sections chosen by
 * tab ordinal, then the room, chat and history toggles, and last the click listeners. Later steps
 * run after the branches, so they decide the final visibility of llCancelOrJoin and fabChat. Tab 0
 * also writes fragment.paymentLoaded, and each tab writes the attachment adapter's tab type. An
 * Error shows a toast, and any other state changes nothing.
 */
package dev.quatavel.heal.features.appointment.detail

import appointment.AppointmentDetail

import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.listing.AppointmentTabType
import dev.quatavel.heal.features.appointment.listing.AppointmentUiData
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.appointment.AppointmentDetailActionListener
import timber.log.Timber
import app.result2.PaymentViewState
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.setSafeOnClickListener
import app.ui2.show
import widget.ViewVisibility
import android.widget.Toast

/**
 * T is unchecked, but emit casts every value to PaymentViewState, so the collected flow must emit
 * only those. tabType fixes which tab branch runs for the life of this collector.
 */
class UiStateCollector<T>(
    private val fragment: AppointmentDetailFragment,
    private val tabType: AppointmentTabType
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a PaymentViewState throws ClassCastException here.
        val state = (value as PaymentViewState<*>)
        when(state) {
            is PaymentViewState.Success -> {
                // Data that is non-null but not an AppointmentDetail would throw here. Null data
                // yields null and is handled on the next line.
                val appointment = (state.data as AppointmentDetail?)?.toUiData()
                // A Success with no data returns before touching any view, so the screen keeps its
                // previous state.
                appointment ?: return
                fragment.binding.apply {
                    // A null or empty remark shows the payment method, discount and detail
                    // sections and hides the note. Any other remark does the reverse.
                    if (appointment.remark.isNullOrEmpty()) {
                        AppointmentDetailFragment.REQUEST_CODE.apply {
                            includePaymentMethod.tvPaymentMethodLbl.show()
                            includePaymentMethod.llPaymentMethod.show()
                            tvPaymentDiscountLbl.show()
                            llPaymentDiscount.show()
                            includePaymentDetail.tvPaymentDetailLbl.show()
                            includePaymentDetail.cvPaymentDetail.show()

                            tvNote.hideGone()
                        }
                    } else {
                        AppointmentDetailFragment.REQUEST_CODE.apply {
                            tvPaymentDiscountLbl.hideGone()
                            llPaymentDiscount.hideGone()
                            includePaymentDetail.tvPaymentDetailLbl.hideGone()
                            includePaymentDetail.cvPaymentDetail.hideGone()
                            includePaymentMethod.tvPaymentMethodLbl.hideGone()
                            includePaymentMethod.llPaymentMethod.hideGone()

                            tvNote.show()
                        }
                    }

                    // Matching is on exact strings. Any value other than INPERSON or ONLINE takes
                    // the on-demand label and only hides the facility detail, so the other
                    // sections keep whatever visibility they had before.
                    when (appointment.appointmentType) {
                        "INPERSON" -> {
                            tvAppointmentType.setText(R.string.lbl_inperson_appointment)
                            includeDoctorProfile.root.hideGone()
                            includeFacilityDetail.root.show()
                            includePaymentMethod.root.hideGone()
                            includePaymentDetail.root.hideGone()
                            includePaymentDetail.root.hideInvisible()
                            fabChat.hideGone()
                        }
                        "ONLINE" -> {
                            tvAppointmentType.setText(R.string.lbl_online_appointment)
                            includeFacilityDetail.root.hideGone()
                            includePaymentMethod.root.show()
                            includePaymentDetail.root.show()
                            includePaymentDetail.root.show()
                            fabChat.show()
                        }
                        else -> {
                            tvAppointmentType.setText(R.string.lbl_ondemand_appointment)
                            includeFacilityDetail.root.hideGone()
                        }
                    }

                    // The fee duration is hidden for every tab.
                    includeDoctorProfile.tvFeeDuration.hideGone()
                    // branches follow the position of the tab in AppointmentTabType
                    when(tabType.ordinal) {
                        // When hasPassed is true, the first calendar from parseDateTime is at or
                        // after the second.
                        0 -> {
                            val calendars = fragment.parseDateTime(appointment)
                            val hasPassed = calendars.first.time >= calendars.second.time
                            ivMedicine.hideGone()

                            fragment.paymentLoaded.value = if(hasPassed) {
                                val currentCalendars = fragment.parseDateTime(appointment)
                                // The threshold is 45 * 60 * 1000 = 2,700,000 ms. For example, if
                                // the first time is 10:45 and the second is 10:00, the gap is
                                // exactly 2,700,000 ms, so the flag is true. The inner check
                                // repeats the ordering test on a fresh parse, so a first time
                                // earlier than the second gives false instead of a negative gap.
                                val isTimeDifferenceMoreThanOrEqual45Minutes =
                                    if(currentCalendars.first.time >= currentCalendars.second.time) {
                                        (currentCalendars.first.time.time - currentCalendars.second.time.time) >= 45 * 60 * 1000
                                    } else { false }
                                // paymentLoaded becomes true only when the time has passed, the
                                // appointment is reschedulable and the gap is at least 45 minutes.
                                // Every other case writes false.
                                if(appointment.reschedulable && isTimeDifferenceMoreThanOrEqual45Minutes) true
                                else false
                            } else false
                            val calendarPair: Pair<Calendar, Calendar>
                            calendarPair = fragment.parseDateTime(appointment)
                            // This uses a strict greater-than, unlike hasPassed. When both times
                            // are equal, hasPassed is true but attachments stay hidden.
                            val canShowAttachment = calendarPair.first.time > calendarPair.second.time
                            Timber.d("canShow --> ${calendarPair.first.time}")
                            Timber.d("canShow --> ${calendarPair.second.time}")
                            Timber.d("canShow --> $canShowAttachment")
                            if (canShowAttachment) {
                                // This passes the fragment's argument tab type, not this
                                // collector's tabType.
                                fragment.attachmentAdapter.setTabType(fragment.args.tabType)
                                llAttachment.show()
                            } else {
                                llAttachment.hideGone()
                                // When attachments are hidden, the adapter's tab type is reset to
                                // None.
                                fragment.attachmentAdapter.selectedTabType = AppointmentTabType.None
                            }
                            includePaymentDetail.divider5.hideGone()
                            includePaymentDetail.tvCancelByHospital.hideGone()
                            rvScreenshots.hideGone()
                            ivMedicine.hideGone()
                        }
                        // This branch shows the reason message under the payment detail and hides
                        // rescheduling, join, screenshots, attachments and chat. The chat and join
                        // rows can still be re-shown by the toggles after this block.
                        2 -> {
                            ivMedicine.hideGone()
                            btnReschedule.hideGone()
                            llCancelOrJoin.hideGone()
                            includePaymentDetail.divider5.show()
                            includePaymentDetail.tvCancelByHospital.show()
                            includePaymentDetail.tvCancelByHospital.setText(appointment.reasonMessage)
                            rvScreenshots.hideGone()
                            ivMedicine.hideGone()
                            llAttachment.hideGone()
                            fabChat.hideGone()
                            fragment.attachmentAdapter.selectedTabType = AppointmentTabType.Cancelled
                        }
                        else -> {
                            // Screenshots are shown only in this branch, and the medicine icon is
                            // shown only when the appointment has a pharmacy.
                            btnReschedule.hideGone()
                            llCancelOrJoin.hideGone()
                            includePaymentDetail.divider5.hideGone()
                            includePaymentDetail.tvCancelByHospital.hideGone()
                            rvScreenshots.show()
                            if(appointment.hasPharmacy) {
                                ivMedicine.show()
                            } else {
                                ivMedicine.hideGone()
                            }
                            llAttachment.hideGone()
                            fragment.attachmentAdapter.selectedTabType = AppointmentTabType.Completed
                        }
                    }
                }

                // This runs after the tab branches, so roomActivate alone decides whether
                // llCancelOrJoin ends up visible, even for tabs that hid it above.
                if(appointment.roomActivate) {
                    fragment.binding.llCancelOrJoin.show()
                } else fragment.binding.llCancelOrJoin.hideGone()
                // Both conditions are needed. For example, with a non-empty roomName but
                // drCallCount 0, the join button is made invisible while still keeping its space.
                when(appointment.roomName.isNotEmpty() && appointment.drCallCount > 0) {
                    true -> ViewVisibility.visible(fragment.binding.btnJoin)
                    false -> ViewVisibility.invisible(fragment.binding.btnJoin)
                }

                // set fab visibility
                when(appointment.chatActivate && appointment.appointmentType != "INPERSON") {
                    // This overrides the fabChat choices made by the type and tab branches. For
                    // example, an ONLINE appointment with chatActivate false ends up hidden.
                    true -> fragment.binding.fabChat.show()
                    false -> fragment.binding.fabChat.hide()
                }
                // The history button is shown only for appointments that have been rescheduled.
                when(appointment.hasRescheduled) {
                    true -> fragment.binding.btnRescheduledHistory.show()
                    false -> fragment.binding.btnRescheduledHistory.hideGone()
                }
                // the last argument selects which action the listener runs
                fragment.binding.btnRescheduledHistory.setOnClickListener(
                    AppointmentDetailActionListener(
                        appointment, fragment, 0
                    )
                )

                // Each Success attaches new listeners bound to the newest appointment. Here action
                // 1 goes through setSafeOnClickListener with a 2000 ms interval.
                fragment.binding.btnReschedule.setSafeOnClickListener(
                    AppointmentDetailActionListener(
                        appointment, fragment, 1
                    ),
                    intervalMillis = 2000
                )

                // Action 2 is attached to the medicine icon. The only branch that shows the icon
                // is the last tab branch, when hasPharmacy is true.
                fragment.binding.ivMedicine.setOnClickListener(
                    AppointmentDetailActionListener(
                        appointment, fragment, 2
                    )
                )
            }
            is PaymentViewState.Error -> {
                // The error message is shown as a short toast. States that are neither Success nor
                // Error fall to the empty branch and leave every view unchanged.
                Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show()
            } else -> { }
        }
    }

}
