/*
 * Carries one PackageSuccessPaymentUiData as navigation arguments and rebuilds it from a Bundle
 * under the key success_ui_data. fromBundle checks three things in order: that the key is present,
 * that the data class is Parcelable or Serializable, and that the stored value is non-null. Each
 * failed check throws its own exception. Equality and hashing delegate to the held data object,
 * and the string form embeds its toString.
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

public final class PurchasePackageFailArgs implements NavArgs {

    public final PackageSuccessPaymentUiData successUiData;

    public PurchasePackageFailArgs(PackageSuccessPaymentUiData packageSuccessPaymentUiData) {
        this.successUiData = packageSuccessPaymentUiData;
    }

    public static final PurchasePackageFailArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", PurchasePackageFailArgs.class, "success_ui_data")) {
            throw new IllegalArgumentException("Required argument \"success_ui_data\" is missing and does not have an android:defaultValue");
        }
        // The check runs on the class, not on the stored value, so if the class implements neither
        // interface every call fails the same way.
        if (!Parcelable.class.isAssignableFrom(PackageSuccessPaymentUiData.class) && !Serializable.class.isAssignableFrom(PackageSuccessPaymentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageSuccessPaymentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A stored value of another type fails this cast with ClassCastException. A stored null
        // passes the cast and is rejected just below.
        PackageSuccessPaymentUiData packageSuccessPaymentUiData = (PackageSuccessPaymentUiData) bundle.get("success_ui_data");
        if (packageSuccessPaymentUiData != null) {
            return new PurchasePackageFailArgs(packageSuccessPaymentUiData);
        }
        throw new IllegalArgumentException("Argument \"success_ui_data\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PurchasePackageFailArgs) && Intrinsics.areEqual(this.successUiData, ((PurchasePackageFailArgs) obj).successUiData);
    }

    /**
     * The constructor must be given non-null data, because hashCode is called on it directly;
     * fromBundle makes sure of that.
     */
    @Override
    public final int hashCode() {
        return this.successUiData.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasePackageFailFragmentArgs(successUiData=" + this.successUiData + ')';
    }
}
