/*
 * Reads the QR screen's one required argument, the detail data, out of a navigation Bundle,
 * rejecting a missing key, a null value, or a type that is neither Parcelable nor Serializable.
 * Equality and hashing follow that single field.
 */
package app.nav.mypackage;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.features.mypackage.detail.MyPackageQrUiData;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import navargs.NavArgsHelper;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class MyPackageQrFragmentArgs implements androidx.navigation.NavArgs {

    public final MyPackageQrUiData detailData;

    public static final MyPackageQrFragmentArgs fromBundle(Bundle bundle) {
        MyPackageQrUiData detailData;
        // The key is detail_Data with a capital D and must match the navigation graph exactly;
        // Bundle keys are case-sensitive, so a differently cased key counts as missing.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", MyPackageQrFragmentArgs.class, "detail_Data")) {
            throw new IllegalArgumentException("Required argument \"detail_Data\" is missing and does not have an android:defaultValue");
        } else {
            if (Parcelable.class.isAssignableFrom(MyPackageQrUiData.class) || Serializable.class.isAssignableFrom(MyPackageQrUiData.class)) {
                // Bundle.get returns the stored object, which is cast directly; another type under
                // the key throws ClassCastException.
                detailData = (MyPackageQrUiData)bundle.get("detail_Data");
            } else {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(MyPackageQrUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            if (detailData == null) {
                throw new IllegalArgumentException("Argument \"detail_Data\" is marked as non-null but was passed a null value.");
            } else {
                return new MyPackageQrFragmentArgs(detailData);
            }
        }
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("MyPackageQrFragmentArgs(detailData=").append(this.detailData).append(')').toString();
    }

    public MyPackageQrFragmentArgs(MyPackageQrUiData detailData) {
        this.detailData = detailData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyPackageQrFragmentArgs)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.detailData, ((MyPackageQrFragmentArgs)other).detailData)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Requires a non-null field; fromBundle ensures this, while direct construction does not
        // check.
        return this.detailData.hashCode();
    }
}
