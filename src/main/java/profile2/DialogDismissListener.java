package profile2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberDialogFragment;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberFourFragment;
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment;
import dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftFragment;
import dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageFragment;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;
import dev.quatavel.heal.features.setting.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog it was built with. Every clickType, including unknown ones, ends in the
 * same dismiss() call; the cases differ only in the constant read and the null-check label.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int clickType;
    public final AppCompatDialog dialog;

    public DialogDismissListener(AppCompatDialog alertDialog, int i) {
        this.clickType = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // A new clickType needs no case of its own: anything not listed falls to default, which
        // also dismisses.
        switch (this.clickType) {
            case 0: {
                AppCompatDialog dialog = this.dialog;
                // A null dialog fails this check and throws, with the captured variable's name as
                // the label, so dismiss() is never reached.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                AppCompatDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 2: {
                AppCompatDialog dialog = this.dialog;
                int i = AddFamilyMemberDialogFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(dialog, "$successFulDialog");
                dialog.dismiss();
                return;
            }
            case 3: {
                AppCompatDialog dialog = this.dialog;
                int i = AddFamilyMemberDialogFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(dialog, "$processDialog");
                dialog.dismiss();
                return;
            }
            case 4: {
                AppCompatDialog dialog = this.dialog;
                int i = AddFamilyMemberFourFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 5: {
                AppCompatDialog dialog = this.dialog;
                int i = PackageFacilityFragment.DEFAULT_PAYMENT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 6: {
                AppCompatDialog dialog = this.dialog;
                int i = PackageGiftFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 7: {
                AppCompatDialog dialog = this.dialog;
                int i = PurchaseGiftPackageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 8: {
                AppCompatDialog dialog = this.dialog;
                int i = ServiceDoctorPagingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 9: {
                AppCompatDialog dialog = this.dialog;
                int i = SettingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            default: {
                AppCompatDialog dialog = this.dialog;
                int i = SettingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
