/*
 * Navigation args for the purchase-failure screen. It holds one PackageSuccessPaymentUiData, read
 * from the "success_ui_data" key. fromBundle checks three things in order: the key is present, the
 * type is Parcelable or Serializable, and the stored value is non-null. Each failed check throws.
 * equals, hashCode and toString all delegate to that single object.
 */
package app.purchase;

import util.ObjectUtils;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import navargs.NavArgsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasePackageFailFragmentArgs implements androidx.navigation.NavArgs {
    public final PackageSuccessPaymentUiData successUiData;

    public PurchasePackageFailFragmentArgs(PackageSuccessPaymentUiData packageSuccessPaymentUiData) {
        this.successUiData = packageSuccessPaymentUiData;
    }

    public static final PurchasePackageFailFragmentArgs fromBundle(Bundle bundle) {
        PackageSuccessPaymentUiData data;
        if (!NavArgsHelper.hasArgument(bundle, "bundle", PurchasePackageFailFragmentArgs.class, "success_ui_data")) {
            throw new IllegalArgumentException("Required argument \"success_ui_data\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(PackageSuccessPaymentUiData.class) && !Serializable.class.isAssignableFrom(PackageSuccessPaymentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageSuccessPaymentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        } else if ((data = (PackageSuccessPaymentUiData) bundle.get("success_ui_data")) != null) {
            return new PurchasePackageFailFragmentArgs(data);
        } else {
            throw new IllegalArgumentException("Argument \"success_ui_data\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasePackageFailFragmentArgs)) {
            return false;
        }
        // Equality depends entirely on PackageSuccessPaymentUiData.equals.
        return Intrinsics.areEqual(this.successUiData, ((PurchasePackageFailFragmentArgs) obj).successUiData);
    }

    @Override
    public int hashCode() {
        // Assumes a non-null successUiData, which fromBundle guarantees but the public constructor
        // does not check.
        return this.successUiData.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder p = ObjectUtils.newBuilder("PurchasePackageFailFragmentArgs(successUiData=");
        p.append(this.successUiData);
        p.append(')');
        return p.toString();
    }
}
