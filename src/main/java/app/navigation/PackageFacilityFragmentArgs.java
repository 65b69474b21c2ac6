/*
 * Carries one required PackageDetail, stored under "uiData", as the arguments of a navigation
 * destination. fromBundle rebuilds it and throws for a missing key, an unsupported type or a null
 * value. equals, hashCode and toString all depend on uiData alone.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import androidx.navigation.NavArgs;
import util.ObjectUtils;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import java.io.Serializable;
import java.util.Objects;

public final class PackageFacilityFragmentArgs implements NavArgs {
    public final PackageDetail uiData;

    public PackageFacilityFragmentArgs(PackageDetail uiData) {
        this.uiData = uiData;
    }

    public static final PackageFacilityFragmentArgs fromBundle(Bundle bundle) {
        // The class's own loader is installed so PackageDetail can be unmarshalled; without it,
        // reading the value may fail to find the class.
        bundle.setClassLoader(PackageFacilityFragmentArgs.class.getClassLoader());
        // Presence is checked separately from the value, so a key mapped to null passes here,
        // reaches the null check below and gets a different message.
        if (!bundle.containsKey("uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(PackageDetail.class) && !Serializable.class.isAssignableFrom(PackageDetail.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        PackageDetail uiData = (PackageDetail) bundle.get("uiData");
        if (uiData != null) {
            return new PackageFacilityFragmentArgs(uiData);
        }
        throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageFacilityFragmentArgs)) {
            return false;
        }
        if (!Objects.equals(this.uiData, ((PackageFacilityFragmentArgs) obj).uiData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This assumes uiData is non-null, which fromBundle guarantees but the public constructor
        // does not check.
        return this.uiData.hashCode();
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("PackageFacilityFragmentArgs(uiData=");
        builder.append(this.uiData);
        builder.append(')');
        return builder.toString();
    }
}
