/*
 * Carries the single uiData argument of the package gift screen and rebuilds it from a Bundle.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when PackageDetail is neither Parcelable nor Serializable.
 * Otherwise the result always holds a non-null uiData. Equality and hash depend only on uiData.
 */
package app.nav.gift;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import util.ObjectUtils;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class PackageGiftFragmentArgs implements androidx.navigation.NavArgs {

    public final PackageDetail uiData;

    /**
     * No null check here. hashCode assumes a non-null value, which fromBundle guarantees.
     */
    public PackageGiftFragmentArgs(PackageDetail packageDetail) {
        this.uiData = packageDetail;
    }

    public static final PackageGiftFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", PackageGiftFragmentArgs.class, "uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(PackageDetail.class)
                && !Serializable.class.isAssignableFrom(PackageDetail.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if the key holds a value of another type.
        PackageDetail detail = (PackageDetail) bundle.get("uiData");
        if (detail == null) {
            throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
        }
        return new PackageGiftFragmentArgs(detail);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageGiftFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.uiData, ((PackageGiftFragmentArgs) obj).uiData);
    }

    @Override
    public int hashCode() {
        // Delegates to uiData, so equal args share a hash, as equals requires.
        return this.uiData.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 =
                ObjectUtils.newBuilder("PackageGiftFragmentArgs(uiData=")
                        .append(this.uiData)
                        .append(')');
        return sb2.toString();
    }
}
