/*
 * Navigation action from the coupon list to a coupon detail screen, passing one batch id as a long
 * under "couponBatchId". Equality and hashing use that id alone.
 */
package app.tabs2;

import util.ObjectUtils;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import app.di2.BuilderHelpers;

public final class ActionMyCouponToDetail implements NavDirections {
    public final long couponBatchId;

    public ActionMyCouponToDetail(long j) {
        this.couponBatchId = j;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key matches the field name, so the destination reads "couponBatchId".
        bundle.putLong("couponBatchId", this.couponBatchId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_myCouponFragment_to_myCouponDetailFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionMyCouponToDetail)) {
            return false;
        }
        return this.couponBatchId == ((ActionMyCouponToDetail) obj).couponBatchId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones. Id 7 hashes to 7, and id 2^32
        // hashes to 1.
        return Long.hashCode(this.couponBatchId);
    }

    @Override
    public String toString() {
        StringBuilder p = ObjectUtils.newBuilder("ActionMyCouponFragmentToMyCouponDetailFragment(couponBatchId=");
        return BuilderHelpers.appendLongAndChar(p, this.couponBatchId, ')');
    }
}
