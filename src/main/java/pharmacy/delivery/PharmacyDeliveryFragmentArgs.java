/*
 * Wraps the single PharmacyDeliveryUiData navigation argument of the pharmacy delivery screen and
 * restores it from a Bundle under the key pharmacyDeliveryUiData. fromBundle requires three
 * things: the key must be present, the argument type must be Parcelable or Serializable, and the
 * stored value must be non-null. It throws on the first rule that fails. equals and hashCode
 * delegate to the wrapped object.
 */
package pharmacy.delivery;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.pharmacy.model.PharmacyDeliveryUiData;

import androidx.navigation.NavArgs;

import app.di2.BuilderHelpers;

import java.io.Serializable;
import java.util.Objects;

import navargs.NavArgsHelper;

import util.ObjectUtils;

public final class PharmacyDeliveryFragmentArgs implements NavArgs {
    public final PharmacyDeliveryUiData uiData;

    public PharmacyDeliveryFragmentArgs(PharmacyDeliveryUiData uiData) {
        this.uiData = uiData;
    }

    public static PharmacyDeliveryFragmentArgs fromBundle(Bundle bundle) {
        final PharmacyDeliveryUiData uiData;

        if (NavArgsHelper.hasArgument(bundle, "bundle",
                PharmacyDeliveryFragmentArgs.class, "pharmacyDeliveryUiData")) {

            // This tests the declared class, not the stored value, so the outcome is the same on
            // every call; it throws UnsupportedOperationException before the bundle is read.
            if (!Parcelable.class.isAssignableFrom(PharmacyDeliveryUiData.class) &&
                    !Serializable.class.isAssignableFrom(PharmacyDeliveryUiData.class)) {
                throw new UnsupportedOperationException(BuilderHelpers
                        .appendClassNameToString(PharmacyDeliveryUiData.class, new StringBuilder(),
                                " must implement Parcelable or Serializable or must be an Enum."));

            }
            // Bundle.get returns an untyped Object, so a value of another type fails here with
            // ClassCastException, and a key mapped to null is rejected just below.
            uiData = (PharmacyDeliveryUiData) bundle.get("pharmacyDeliveryUiData");
            if (uiData == null) {
                throw new IllegalArgumentException(
                        "Argument \"pharmacyDeliveryUiData\" is marked as non-null but was passed a null value.");
            }

            return new PharmacyDeliveryFragmentArgs(uiData);

        } else {
            throw new IllegalArgumentException(
                    "Required argument \"pharmacyDeliveryUiData\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("PharmacyDeliveryFragmentArgs(pharmacyDeliveryUiData=")
                .append(this.uiData).append(')').toString();
    }

    @Override
    public int hashCode() {
        // uiData is dereferenced here, so the constructor must receive a non-null value, which
        // fromBundle ensures.
        return this.uiData.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PharmacyDeliveryFragmentArgs)) {
            return false;
        } else {
            PharmacyDeliveryFragmentArgs that = (PharmacyDeliveryFragmentArgs) other;
            return Objects.equals(this.uiData, that.uiData);
        }
    }
}
