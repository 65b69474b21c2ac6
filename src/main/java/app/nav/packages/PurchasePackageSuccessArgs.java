/*
 * Carries one PackageSuccessPaymentUiData as navigation arguments under the key success_ui_data,
 * in the same way as the failure-screen arguments. fromBundle requires the key to be present, the
 * data class to be Parcelable or Serializable, and the stored value to be non-null. It throws
 * IllegalArgumentException, UnsupportedOperationException or IllegalArgumentException, in that
 * order. Equality, hashing and the string form all depend only on the held data.
 */
package app.nav.packages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;

import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePackageSuccessArgs implements NavArgs {

    public final PackageSuccessPaymentUiData successUiData;

    public PurchasePackageSuccessArgs(PackageSuccessPaymentUiData packageSuccessPaymentUiData) {
        this.successUiData = packageSuccessPaymentUiData;
    }

    public static final PurchasePackageSuccessArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", PurchasePackageSuccessArgs.class, "success_ui_data")) {
            throw new IllegalArgumentException("Required argument \"success_ui_data\" is missing and does not have an android:defaultValue");
        }
        // This checks the declared class and not the value, so the result is the same for every
        // bundle.
        if (!Parcelable.class.isAssignableFrom(PackageSuccessPaymentUiData.class) && !Serializable.class.isAssignableFrom(PackageSuccessPaymentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageSuccessPaymentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns an Object. A value of a different type throws ClassCastException
        // here, while a stored null reaches the null check below.
        PackageSuccessPaymentUiData packageSuccessPaymentUiData = (PackageSuccessPaymentUiData) bundle.get("success_ui_data");
        if (packageSuccessPaymentUiData != null) {
            return new PurchasePackageSuccessArgs(packageSuccessPaymentUiData);
        }
        throw new IllegalArgumentException("Argument \"success_ui_data\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PurchasePackageSuccessArgs) && Intrinsics.areEqual(this.successUiData, ((PurchasePackageSuccessArgs) obj).successUiData);
    }

    /**
     * Relies on successUiData being non-null; direct construction must keep that rule, which
     * fromBundle enforces.
     */
    @Override
    public final int hashCode() {
        return this.successUiData.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasePackageSuccessFragmentArgs(successUiData=" + this.successUiData + ')';
    }
}
