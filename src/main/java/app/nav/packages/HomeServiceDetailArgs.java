/*
 * Carries the ServiceDetailUiData passed to the home service detail screen through navigation and
 * rebuilds it from a Bundle. fromBundle checks that the argument is present, that its type can be
 * stored, and that it is non-null, in that order. Equality and hashing depend only on uiData.
 */
package app.nav.packages;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import util.ObjectUtils;

public final class HomeServiceDetailArgs implements NavArgs {

    public final ServiceDetailUiData uiData;

    public HomeServiceDetailArgs(ServiceDetailUiData serviceDetailUiData) {
        this.uiData = serviceDetailUiData;
    }

    /**
     * Rejects a missing key with IllegalArgumentException, and a ServiceDetailUiData type that is
     * neither Parcelable nor Serializable with UnsupportedOperationException. A key that is
     * present but maps to null also gets IllegalArgumentException. The type check runs before the
     * value is read, and the value is read before the null check.
     */
    public static final HomeServiceDetailArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", HomeServiceDetailArgs.class, "uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ServiceDetailUiData.class) && !Serializable.class.isAssignableFrom(ServiceDetailUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(ServiceDetailUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        ServiceDetailUiData serviceDetailUiData = (ServiceDetailUiData) bundle.get("uiData");
        if (serviceDetailUiData != null) {
            return new HomeServiceDetailArgs(serviceDetailUiData);
        }
        throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object returns true at once. Otherwise the other object must also be a
        // HomeServiceDetailArgs, and areEqual compares the uiData, treating two nulls as equal.
        if (this != obj) {
            return obj instanceof HomeServiceDetailArgs && Intrinsics.areEqual(this.uiData, ((HomeServiceDetailArgs) obj).uiData);
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("HomeServiceDetailFragmentArgs(uiData=");
        sb.append(this.uiData);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because it hashes only uiData.
        return this.uiData.hashCode();
    }
}
