/*
 * Carries the PackageDetail passed to the facility-choosing screen through navigation and rebuilds
 * it from a Bundle. fromBundle checks that the argument is present, that its type can be stored,
 * and that it is non-null, in that order. Equality and hashing depend on uiData alone.
 */
package app.nav.packages;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import util.ObjectUtils;

public final class ChooseFacilityArgs implements NavArgs {

    public final PackageDetail uiData;

    public ChooseFacilityArgs(PackageDetail packageDetail) {
        this.uiData = packageDetail;
    }

    /**
     * Rejects a missing key with IllegalArgumentException, and a PackageDetail type that is
     * neither Parcelable nor Serializable with UnsupportedOperationException. A key that is
     * present but maps to null gets IllegalArgumentException. The type check runs before the value
     * is read.
     */
    public static final ChooseFacilityArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", ChooseFacilityArgs.class, "uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(PackageDetail.class) && !Serializable.class.isAssignableFrom(PackageDetail.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        PackageDetail packageDetail = (PackageDetail) bundle.get("uiData");
        if (packageDetail != null) {
            return new ChooseFacilityArgs(packageDetail);
        }
        throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object returns true at once. Otherwise the other object must also be a
        // ChooseFacilityArgs, and Intrinsics.areEqual compares the uiData, treating two nulls as
        // equal.
        if (this != obj) {
            return obj instanceof ChooseFacilityArgs && Intrinsics.areEqual(this.uiData, ((ChooseFacilityArgs) obj).uiData);
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("ChooseFacilityFragmentArgs(uiData=");
        sb.append(this.uiData);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both use only uiData.
        return this.uiData.hashCode();
    }
}
