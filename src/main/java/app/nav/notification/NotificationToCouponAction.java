/*
 * Directions from the notification list screen to the coupon detail screen, carrying the coupon
 * batch id as a long. It uses the same argument key as the new-notification coupon action, but a
 * different action id.
 */
package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

public final class NotificationToCouponAction implements androidx.navigation.NavDirections {
    public final long couponBatchId;

    public NotificationToCouponAction(long couponBatchId) {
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
        // The source screen differs from the new-notification coupon action, so this names a
        // separate navigation action.
        return R.id.action_notificationFragment_to_myCouponDetailFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to this class with the same batch id.
        if (!(obj instanceof NotificationToCouponAction) || this.couponBatchId != ((NotificationToCouponAction) obj).couponBatchId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.couponBatchId;
        // For example, id 2^32 + 3 gives 1 xor 3 in the low half, so the result is 2.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNotificationFragmentToMyCouponDetailFragment(couponBatchId="), this.couponBatchId, ')');
    }
}
