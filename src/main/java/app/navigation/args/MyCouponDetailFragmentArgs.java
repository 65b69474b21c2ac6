/*
 * Carries the single coupon batch id a navigation destination needs and rebuilds it from an
 * argument bundle. fromBundle requires the key and has no default, so a missing id fails with
 * IllegalArgumentException. Equality, hash and string form all come from that one id.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class MyCouponDetailFragmentArgs implements NavArgs {
    public final long couponBatchId;

    public MyCouponDetailFragmentArgs(long couponBatchId) {
        this.couponBatchId = couponBatchId;
    }

    public static final MyCouponDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the bundle so that any custom parcelable values in it
        // resolve with the app's classes.
        bundle.setClassLoader(MyCouponDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("couponBatchId")) {
            throw new IllegalArgumentException("Required argument \"couponBatchId\" is missing and does not have an android:defaultValue");
        }
        // getLong returns 0 for an absent key, which is why the presence check above comes first.
        long couponBatchId = bundle.getLong("couponBatchId");
        return new MyCouponDetailFragmentArgs(couponBatchId);
    }

    @Override
    public final String toString() {
        return "MyCouponDetailFragmentArgs(couponBatchId=" + this.couponBatchId + ')';
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits; for example, id 7 hashes to 7.
        return Long.hashCode(this.couponBatchId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyCouponDetailFragmentArgs)) {
            return false;
        } else {
            MyCouponDetailFragmentArgs args = (MyCouponDetailFragmentArgs)other;
            if (this.couponBatchId != args.couponBatchId) {
                return false;
            } else {
                return true;
            }
        }
    }
}
