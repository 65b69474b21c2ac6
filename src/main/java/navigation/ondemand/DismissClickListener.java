/*
 * Closes a bottom sheet dialog on click, whatever integer position the listener was built with.
 */
package navigation.ondemand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener that dismisses the bottom sheet dialog it was created with. The position tells
 * which screen created it.
 */
public final class DismissClickListener implements View.OnClickListener {
    /**
     * Held by reference and dismissed on each click, so it must be non-null by the time a click
     * arrives.
     */
    public final BottomSheetDialog bottomSheetDialog;
    /**
     * Used only to pick a switch branch in onClick, and never changed after construction.
     */
    public final int position;

    /**
     * Stores both arguments without checks, so any int is accepted as a position.
     */
    public DismissClickListener(BottomSheetDialog bottomSheetDialog, int position){
        super();
        this.position = position;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view){
        // Every branch, default included, calls dismiss and then leaves the switch, so positions 0
        // to 25 and any other value all end the same way. The labels record which screen passes
        // each number, and a new screen can use any value, or fall to default, without changing
        // behavior.
        switch (this.position) {
            case 0: // OnDemandFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 1: // OnDemandFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 2: // OnlineAppointmentFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 3: // OnlineAppointmentFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 4: // OnlineAppointmentFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 5: // AppointmentDetailFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 6: // OnDemandRescheduleFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 7: // OnlineInPersonRescheduleFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 8: // SubscriptionFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 9: // SubscriptionFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 10: // MyCouponDetailFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 11: // ChooseFacilityFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 12: // ChooseFacilityFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 13: // ChooseFacilityFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 14: // home PackageDetailFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 15: // HomePurchaseGiftFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 16: // HomePurchaseGiftFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 17: // HomePurchaseGiftFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 18: // MyPackageDetailFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 19: // sale package PackageDetailFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 20: // PackageFacilityFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 21: // PackageFacilityFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 22: // PackageFacilityFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 23: // PurchaseGiftPackageFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 24: // PurchaseGiftPackageFragment
                this.bottomSheetDialog.dismiss();
                break;
            case 25: // PurchaseGiftPackageFragment
                this.bottomSheetDialog.dismiss();
                break;
            // Catches every position outside 0 to 25, negative numbers included, not just the
            // screen named beside it.
            default: // PackageChildFragment
                this.bottomSheetDialog.dismiss();
        }
    }
}
