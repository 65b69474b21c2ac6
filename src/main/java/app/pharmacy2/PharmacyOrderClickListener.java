/*
 * Click handler that turns the view model's current medicine info into order data and navigates
 * on. kind 0 builds pickup data and also needs the appointment detail, for its facility id and
 * name. Any other kind builds delivery data from the medicine info alone. The total is passed
 * twice: once as the String form of getTotalAmount(), and once as the text shown in tvTotalAmount.
 */
package app.pharmacy2;

import android.view.View;

import binding.PharmacyMainBinding;

import dev.quatavel.heal.domain.pharmacy.model.MedicineInfo;
import dev.quatavel.heal.domain.pharmacy.model.PharmacyDeliveryUiData;
import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData;
import dev.quatavel.heal.features.pharmacy.main.PharmacyMainFragment;

import appointment.AppointmentDetail;

import kotlin.collections.EmptyList;


import android.widget.Toast;
import androidx.navigation.fragment.NavHostFragment;

/**
 * kind 0 builds pickup data and passes a PharmacyMainToPickupAction to NavHostFragment.findNavController(fragment).o. Any
 * other value does the same with delivery data and a PharmacyMainToDeliveryAction.
 */
public final class PharmacyOrderClickListener implements View.OnClickListener {
    public final  int kind;

    public final PharmacyMainFragment fragment;
    public final PharmacyMainBinding binding;

    public PharmacyOrderClickListener(PharmacyMainFragment fragment, PharmacyMainBinding binding,
                                      int kind) {
        this.kind =kind;
        this.fragment = fragment;
        this.binding = binding;
    }


    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                 {
                    // getValue() reads the current snapshot; if the info is still null, the click
                    // does nothing and no message is shown.
                    MedicineInfo info = fragment.getViewModel().getMedicineInfo().getValue();
                    if (info != null) {
                        AppointmentDetail facility = fragment.getViewModel().getAppointmentDetailFlow().getValue();
                        // Unlike missing info, a missing appointment detail produces a visible
                        // message.
                        if (facility != null) {
                            // The bill is the String form of fragment.totalAmount, the total the
                            // shown total's text. The last field starts empty.
                            PharmacyPickupUiData pickupData = new PharmacyPickupUiData(info.getId(), info.getPatientName(),
                                    info.getPatientPh(),
                                    String.valueOf(fragment.getTotalAmount()), facility.facilityId, facility.facilityName,
                                    info.getMedicineList(), binding.tvTotalAmount.getText().toString(), EmptyList.INSTANCE
                            );
                            // The pickup data travels inside the navigation action.
                            NavHostFragment.findNavController(fragment).navigate(new PharmacyMainToPickupAction(pickupData));
                        } else {
                            Toast.makeText(fragment.requireContext(), "Facility is missing", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;

                }
            default:
                {
                    // Delivery needs no facility, so only the medicine info is checked here.
                    MedicineInfo info = fragment.getViewModel().getMedicineInfo().getValue();
                    if (info != null) {
                        // Delivery data leaves out the facility fields and the trailing list that
                        // pickup passes.
                        PharmacyDeliveryUiData deliveryData = new PharmacyDeliveryUiData(info.getId(), info.getPatientName(),
                                info.getPatientPh(), String.valueOf(fragment.getTotalAmount()),
                                info.getMedicineList(), binding.tvTotalAmount.getText().toString());
                        NavHostFragment.findNavController(fragment).navigate(new PharmacyMainToDeliveryAction(deliveryData));
                    }
                    return;

                }
        }
    }
}
