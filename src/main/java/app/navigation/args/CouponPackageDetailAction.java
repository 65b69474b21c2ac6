/*
 * Navigation directions for the action from the coupon detail screen to the package detail screen,
 * carrying one package id as its only argument. Equality and hash depend only on that id, so two
 * actions built with the same id are equal and interchangeable in hashed collections.
 */
package app.navigation.args;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

public final class CouponPackageDetailAction implements NavDirections {
    public final long packageId;

    public CouponPackageDetailAction(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Each call builds a fresh Bundle, and the destination must read the long under exactly
        // this key.
        __outBundle.putLong("packageId", this.packageId);
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_myCouponDetailFragment_to_packageDetailFragment2;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        CouponPackageDetailAction that = (CouponPackageDetailAction) object;
        if (this.packageId != that.packageId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packageId);
    }

    @Override
    public String toString() {
        // The printed label names the navigation action rather than this class, and shows only the
        // id.
        return "ActionMyCouponDetailFragmentToPackageDetailFragment2(packageId=" + this.packageId + ")";
    }
}
