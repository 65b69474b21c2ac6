/*
 * Routes the clicks of the package detail screen, with the mode value chosen at construction
 * deciding the action. Mode 0 records a cancel event and goes back. Mode 1 opens the facility
 * chooser with the view model's package detail, and mode 2 shows a bottom sheet listing that
 * detail's facilities. Any other mode opens the gift search with the fragment's own packageDetail
 * field. Modes 1 and 2 and the default branch do nothing while their detail is still null.
 */
package dev.quatavel.heal.features.home.belmedex;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;

import app.core.ValueHolder;

import app.nav.packages.PackageDetailToChooseFacilityAction;

import app.nav.packages.PackageDetailToHomeGiftSearchAction;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import events.BuyPackage;

import kotlin.collections.CollectionsKt___CollectionsKt;

import navigation.ondemand.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Holds only the host fragment and the mode; each click reads fresh state from the fragment, so a
 * detail loaded after construction is still seen.
 */
public final class PackageDetailClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value above 2 means gift search.
     */
    public final int mode;
    public final PackageDetailFragment fragment;

    public PackageDetailClickListener(PackageDetailFragment packageDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = packageDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickMode = this.mode;
        PackageDetailFragment packageDetailFragment = this.fragment;
        // Mode 0 is back, 1 is choose facility, 2 is the facility list and anything else is gift
        // search, so a mode of 7 behaves like 3.
        switch (clickMode) {
            case 0:
                int cancelDefaultId = PackageDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(packageDetailFragment, "this$0");
                // The cancel event is recorded before navigateUp, while the fragment is still
                // attached to its nav controller.
                packageDetailFragment.getPackageDetailViewModel().trackBuyPackage(new BuyPackage("cancel", null, null));
                NavHostFragment.findNavController(packageDetailFragment).navigateUp();
                return;
            case 1:
                int chooseDefaultId = PackageDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(packageDetailFragment, "this$0");
                // This reads the view model's current packageDetail. While it is still null, the
                // click does nothing.
                PackageDetail detail = packageDetailFragment.getPackageDetailViewModel().getPackageDetail().getValue();
                if (detail != null) {
                    NavHostFragment.findNavController(packageDetailFragment).navigate(new PackageDetailToChooseFacilityAction(detail));
                    return;
                }
                return;
            case 2:
                int facilityDefaultId = PackageDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(packageDetailFragment, "this$0");
                // Uses the same null guard as mode 1, so no sheet is built until the view model
                // holds a detail.
                PackageDetail facilityDetail = packageDetailFragment.getPackageDetailViewModel().getPackageDetail().getValue();
                if (facilityDetail != null) {
                    // A fresh dialog and binding are built on every click, so repeated taps each
                    // create a new sheet.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(packageDetailFragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
                    MultiLayoutBinding2 inflatePackageFacilitySheet = MultiLayoutBinding2.inflatePackageFacilitySheet(packageDetailFragment.getLayoutInflater());
                    ((RecyclerView) inflatePackageFacilitySheet.thirdView).setLayoutManager(new LinearLayoutManager(packageDetailFragment.requireContext()));
                    // The adapter comes from a holder that yields it through getValue; that same
                    // holder supplies the adapter to both setAdapter and submitList.
                    ValueHolder itemAdapter = kotlin.a_2.b(PackageDetailFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2.INSTANCE);
                    ((RecyclerView) inflatePackageFacilitySheet.thirdView).setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
                    ((CommonBottomSheetAdapter) itemAdapter.getValue()).submitList(CollectionsKt___CollectionsKt.O2(facilityDetail.facilityList));
                    bottomSheetDialog.setContentView(inflatePackageFacilitySheet.asConstraintLayout());
                    bottomSheetDialog.show();
                    ((ImageView) inflatePackageFacilitySheet.secondView).setOnClickListener(new DismissClickListener(bottomSheetDialog, 14));
                    return;
                }
                return;
            default:
                int giftDefaultId = PackageDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(packageDetailFragment, "this$0");
                // Unlike modes 1 and 2, this branch reads the fragment's packageDetail field
                // instead of the view model, which is a separate source.
                PackageDetail packageDetail = packageDetailFragment.packageDetail;
                if (packageDetail != null) {
                    NavHostFragment.findNavController(packageDetailFragment).navigate(new PackageDetailToHomeGiftSearchAction(packageDetail));
                    return;
                }
                return;
        }
    }
}
