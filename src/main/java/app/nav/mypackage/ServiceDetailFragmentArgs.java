/*
 * Reads the service detail screen's two required arguments from a navigation Bundle in a fixed
 * order: the package UI data first, then the service UI data. Each is checked for presence, for a
 * storable type and for null before the next is looked at, so the first problem found decides
 * which exception is thrown. Equality and hashing combine both fields.
 */
package app.nav.mypackage;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import navargs.NavArgsHelper;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final MyPackageUiData myPackageUiData;
    public final ServiceDetailUiData uiData;

    public static final ServiceDetailFragmentArgs fromBundle(Bundle bundle) {
        MyPackageUiData myPackageUiData;
        // The package data sits under my_package_ui_data, the same key the doctor-profile action
        // writes it under.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", ServiceDetailFragmentArgs.class, "my_package_ui_data")) {
            throw new IllegalArgumentException("Required argument \"my_package_ui_data\" is missing and does not have an android:defaultValue");
        } else {
            if (Parcelable.class.isAssignableFrom(MyPackageUiData.class) || Serializable.class.isAssignableFrom(MyPackageUiData.class)) {
                myPackageUiData = (MyPackageUiData)bundle.get("my_package_ui_data");
            } else {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(MyPackageUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            if (myPackageUiData == null) {
                throw new IllegalArgumentException("Argument \"my_package_ui_data\" is marked as non-null but was passed a null value.");
            } else {
                // The second key is tested with containsKey directly instead of the helper used
                // for the first; a key present with a null value passes here and is rejected just
                // below.
                if (!bundle.containsKey("uiData")) {
                    throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
                } else {
                    // As with the first argument, this check depends only on the class, so its
                    // result is fixed.
                    if (!Parcelable.class.isAssignableFrom(ServiceDetailUiData.class) && !Serializable.class.isAssignableFrom(ServiceDetailUiData.class)) {
                        throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(ServiceDetailUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }

                    ServiceDetailUiData serviceDetailUiData = (ServiceDetailUiData)bundle.get("uiData");
                    if (serviceDetailUiData == null) {
                        throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
                    } else {
                        return new ServiceDetailFragmentArgs(myPackageUiData, serviceDetailUiData);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("ServiceDetailFragmentArgs(myPackageUiData=").append(this.myPackageUiData)
                .append(", uiData=").append(this.uiData).append(')').toString();
    }

    /**
     * Stores both values as given, without the null checks that fromBundle applies.
     */
    public ServiceDetailFragmentArgs(MyPackageUiData myPackageUiData, ServiceDetailUiData uiData) {
        this.myPackageUiData = myPackageUiData;
        this.uiData = uiData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServiceDetailFragmentArgs)) {
            return false;
        } else {
            // Package data is compared first, and the service data only when the package data
            // matches; null on both sides counts as equal.
            if (!Intrinsics.areEqual(this.myPackageUiData, ((ServiceDetailFragmentArgs)other).myPackageUiData)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.uiData, ((ServiceDetailFragmentArgs)other).uiData)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: field hash codes 5 and 7 give 5 * 31 + 7 = 162; both fields must be non-null,
        // as fromBundle ensures.
        return this.myPackageUiData.hashCode() * 31 + this.uiData.hashCode();
    }
}
