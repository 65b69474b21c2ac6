/*
 * Supplies the fragment for each ViewPager2 page, choosing among tab sets by a kind fixed at
 * construction. Kind 0 gives appointment tabs, kinds 1 and 2 give medical record detail tabs in
 * different orders, and any other kind gives pharmacy tabs. getItemCount must agree with the
 * positions each branch handles. Each branch returns a fallback fragment for positions past its
 * named cases.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dev.quatavel.heal.features.appointment.listing.tabs.CancelledAppointmentFragment;
import dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentFragment;
import dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary.DischargeSummaryFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord.InnerMedicalRecordFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.prescription.PrescriptionFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.vitalvalue.VitalValueFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.current.CurrentPharmacyFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int tabKind;

    /**
     * The manager and lifecycle go to FragmentStateAdapter, which holds the created fragments and
     * restores their state.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.tabKind = i;
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.tabKind) {
            case 0:
                if (i != 0) {
                    // Position 1 gives Completed, and any other nonzero position, normally 2,
                    // gives Cancelled.
                    return i != 1 ? new CancelledAppointmentFragment() : new CompletedAppointmentFragment();
                }
                return new UpcomingAppointmentFragment();
            case 1:
                if (i != 0) {
                    // For positions 0 to 4 this yields Investigation, DischargeSummary,
                    // InnerMedicalRecord, VitalValue and Billing, with Billing also catching
                    // anything beyond.
                    return i != 1 ? i != 2 ? i != 3 ? new BillingFragment() : new VitalValueFragment() : new InnerMedicalRecordFragment() : new DischargeSummaryFragment();
                }
                return new InvestigationFragment();
            case 2:
                // For positions 0 to 4 this yields Prescription, Investigation,
                // InnerMedicalRecord, VitalValue and Billing. The blank Fragment appears only past
                // position 4, which a count of 5 never requests.
                return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? new Fragment() : new BillingFragment() : new VitalValueFragment() : new InnerMedicalRecordFragment() : new InvestigationFragment() : new PrescriptionFragment();
            default:
                // Covers every kind other than 0, 1 and 2, including negative values. Positions 0,
                // 1 and 2 give Current, Delivered and History.
                return i != 0 ? i != 1 ? new PharmacyHistoryFragment() : new DeliveredPharmacyFragment() : new CurrentPharmacyFragment();
        }
    }

    @Override
    public final int getItemCount() {
        // Kinds 1 and 2 have five pages, and every other kind, including 0 and the pharmacy
        // default, has three.
        switch (this.tabKind) {
            case 1:
            case 2:
                return 5;
            default:
                return 3;
        }
    }
}
