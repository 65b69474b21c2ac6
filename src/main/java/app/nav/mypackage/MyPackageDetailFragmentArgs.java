/*
 * Rebuilds the package detail screen's single required argument from a navigation Bundle and
 * checks it on the way in. fromBundle fails with IllegalArgumentException when the my_package_data
 * key is absent or holds null, and with UnsupportedOperationException when the type can be stored
 * neither as Parcelable nor as Serializable.
 */
package app.nav.mypackage;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import navargs.NavArgsHelper;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class MyPackageDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final PackageDetailQueryParam myPackageData;

    public static final MyPackageDetailFragmentArgs fromBundle(Bundle bundle) {
        PackageDetailQueryParam myPackageData;
        if (!NavArgsHelper.hasArgument(bundle, "bundle", MyPackageDetailFragmentArgs.class, "my_package_data")) {
            throw new IllegalArgumentException("Required argument \"my_package_data\" is missing and does not have an android:defaultValue");
        } else {
            // The class-level check gives the same result on every call; the value itself is read
            // with Bundle.get and cast, which throws ClassCastException if another type sits under
            // the key.
            if (Parcelable.class.isAssignableFrom(PackageDetailQueryParam.class) || Serializable.class.isAssignableFrom(PackageDetailQueryParam.class)) {
                myPackageData = (PackageDetailQueryParam)bundle.get("my_package_data");
            } else {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetailQueryParam.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            if (myPackageData == null) {
                throw new IllegalArgumentException("Argument \"my_package_data\" is marked as non-null but was passed a null value.");
            } else {
                return new MyPackageDetailFragmentArgs(myPackageData);
            }
        }
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("MyPackageDetailFragmentArgs(myPackageData=").append(this.myPackageData).append(')').toString();
    }

    public MyPackageDetailFragmentArgs(PackageDetailQueryParam myPackageData) {
        this.myPackageData = myPackageData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyPackageDetailFragmentArgs)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(myPackageData, ((MyPackageDetailFragmentArgs)other).myPackageData)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Depends on a non-null field, which fromBundle guarantees but the constructor does not
        // check.
        return this.myPackageData.hashCode();
    }
}
