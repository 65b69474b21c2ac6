package app.tabs2;

import util.ObjectUtils;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import f1.m_2;

import app.di2.f0_2;

public final class ActionMyCouponToDetail implements m_2 {
    public final long couponBatchId;

    public ActionMyCouponToDetail(long j) {
        this.couponBatchId = j;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putLong("couponBatchId", this.couponBatchId);
        return bundle;
    }

    @Override
    public final int c() {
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
        return Long.hashCode(this.couponBatchId);
    }

    @Override
    public String toString() {
        StringBuilder p = ObjectUtils.newBuilder("ActionMyCouponFragmentToMyCouponDetailFragment(couponBatchId=");
        return f0_2.k(p, this.couponBatchId, ')');
    }
}
