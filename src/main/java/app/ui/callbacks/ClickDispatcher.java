package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MultiDialogBinding;
import app.chat2.SupportHeaderAdapter;
import ui.coupon.CouponAdapter;
import app.ui2.ViewExtensionsKt;
import app.nav.packages.PurchaseSuccessClickListener;
import app.purchase.PurchaseDialogClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.TabClinicFragment;
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.TabHospitalFragment;
import dev.quatavel.heal.features.firestorechat.photoview.ImagePagerActivity;
import dev.quatavel.heal.features.firestorechat.photoview.PhotoFragment;
import dev.quatavel.heal.features.firestorechat.photoview.PhotoViewModel;
import dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailFragment;
import dev.quatavel.heal.features.home.mycoupon.list.MyCouponFragment;
import dev.quatavel.heal.features.home.belmedex.HomeServiceDetailFragment;
import dev.quatavel.heal.features.home.belmedex.HomeServiceDoctorPagingFragment;
import dev.quatavel.heal.features.home.belmedex.PurchasePackageFailFragment;
import dev.quatavel.heal.features.home.belmedex.PurchasePackageSuccessFragment;
import dev.quatavel.heal.features.home.switchprofile.SwitchProfileBottomSheetFragment;
import dev.quatavel.heal.features.languagechange.LanguageChangeFragment;
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationResultDetailFragment;
import dev.quatavel.heal.features.mypackage.detail.MyPackageQrFragment;
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailFragment;
import dev.quatavel.heal.features.mypackage.expire.ExpirePackageFragment;
import dev.quatavel.heal.features.mypackage.search.MyPackageSelectDateSheetFragment;
import dev.quatavel.heal.features.mypackage.tab.CorporateFragment;
import dev.quatavel.heal.features.pharmacy.detail.PharmacyDetailFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryFragment;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberDialogFragment;
import dev.quatavel.heal.features.profile.patientqr.PatientQRFragment;
import dev.quatavel.heal.features.belmedex.PackageFragment;
import dev.quatavel.heal.features.belmedex.detail.BelmeDexServiceDetailFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * One listener class serves many screens: kind picks the branch and owner is cast to that branch's
 * type inside onClick. A mismatched pair is not caught at construction; it throws
 * ClassCastException only when the view is clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Held strongly, so the owner stays reachable for as long as a view keeps this listener
     * attached.
     */
    public final Object owner;
    // Selects which click action runs for the owner.
    public final int kind;

    /**
     * Neither argument is checked; any int is accepted, and kinds outside 0 to 28 fall through to
     * the default branch.
     */
    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs exactly one branch per click. The view argument is never read, so one instance can be
     * attached to any view.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TabClinicFragment fragment = (TabClinicFragment) owner;
                fragment.getPagingAdapter().retry();
                break;
            }

            case 1: {
                TabHospitalFragment fragment = (TabHospitalFragment) owner;
                fragment.getPagingAdapter().retry();
                break;
            }

            case 2: {
                // Cast to ImagePagerActivity so a wrong owner fails here, although finish itself
                // only needs an Activity.
                Activity activity = (ImagePagerActivity) owner;
                activity.finish();
                break;
            }

            case 3: {
                PhotoFragment fragment = (PhotoFragment) owner;
                PhotoViewModel model = fragment.getViewModel();
                BaseBundle args = fragment.getArguments();
                String xAssetPath;
                // Missing arguments and a missing "args.photo" key both end up as an empty string,
                // so downloadPhoto never receives null.
                if (args != null) {
                    xAssetPath = args.getString("args.photo");
                } else {
                    xAssetPath = null;
                }

                if (xAssetPath == null) {
                    xAssetPath = "";
                }

                model.getChatImage(xAssetPath);
                break;
            }

            case 4: {
                SupportHeaderAdapter adapter = (SupportHeaderAdapter) owner;
                adapter.supportClickListener.invoke();
                break;
            }

            case 5: {
                CouponAdapter.CouponViewHolder holder = (CouponAdapter.CouponViewHolder) owner;
                TextView binding = holder.getBinding().tvCouponCode;
                // The copy runs on every API level; only the confirmation message below depends on
                // the version.
                ViewExtensionsKt.copyTextToClipboard(binding);
                int sdkVersion = Build.VERSION.SDK_INT;
                // Only API 32 and below get the in-app confirmation.
                if (sdkVersion <= 32) {
                    ConstraintLayout rootLayout = (ConstraintLayout) holder.getBinding().getRoot();
                    Snackbar.make(rootLayout, "Coupon copied!", Snackbar.LENGTH_SHORT).show();
                }

                break;
            }

            case 6: {
                MyCouponDetailFragment fragment = (MyCouponDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 7: {
                MyCouponFragment fragment = (MyCouponFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 8: {
                HomeServiceDetailFragment fragment = (HomeServiceDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 9: {
                HomeServiceDoctorPagingFragment fragment = (HomeServiceDoctorPagingFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 10: {
                PurchasePackageFailFragment fragment = (PurchasePackageFailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 11: {
                PurchasePackageSuccessFragment fragment = (PurchasePackageSuccessFragment) owner;
                // The activation dialog appears only when the fragment's userId equals the one in
                // its navigation arguments. Any other user takes the same NavHelper path as the
                // other cases.
                if (fragment.getUserId() == fragment.getNavArgs().successUiData.getPatientId()) {
                    MultiDialogBinding dialogView = MultiDialogBinding.inflate(fragment.getLayoutInflater());
                    Context context = fragment.requireContext();
                    ConstraintLayout root = (ConstraintLayout) dialogView.rootView;
                    AlertDialog dialog = (new AlertDialog.Builder(context)).create();
                    // Sets the dialog's content view.
                    dialog.setView(root);
                    // getWindow can return null, so the background is applied only when a window
                    // exists; the dialog is still shown without it.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }

                    // Both buttons get the same dialog and fragment; the trailing 0 or 1 is the
                    // only thing that tells the two listeners apart.
                    Button button = (Button) dialogView.getPrimaryAction();
                    button.setOnClickListener(new PurchaseSuccessClickListener(dialog, fragment, 0));
                    button = (Button) dialogView.getSecondaryAction();
                    button.setOnClickListener(new PurchaseSuccessClickListener(dialog, fragment, 1));
                    dialog.show();
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                break;
            }

            case 12: {
                SwitchProfileBottomSheetFragment fragment = (SwitchProfileBottomSheetFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 13: {
                LanguageChangeFragment fragment = (LanguageChangeFragment) owner;
                fragment.navigateBack();
                break;
            }

            case 14: {
                MedicalRecordDetailFragment fragment = (MedicalRecordDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 15: {
                InvestigationResultDetailFragment fragment = (InvestigationResultDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 16: {
                MyPackageQrFragment fragment = (MyPackageQrFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 17: {
                ServiceDetailFragment fragment = (ServiceDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 18: {
                ExpirePackageFragment fragment = (ExpirePackageFragment) owner;
                fragment.loadExpirePackages();
                break;
            }

            case 19: {
                // The cast checks the concrete sheet type, even though only the
                // BottomSheetDialogFragment view of it is used.
                BottomSheetDialogFragment sheet = (MyPackageSelectDateSheetFragment) owner;
                sheet.dismiss();
                break;
            }

            case 20: {
                CorporateFragment fragment = (CorporateFragment) owner;
                Number selectedId = fragment.getSelectedUserId();
                // With no selected user the click does nothing; there is no fallback id.
                if (selectedId != null) {
                    long id = selectedId.longValue();
                    fragment.getPackageViewModel().getMyPackages(id, 1);
                }
                break;
            }

            case 21: {
                PharmacyDetailFragment fragment = (PharmacyDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 22: {
                DeliveredPharmacyFragment fragment = (DeliveredPharmacyFragment) owner;
                fragment.getMPagingAdapter().retry();
                break;
            }

            case 23: {
                PharmacyHistoryFragment fragment = (PharmacyHistoryFragment) owner;
                fragment.getMPagingAdapter().retry();
                break;
            }

            case 24: {
                AddFamilyMemberDialogFragment fragment = (AddFamilyMemberDialogFragment) owner;
                fragment.showCancelDialog();
                break;
            }

            case 25: {
                PatientQRFragment fragment = (PatientQRFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 26: {
                PackageFragment fragment = (PackageFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            case 27: {
                // Fully qualified because the imports already claim the simple names
                // PurchasePackageFailFragment and PurchasePackageSuccessFragment for the home
                // belmedex classes.
                dev.quatavel.heal.features.belmedex.PurchasePackageFailFragment fragment = (dev.quatavel.heal.features.belmedex.PurchasePackageFailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }

            // Mirrors kind 11 but reads getArgs and uses PurchaseDialogClickListener. Keep the two
            // branches in step when changing either.
            case 28: {
                dev.quatavel.heal.features.belmedex.PurchasePackageSuccessFragment fragment = (dev.quatavel.heal.features.belmedex.PurchasePackageSuccessFragment) owner;
                if (fragment.getUserId() == fragment.getArgs().successUiData.getPatientId()) {
                    MultiDialogBinding dialogView = MultiDialogBinding.inflate(fragment.getLayoutInflater());
                    Context context = fragment.requireContext();
                    ConstraintLayout root = (ConstraintLayout) dialogView.rootView;
                    AlertDialog dialog = (new AlertDialog.Builder(context)).create();
                    // Sets the dialog's content view.
                    dialog.setView(root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                    }

                    Button button = (Button) dialogView.getPrimaryAction();
                    button.setOnClickListener(new PurchaseDialogClickListener(dialog, fragment, 0));
                    button = (Button) dialogView.getSecondaryAction();
                    button.setOnClickListener(new PurchaseDialogClickListener(dialog, fragment, 1));
                    dialog.show();
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                break;
            }

            // Catches every kind not listed above, including negative values and values above 28.
            // A bad kind therefore surfaces as a ClassCastException here unless the owner is a
            // BelmeDexServiceDetailFragment.
            default: {
                BelmeDexServiceDetailFragment fragment = (BelmeDexServiceDetailFragment) owner;
                NavHostFragment.findNavController(fragment).popBackStack();
            }
        }

    }

}
