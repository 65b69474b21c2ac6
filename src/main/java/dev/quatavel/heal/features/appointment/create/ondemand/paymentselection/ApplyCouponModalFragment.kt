/*
 * Hosts the coupon screen as a child fragment in a container made in code and passes its answer
 * outward. The result listener is registered on the child manager before the child is added, and
 * it lives as long as the view. Each answer is sent again on the parent manager under the same
 * key, and then the sheet closes.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.features.applycoupon.ApplyCouponFragment
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData

/**
 * The coupon step of an on-demand booking as a sheet: it shows the coupon screen for the booking
 * given under "service" and hands the chosen coupon on as the coupon screen answers
 * ("fragment_request_key"), then closes.
 */
class ApplyCouponModalFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.coupon_modal_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener("fragment_request_key", viewLifecycleOwner) { key, result ->
            parentFragmentManager.setFragmentResult(key, result)
            dismiss()
        }
        // This runs only on first creation. After a restore the child fragment comes back with the
        // saved state, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            val appointment = requireArguments().getSerializable("service") as OnDemandAppointmentUiData
            // A non-numeric speciality id becomes null and a non-numeric patient id becomes 0:
            // "abc" gives 0L.
            val query = CouponQuery(
                "APPOINTMENT", appointment.type, appointment.emrSpecialityId.toIntOrNull(), null,
                appointment.packageId, appointment.patientId.toLongOrNull() ?: 0L
            )
            childFragmentManager.beginTransaction()
                .replace(R.id.coupon_modal_container, ApplyCouponFragment().apply {
                    arguments = bundleOf("coupon_query_key" to query)
                })
                .commit()
        }
    }
}
