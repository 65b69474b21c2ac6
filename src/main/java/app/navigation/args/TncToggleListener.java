/*
 * Expands or collapses the terms and conditions on the coupon detail screen. Mode 0 hides tvMore
 * and shows the terms text with tvLess; any other mode hides tvLess and the terms and shows
 * tvMore. Because each mode shows exactly one of the two links, a click on either one leaves only
 * the other link visible.
 */
package app.navigation.args;

import android.view.View;
import android.widget.TextView;

import databinding.FragmentMyCouponDetailBinding;

import dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensionsKt;

public final class TncToggleListener  implements  View.OnClickListener {

    // 0: expand the terms, otherwise collapse them
    public final int i;
    public final FragmentMyCouponDetailBinding binding;

    public TncToggleListener(FragmentMyCouponDetailBinding binding,int i) {
        this.i = i;

        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
      switch (i){
          case 0:
              FragmentMyCouponDetailBinding detailBinding = binding;
              int DEFAULT_POSITION = MyCouponDetailFragment.DEFAULT_POSITION;
              Intrinsics.checkNotNullParameter(detailBinding, "$this_setupListeners");
              // Hiding tvMore before showing tvLess keeps the pair exclusive; skipping the hide
              // would leave both links visible after expanding.
              TextView tvMore = detailBinding.tvMore;
              Intrinsics.checkNotNullExpressionValue(tvMore, "tvMore");
              ViewExtensionsKt.hideGone(tvMore);
              TextView tvTnc = detailBinding.tvTnc;
              Intrinsics.checkNotNullExpressionValue(tvTnc, "tvTnc");
              ViewExtensionsKt.show(tvTnc);
              TextView tvLess = detailBinding.tvLess;
              Intrinsics.checkNotNullExpressionValue(tvLess, "tvLess");
              ViewExtensionsKt.show(tvLess);
              return;
          default:
              FragmentMyCouponDetailBinding detailBinding2 = this.binding;
              int DEFAULT_POSITION2 = MyCouponDetailFragment.DEFAULT_POSITION;
              Intrinsics.checkNotNullParameter(detailBinding2, "$this_setupListeners");
              TextView tvLess2 = detailBinding2.tvLess;
              Intrinsics.checkNotNullExpressionValue(tvLess2, "tvLess");
              // The reverse of mode 0; the terms text is hidden along with tvLess, so only tvMore
              // remains.
              ViewExtensionsKt.hideGone(tvLess2);
              TextView tvTnc2 = detailBinding2.tvTnc;
              Intrinsics.checkNotNullExpressionValue(tvTnc2, "tvTnc");
              ViewExtensionsKt.hideGone(tvTnc2);
              TextView tvMore2 = detailBinding2.tvMore;
              Intrinsics.checkNotNullExpressionValue(tvMore2, "tvMore");
              ViewExtensionsKt.show(tvMore2);
              return;
      }

    }
}
