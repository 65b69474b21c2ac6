/*
 * Holds the navigation arguments uiData and receiverData for the gift receiver screen and rebuilds
 * them from a Bundle. fromBundle checks uiData first, then receiverData. Each is checked for
 * presence, a Parcelable or Serializable type, and a non-null value, and the first failure throws.
 * A returned object always has both fields set. equals, hashCode and toString cover both fields,
 * so two instances built from equal values compare equal.
 */
package app.nav.gift;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import util.ObjectUtils;

import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class GiftReceiverFragmentArgs implements androidx.navigation.NavArgs {

    public final GiftReceiver receiverData;

    public final PackageDetail uiData;

    /**
     * The constructor does no null checks. hashCode dereferences both fields, so callers must pass
     * non-null values.
     */
    public GiftReceiverFragmentArgs(PackageDetail uiData, GiftReceiver receiverData) {
        this.uiData = uiData;
        this.receiverData = receiverData;
    }

    public static final GiftReceiverFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", GiftReceiverFragmentArgs.class, "uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on the declared class, not on the bundle, so it passes or fails
        // the same way on every call.
        if (!Parcelable.class.isAssignableFrom(PackageDetail.class)
                && !Serializable.class.isAssignableFrom(PackageDetail.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The presence check above has already run, so a null here means the key holds a stored
        // null value.
        PackageDetail detail = (PackageDetail) bundle.get("uiData");
        if (detail == null) {
            throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
        }
        // Presence of receiverData is tested with containsKey directly, not through NavArgsHelper
        // as for uiData.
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
        return new GiftReceiverFragmentArgs(detail, receiver);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftReceiverFragmentArgs)) {
            return false;
        }
        GiftReceiverFragmentArgs giftReceiverFragmentArgs = (GiftReceiverFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.uiData, giftReceiverFragmentArgs.uiData)) {
            return false;
        }
        return Intrinsics.areEqual(this.receiverData, giftReceiverFragmentArgs.receiverData);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combine: with uiData hashing to 2 and receiverData to 5, the
        // result is 5 + 2 * 31 = 67.
        return this.receiverData.hashCode() + (this.uiData.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 =
                ObjectUtils.newBuilder("GiftReceiverFragmentArgs(uiData=")
                        .append(this.uiData)
                        .append(", receiverData=")
                        .append(this.receiverData)
                        .append(')');
        return sb2.toString();
    }
}
