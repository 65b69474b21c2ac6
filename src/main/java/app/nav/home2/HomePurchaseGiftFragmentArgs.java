/*
 * Navigation arguments for the home purchase gift screen: a package detail and a gift receiver,
 * with rebuilding from a Bundle. fromBundle validates uiData first and receiverData second. Each
 * is checked for presence, a Parcelable or Serializable class, and a non-null value, and the first
 * failed rule throws. A successful call always yields both fields non-null. equals, hashCode and
 * toString use both fields.
 */
package app.nav.home2;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import util.ObjectUtils;

import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class HomePurchaseGiftFragmentArgs implements androidx.navigation.NavArgs {

    public final PackageDetail uiData;

    public final GiftReceiver receiverData;

    /**
     * Values are stored unchecked. hashCode calls hashCode on both, so neither may be null.
     */
    public HomePurchaseGiftFragmentArgs(PackageDetail packageDetail, GiftReceiver giftReceiver) {
        this.uiData = packageDetail;
        this.receiverData = giftReceiver;
    }

    public static final HomePurchaseGiftFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", HomePurchaseGiftFragmentArgs.class, "uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        // Class-level check that does not depend on bundle contents. It throws
        // UnsupportedOperationException, unlike the IllegalArgumentException thrown for missing or
        // null values.
        if (!Parcelable.class.isAssignableFrom(PackageDetail.class)
                && !Serializable.class.isAssignableFrom(PackageDetail.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast fails with ClassCastException when the key holds another type.
        PackageDetail detail = (PackageDetail) bundle.get("uiData");
        if (detail == null) {
            throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
        }
        // Unlike the uiData test, this presence test calls containsKey directly. A key stored with
        // a null value passes here and is caught by the null check below.
        if (!bundle.containsKey("receiverData")) {
            throw new IllegalArgumentException("Required argument \"receiverData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(GiftReceiver.class)
                && !Serializable.class.isAssignableFrom(GiftReceiver.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(GiftReceiver.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        GiftReceiver receiver = (GiftReceiver) bundle.get("receiverData");
        if (receiver == null) {
            throw new IllegalArgumentException("Argument \"receiverData\" is marked as non-null but was passed a null value.");
        }
        return new HomePurchaseGiftFragmentArgs(detail, receiver);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomePurchaseGiftFragmentArgs)) {
            return false;
        }
        HomePurchaseGiftFragmentArgs homePurchaseGiftFragmentArgs =
                (HomePurchaseGiftFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.uiData, homePurchaseGiftFragmentArgs.uiData)) {
            return false;
        }
        // Null-safe comparison of each field in turn; the first mismatch ends the check.
        return Intrinsics.areEqual(this.receiverData, homePurchaseGiftFragmentArgs.receiverData);
    }

    @Override
    public int hashCode() {
        // Combines as the receiverData hash plus 31 times the uiData hash: hashes 3 and 4 give 3 +
        // 4 * 31 = 127.
        return this.receiverData.hashCode() + (this.uiData.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 =
                ObjectUtils.newBuilder("HomePurchaseGiftFragmentArgs(uiData=")
                        .append(this.uiData)
                        .append(", receiverData=")
                        .append(this.receiverData)
                        .append(')');
        return sb2.toString();
    }
}
