/*
 * Directions from the new-notification screen to the coupon detail screen, passing the coupon
 * batch id as a long in the argument bundle.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

public final class NewNotificationToCouponAction implements NavDirections {
    public final long couponBatchId;

    public NewNotificationToCouponAction(long couponBatchId) {
        this.couponBatchId = couponBatchId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("couponBatchId", this.couponBatchId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newNotificationFragment_to_myCouponDetailFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when the other object is this exact class with the same batch id. The
        // notification-list coupon action never matches.
        if (!(obj instanceof NewNotificationToCouponAction) || this.couponBatchId != ((NewNotificationToCouponAction) obj).couponBatchId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.couponBatchId;
        // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, id
        // 4294967297 (2^32 + 1) gives 1 xor 1 in the low half, so the int result is 0.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNewNotificationFragmentToMyCouponDetailFragment(couponBatchId="), this.couponBatchId, ')');
    }
}
