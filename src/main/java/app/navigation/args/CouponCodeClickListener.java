/*
 * Copies the coupon code text on the coupon detail screen to the clipboard. Mode 0 copies and then
 * puts a new mode 1 listener on the copy button, replacing any listener the button had. Mode 1
 * copies again and, on API level 32 and below, shows a short snackbar on the fragment's root
 * layout.
 */
package app.navigation.args;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import databinding.FragmentMyCouponDetailBinding;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;
import dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailFragment;

import kotlin.jvm.internal.Intrinsics;


import app.ui2.ViewExtensionsKt;
import com.google.android.material.snackbar.Snackbar;

public final class CouponCodeClickListener implements  View.OnClickListener {

    // 0: first copy, which installs the copy button listener; otherwise copy with feedback
    public  final int i;
    public final FragmentMyCouponDetailBinding binding;

    /**
     * Used by mode 1 for its current binding, which must be non-null when the click arrives.
     */
    public final MyCouponDetailFragment fragment;

    public CouponCodeClickListener(FragmentMyCouponDetailBinding binding,MyCouponDetailFragment fragment,int i) {
        this.i = i;

        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {

        switch (i){
            case 0:
                FragmentMyCouponDetailBinding detailBinding =  binding;
                MyCouponDetailFragment detailFragment=  fragment;
                int DEFAULT_POSITION = MyCouponDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(detailBinding, "$this_setupListeners");
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                TextView tvCouponCode = detailBinding.tvCouponCode;
                Intrinsics.checkNotNullExpressionValue(tvCouponCode, "tvCouponCode");
                ViewExtensionsKt.copyTextToClipboard(tvCouponCode);
                // Each mode 0 click creates a fresh mode 1 listener that shares this binding and
                // fragment; setOnClickListener keeps only the latest one on the button.
                detailBinding.btnCopy.setOnClickListener(new CouponCodeClickListener(detailBinding,detailFragment,1));
                break;
            default:
                detailBinding = binding;
                // Held as the base fragment type because the binding field read below is declared
                // there as a general ViewBinding.
                CoroutinesBaseFragment baseFragment=  fragment;
                DEFAULT_POSITION = MyCouponDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(detailBinding, "$this_setupListeners");
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                TextView tvCouponCode2 = detailBinding.tvCouponCode;
                Intrinsics.checkNotNullExpressionValue(tvCouponCode2, "tvCouponCode");
                ViewExtensionsKt.copyTextToClipboard(tvCouponCode2);
                // newer Android versions show their own confirmation when copying
                if (Build.VERSION.SDK_INT <= 32) {
                    // Reads the fragment's binding at click time rather than the captured one;
                    // checkNotNull throws if it is null, and the cast requires it to be a
                    // FragmentMyCouponDetailBinding.
                    ViewBinding viewBinding = baseFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ConstraintLayout constraintLayout = ((FragmentMyCouponDetailBinding) viewBinding).rootLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    // Snackbar.make walks up from rootLayout to find a suitable parent to show the
                    // message in.
                    Snackbar.make(constraintLayout, "Coupon copied!", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
