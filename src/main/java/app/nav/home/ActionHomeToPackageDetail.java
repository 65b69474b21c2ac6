/*
 * Describes one navigation step that carries a single package id: getActionId names the action
 * resource, getArguments packs the id into a new Bundle under "packageId", and equals and hashCode
 * depend on that id alone, so two directions with the same id compare equal.
 */
package app.nav.home;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import androidx.navigation.NavDirections;

public final class ActionHomeToPackageDetail implements NavDirections {
    public final long packageId;

    @java.lang.Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_packageDetailFragment2;
    }

    @java.lang.Override
    public final android.os.Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that edits the returned Bundle can't
        // change the id held here.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("packageId", this.packageId);
        return bundle;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            return this.packageId == ((app.nav.home.ActionHomeToPackageDetail) obj).packageId;
        }
        return false;
    }

    public final int hashCode() {
        return java.lang.Long.hashCode(this.packageId);
    }

    @java.lang.Override
    public final java.lang.String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionHomeFragmentToPackageDetailFragment2(packageId="), this.packageId, ')');
    }

    public ActionHomeToPackageDetail(long packageId) {
        this.packageId = packageId;
    }
}
