/*
 * Reacts to string emissions observed by PackageFacilityFragment, with the integer mode choosing
 * the response. Mode 0 treats the string as an error message and shows it with an OK button. Mode
 * 1 passes it to paymentLauncher, and any other mode passes it to retryPaymentLauncher. Each
 * non-null value first hides the loading indicator, and a null value does nothing at all.
 */
package app.navigation;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.PackageFacilityBinding;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.belmedex.detail.PackageFacilityFragment;

public final class PackageFacilityObserver implements Observer {
    /**
     * Values other than 0 and 1 all take the retry launch path.
     */
    public final int mode;
    public final PackageFacilityBinding binding;
    public final PackageFacilityFragment fragment;

    public PackageFacilityObserver(PackageFacilityBinding packageFacilityBinding, PackageFacilityFragment packageFacilityFragment, int i) {
        this.mode = i;
        this.binding = packageFacilityBinding;
        this.fragment = packageFacilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                PackageFacilityBinding binding = this.binding;
                Fragment fragment = this.fragment;
                // The cast throws ClassCastException if the observed value is not a String.
                String str = (String) obj;
                if (str != null) {
                    ProgressBar pbLoading = binding.pbLoading;
                    ViewExtensionsKt.hideGone(pbLoading);
                    Context context = fragment.requireContext();
                    String string = fragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showErrorMessage(context, str, string);
                    break;
                }
                break;
            case 1:
                PackageFacilityBinding binding2 = this.binding;
                PackageFacilityFragment fragment2 = this.fragment;
                String str2 = (String) obj;
                if (str2 != null) {
                    ProgressBar pbLoading2 = binding2.pbLoading;
                    ViewExtensionsKt.hideGone(pbLoading2);
                    // The string is passed unchanged as the launcher input; which launcher is used
                    // is fixed by the mode given when the observer is built.
                    fragment2.paymentLauncher.launch(str2);
                    break;
                }
                break;
            default:
                PackageFacilityBinding binding3 = this.binding;
                PackageFacilityFragment fragment3 = this.fragment;
                String str3 = (String) obj;
                if (str3 != null) {
                    ProgressBar pbLoading3 = binding3.pbLoading;
                    ViewExtensionsKt.hideGone(pbLoading3);
                    // Retry launches follow the same hide-then-launch order as mode 1 and differ
                    // only in the launcher field used.
                    fragment3.retryPaymentLauncher.launch(str3);
                    break;
                }
                break;
        }
    }
}
