/*
 * Carries the one required navigation argument, a ServiceDetailUiData stored under the key
 * "uiData". fromBundle rebuilds it from a Bundle and rejects three cases: a missing key, a type
 * that is neither Parcelable nor Serializable, and a null value. Equality, hashing and toString
 * all derive solely from uiData.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import androidx.navigation.NavArgs;
import util.ObjectUtils;

import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData;

import java.io.Serializable;
import java.util.Objects;

public final class BelmeDexServiceDetailFragmentArgs implements NavArgs {
    public final ServiceDetailUiData uiData;

    public BelmeDexServiceDetailFragmentArgs(ServiceDetailUiData uiData) {
        this.uiData = uiData;
    }

    public static final BelmeDexServiceDetailFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle can unmarshal the app's own
        // Parcelable classes.
        bundle.setClassLoader(BelmeDexServiceDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        // The check depends only on the class, not on the stored value, so it passes or fails the
        // same way for every bundle.
        if (!Parcelable.class.isAssignableFrom(ServiceDetailUiData.class) && !Serializable.class.isAssignableFrom(ServiceDetailUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(ServiceDetailUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        ServiceDetailUiData uiData = (ServiceDetailUiData) bundle.get("uiData");
        if (uiData != null) {
            return new BelmeDexServiceDetailFragmentArgs(uiData);
        }
        throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelmeDexServiceDetailFragmentArgs)) {
            return false;
        }
        if (!Objects.equals(this.uiData, ((BelmeDexServiceDetailFragmentArgs) obj).uiData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // There is no null guard here: an instance built through the public constructor with a
        // null uiData throws at this point, while fromBundle never yields one.
        return this.uiData.hashCode();
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("BelmeDexServiceDetailFragmentArgs(uiData=");
        builder.append(this.uiData);
        builder.append(')');
        return builder.toString();
    }
}
