/*
 * Holds the one required navigation argument, an OnDemandType read from a Bundle under the key
 * "onDemandType". fromBundle validates the key, the type and the value before building the object,
 * and equals and hashCode depend only on that value.
 */
package app.nornevia;

import android.os.Bundle;
import android.os.Parcelable;

import util.ObjectUtils;

import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType;

import app.di2.BuilderHelpers;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import navargs.NavArgsHelper;

public final class NorneViaFragmentArgs implements NavArgs {
    public final OnDemandType onDemandType;

    public NorneViaFragmentArgs(OnDemandType onDemandType) {
        this.onDemandType = onDemandType;
    }

    public static NorneViaFragmentArgs fromBundle(Bundle bundle) {
        OnDemandType onDemandType;
        // When NavArgsHelper.hasArgument reports the key absent, this throws
        // IllegalArgumentException, since there is no default value to fall back on.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", NorneViaFragmentArgs.class, "onDemandType")) {
            throw new IllegalArgumentException("Required argument \"onDemandType\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(OnDemandType.class) || Serializable.class.isAssignableFrom(OnDemandType.class)) {
            onDemandType = (OnDemandType) bundle.get("onDemandType");
            // A key present but holding null is rejected with IllegalArgumentException rather than
            // stored.
            if (onDemandType != null) {
                return new NorneViaFragmentArgs(onDemandType);
            }
            throw new IllegalArgumentException("Argument \"onDemandType\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnDemandType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public int hashCode() {
        return 0 + this.onDemandType.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorneViaFragmentArgs)) {
            return false;
        }
        // Uses reference identity, so two args are equal only when they hold the very same
        // OnDemandType instance.
        if (this.onDemandType == ((NorneViaFragmentArgs) obj).onDemandType) {
            return true;
        }
        return false;
    }

    public String toString() {
        // Produces text like "NorneViaFragmentArgs(onDemandType=X)", where X is the value's
        // own string form.
        return ObjectUtils.newBuilder("NorneViaFragmentArgs(onDemandType=").append(this.onDemandType).append(')').toString();
    }
}
