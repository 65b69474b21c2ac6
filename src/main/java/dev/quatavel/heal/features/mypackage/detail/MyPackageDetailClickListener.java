/*
 * Click handler whose behavior depends on the action code passed in, all acting on one
 * MyPackageDetailFragment. Action 0 pops the navigation back stack. Action 1 copies fields of the
 * fragment's packageDetail into a MyPackageQrUiData and navigates to the QR screen. Any other
 * value opens a bottom sheet built from the fragment's facilityList. The listener holds no state
 * beyond its two final fields and reads the fragment's fields when clicked, so it sees their
 * current values.
 */
package dev.quatavel.heal.features.mypackage.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;
import app.nav.mypackage.MyPackageDetailToQrAction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.MyPackageDetail;
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt___CollectionsKt;

import navigation.ondemand.DismissClickListener;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MyPackageDetailClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select their own branches; every other value, negatives included, falls to the
     * bottom-sheet branch.
     */
    public final int action;
    public final MyPackageDetailFragment detailFragment;

    public MyPackageDetailClickListener(MyPackageDetailFragment myPackageDetailFragment, int action) {
        this.action = action;
        this.detailFragment = myPackageDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MyPackageDetailFragment myPackageDetailFragment = this.detailFragment;
                int i10 = MyPackageDetailFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(myPackageDetailFragment, "this$0");
                // Goes back to the previous destination without passing any result.
                NavHostFragment.findNavController(myPackageDetailFragment).popBackStack();
                return;
            case 1:
                MyPackageDetailFragment myPackageDetailFragment2 = this.detailFragment;
                int i11 = MyPackageDetailFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(myPackageDetailFragment2, "this$0");
                // packageDetail can be null at click time; each field then falls back to a default
                // instead of throwing.
                MyPackageDetail myPackageDetail = myPackageDetailFragment2.packageDetail;
                String packageCode = myPackageDetail != null ? myPackageDetail.packageCode : null;
                if (packageCode == null) {
                    packageCode = "";
                }
                String packageName = myPackageDetail != null ? myPackageDetail.packageName : null;
                if (packageName == null) {
                    packageName = "";
                }
                // Worked case: with packageDetail null this builds ("", "", 0, false, null); with
                // a detail whose code is null but whose name is set, only the code becomes "".
                MyPackageQrUiData myPackageQrUiData = new MyPackageQrUiData(packageCode, packageName,
                        myPackageDetail != null ? myPackageDetail.packageExpireIn : 0,
                        myPackageDetailFragment2.packageDetail != null && myPackageDetailFragment2.packageDetail.hasActivated,
                        myPackageDetailFragment2.packageDetail != null ? myPackageDetailFragment2.packageDetail.payment : null);
                // The QR screen receives the data through the navigation action rather than by
                // reading this fragment.
                NavHostFragment.findNavController(myPackageDetailFragment2).navigate(new MyPackageDetailToQrAction(myPackageQrUiData));
                return;
            default:
                MyPackageDetailFragment myPackageDetailFragment3 = this.detailFragment;
                int i12 = MyPackageDetailFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(myPackageDetailFragment3, "this$0");
                // Read at click time, so whatever the fragment holds now is what the sheet shows.
                ArrayList arrayList = myPackageDetailFragment3.facilityList;
                // requireContext throws if the fragment is not attached, so this branch assumes a
                // live fragment.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(myPackageDetailFragment3.requireContext(), R.style.UpdateProfileBottomSheetStyle);
                MultiLayoutBinding2 inflatePackageFacilitySheet = MultiLayoutBinding2.inflatePackageFacilitySheet(myPackageDetailFragment3.getLayoutInflater());
                ((RecyclerView) inflatePackageFacilitySheet.thirdView).setLayoutManager(new LinearLayoutManager(myPackageDetailFragment3.requireContext()));
                // Kotlin's lazy caches its first result, so the two getValue calls below use the
                // same adapter instance.
                Lazy itemAdapter = LazyKt.lazy(MyPackageDetailFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2.INSTANCE);
                ((RecyclerView) inflatePackageFacilitySheet.thirdView).setAdapter((CommonBottomSheetAdapter) itemAdapter.getValue());
                ((CommonBottomSheetAdapter) itemAdapter.getValue()).setItems(CollectionsKt___CollectionsKt.O2(arrayList));
                // Content is set before show so the dialog opens with the inflated layout.
                bottomSheetDialog.setContentView(inflatePackageFacilitySheet.asConstraintLayout());
                bottomSheetDialog.show();
                ((ImageView) inflatePackageFacilitySheet.secondView).setOnClickListener(new DismissClickListener(bottomSheetDialog, 18));
                return;
        }
    }
}
