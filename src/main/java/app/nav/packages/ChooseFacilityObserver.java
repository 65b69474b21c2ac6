/*
 * Observes string values from the facility-choosing screen and reacts to each non-null one by
 * hiding the loading bar and then acting on the string. The type chosen at construction decides
 * the action. Type 0 shows the string as an error message with an OK button. Type 1 and any other
 * value each pass it to a different result launcher held by the fragment. Null values are ignored,
 * and the progress bar stays as it was.
 */
package app.nav.packages;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.binding.PackageFacilityBinding;

import kotlin.jvm.internal.Intrinsics;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.home.belmedex.ChooseFacilityFragment;

import app.ui2.ViewExtensionsKt;

public final class ChooseFacilityObserver implements androidx.lifecycle.Observer {
    /**
     * Any value other than 0 and 1 falls to the default launcher branch.
     */
    public final int type;
    public final PackageFacilityBinding binding;
    public final ChooseFacilityFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                PackageFacilityBinding binding = this.binding;
                Fragment fragment = this.fragment;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null counts as no event, so nothing on screen changes.
                if (message != null) {
                    ProgressBar pbLoading = binding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
                    // The progress bar is hidden before the error dialog appears, so it does not
                    // stay visible behind it.
                    ViewExtensionsKt.hideGone(pbLoading);
                    Context requireContext = fragment.requireContext();
                    String okLabel = fragment.getString(R.string.lbl_ok);
                    // Guards the String returned by getString before it is passed on to
                    // showErrorMessage.
                    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(requireContext, message, okLabel);
                }
                break;
            }
            case 1: {
                PackageFacilityBinding binding = this.binding;
                ChooseFacilityFragment fragment = this.fragment;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (message != null) {
                    ProgressBar pbLoading = binding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
                    ViewExtensionsKt.hideGone(pbLoading);
                    // The loader is hidden before launching, so it is already gone when the
                    // launched flow returns.
                    fragment.twoC2PLauncher.launch(message);
                }
                break;
            }
            default: {
                PackageFacilityBinding binding = this.binding;
                ChooseFacilityFragment fragment = this.fragment;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_collectFlows");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (message != null) {
                    ProgressBar pbLoading = binding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
                    ViewExtensionsKt.hideGone(pbLoading);
                    fragment.wavePayLauncher.launch(message);
                }
            }
        }
    }

    /**
     * type fixes the branch for the whole life of this observer.
     */
    public ChooseFacilityObserver(PackageFacilityBinding binding, ChooseFacilityFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }
}
