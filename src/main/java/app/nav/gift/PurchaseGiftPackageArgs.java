/*
 * Holds and parses the two navigation arguments of the gift-package purchase screen. fromBundle
 * requires a non-null "uiData" PackageDetail and a non-null "receiverData" GiftReceiver, throwing
 * IllegalArgumentException when either is absent or null. It also checks that each type is
 * Parcelable or Serializable before reading. Instances compare and hash by both values, and
 * toString prints them under the uiData and receiverData labels.
 */
package app.nav.gift;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.di2.BuilderHelpers;

import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import navargs.NavArgsHelper;

import util.ObjectUtils;

public final class PurchaseGiftPackageArgs implements NavArgs {
    public final PackageDetail packageDetail;
    public final GiftReceiver receiver;

    /**
     * Checks run in a fixed order, uiData before receiverData, so a bundle missing both reports
     * only the uiData error.
     */
    public static final PurchaseGiftPackageArgs fromBundle(Bundle bundle) {
        Object detailValue;
        Object receiverValue;
        // Presence of uiData is checked through NavArgsHelper.hasArgument, while receiverData
        // below uses bundle.containsKey directly.
        if (NavArgsHelper.hasArgument(bundle, "bundle", PurchaseGiftPackageArgs.class, "uiData")) {
            // The type check is on the class, not the value. It throws
            // UnsupportedOperationException whatever the bundle holds if PackageDetail is neither
            // Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(PackageDetail.class) && !Serializable.class.isAssignableFrom(PackageDetail.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            detailValue = bundle.get("uiData");
            if (detailValue == null) {
                throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        // This cast is unchecked, so a value of another type stored under "uiData" fails here with
        // ClassCastException.
        PackageDetail packageDetail = (PackageDetail) detailValue;
        if (bundle.containsKey("receiverData")) {
            if (!Parcelable.class.isAssignableFrom(GiftReceiver.class) && !Serializable.class.isAssignableFrom(GiftReceiver.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(GiftReceiver.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            receiverValue = bundle.get("receiverData");
            if (receiverValue == null) {
                throw new IllegalArgumentException("Argument \"receiverData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"receiverData\" is missing and does not have an android:defaultValue");
        }
        return new PurchaseGiftPackageArgs(packageDetail, (GiftReceiver) receiverValue);
    }

    @Override
    public final String toString() {
        // The printed label reads "PurchaseGiftPackageFragmentArgs", not this class's name.
        StringBuilder sb = ObjectUtils.newBuilder("PurchaseGiftPackageFragmentArgs(uiData=");
        sb.append(this.packageDetail);
        sb.append(", receiverData=");
        sb.append(this.receiver);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores both values without null checks; only values that went through fromBundle are known
     * to be non-null.
     */
    public PurchaseGiftPackageArgs(PackageDetail packageDetail, GiftReceiver giftReceiver) {
        this.packageDetail = packageDetail;
        this.receiver = giftReceiver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseGiftPackageArgs)) {
            return false;
        }
        PurchaseGiftPackageArgs purchaseGiftPackageArgs = (PurchaseGiftPackageArgs) obj;
        // Both fields must match under Intrinsics.areEqual, which also treats two nulls as equal.
        if (!Intrinsics.areEqual(this.packageDetail, purchaseGiftPackageArgs.packageDetail) || !Intrinsics.areEqual(this.receiver, purchaseGiftPackageArgs.receiver)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier. For example, a detail hash of 2
        // and a receiver hash of 5 give 2 * 31 + 5 = 67.
        return this.receiver.hashCode() + (this.packageDetail.hashCode() * 31);
    }
}
