/*
 * Handles taps on the package detail screen with one listener class, choosing the action from the
 * int given at construction. Types 0 and 2 navigate from the fragment's packageDetail to the
 * facility or gift screens. Type 1 sends a cancel event to the view model and then leaves the
 * screen. Any other value opens a bottom sheet listing the facilities from the view model's
 * detailLiveData. All branches read their state from the fragment at click time.
 */
package dev.quatavel.heal.features.belmedex.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.punhlaing.healapp.R;

import databinding.BottomSheetListBinding;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.appointment.bottomsheet.BottomSheetItemAdapter;

import event.ActionEvent;

import kotlin.collections.CollectionsKt___CollectionsKt;

import listener.DialogClickListener;

import app.navigation.ActionPackageDetailToPackageFacility;
import app.navigation.ActionPackageDetailToPackageGift;

import androidx.navigation.fragment.NavHostFragment;

// Click handler for the package detail screen; the type selects the action.
public final class PackageDetailClickListener implements View.OnClickListener {
    /**
     * 0 is facility, 1 is cancel, 2 is gift; every other value, negatives included, falls through
     * to the bottom sheet.
     */
    public final int type;
    /**
     * Read at click time, so a later change to packageDetail affects the next click.
     */
    public final PackageDetailFragment fragment;

  public PackageDetailClickListener(PackageDetailFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        {
          PackageDetail detail = fragment.packageDetail;
          // If there is no detail yet, the tap does nothing.
          if (detail != null) {
            NavHostFragment.findNavController(fragment).navigate(new ActionPackageDetailToPackageFacility(detail));
          }
          return;
        }

      case 1:
        {
          // The event is sent before either exit path, so it goes out whether the screen restarts
          // or pops.
          fragment.getViewModel().sendEvent(new ActionEvent("cancel", null, null, 6));
          // Restart at the home graph when the screen was opened from outside, otherwise go back.
          if (fragment.getArgs().launchSource != null) {
            Intent intent = NavHostActivity.Companion.createIntent(fragment.l0(), R.id_2.home_nav_graph);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fragment.l0().finish();
            fragment.w0(intent);
          } else {
            // Pops this screen off the navigation back stack.
            NavHostFragment.findNavController(fragment).popBackStack();
          }
          return;
        }

      case 2:
        {
          PackageDetail detail = fragment.packageDetail;
          if (detail != null) {
            NavHostFragment.findNavController(fragment).navigate(new ActionPackageDetailToPackageGift(detail));
          }
          return;
        }

      default:
        {
          // Shows the package's facilities in a bottom sheet.
          PackageDetail detail = fragment.getViewModel().detailLiveData.e();
          // Unlike types 0 and 2, this reads the detail from the view model, not from the
          // fragment's field.
          if (detail != null) {
            // A new dialog and binding are built on every tap.
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(),
                R.style.UpdateProfileBottomSheetStyle);
            BottomSheetListBinding binding = BottomSheetListBinding.inflate(fragment.x());
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            co.c itemAdapter = kotlin.a_2.b(PackageDetailFragment$showAvailablePackageFacilityBottomSheet$itemAdapter$2.INSTANCE);
            ((RecyclerView) binding.recyclerView).setAdapter((BottomSheetItemAdapter) itemAdapter.getValue());
            ((BottomSheetItemAdapter) itemAdapter.getValue())
                .setItems(CollectionsKt___CollectionsKt.O2(detail.facilities));
            dialog.setContentView(binding.getRoot());
            dialog.show();
            ((ImageView) binding.closeImage).setOnClickListener(new DialogClickListener(dialog, 19));
          }
          return;
        }
    }
  }
}
