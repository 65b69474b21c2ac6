/*
 * Navigation action from the package list to a package detail screen, carrying a package id and an
 * entry-ads string. getArguments stores them under "sale_package_id" and "is_entry_ads", not under
 * the field names, so the destination must read those keys. equals and hashCode use both fields,
 * and the string may be null.
 */
package app.purchase;

import util.ObjectUtils;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPackageToPackageDetail implements NavDirections {
    public final long belmeDexId;
    public final String isEntryAds;

    public ActionPackageToPackageDetail(long belmeDexId, String isEntryAds) {
        this.belmeDexId = belmeDexId;
        this.isEntryAds = isEntryAds;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle keys differ from the field names. Renaming a field does not change the key
        // the detail screen reads.
        bundle.putLong("sale_package_id", this.belmeDexId);
        bundle.putString("is_entry_ads", this.isEntryAds);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The NavController resolves this resource id in the navigation graph to find the
        // destination.
        return R.id.action_packageFragment_to_packageDetailFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPackageToPackageDetail)) {
            return false;
        }
        ActionPackageToPackageDetail actionPackageToPackageDetail = (ActionPackageToPackageDetail) obj;
        if (this.belmeDexId != actionPackageToPackageDetail.belmeDexId) {
            return false;
        }
        return Intrinsics.areEqual(this.isEntryAds, actionPackageToPackageDetail.isEntryAds);
    }

    @Override
    public int hashCode() {
        // For example, id 5 with a null string gives Long.hashCode(5) = 5, then 5 * 31 = 155, then
        // 155 + 0 = 155.
        int hashCode = Long.hashCode(this.belmeDexId) * 31;
        String str = this.isEntryAds;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder p = ObjectUtils.newBuilder("ActionPackageFragmentToPackageDetailFragment(belmeDexId=");
        p.append(this.belmeDexId);
        p.append(", isEntryAds=");
        return ObjectUtils.appendClosing(p, this.isEntryAds, ')');
    }
}
