/*
 * Carries a single required appointment argument for a screen and rebuilds it from a Bundle.
 * fromBundle rejects both a missing key and a null value, so every instance it returns holds a
 * non-null appointment. equals, hashCode and toString all derive from that one field.
 */
package app.appointment.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData;

import kotlin.jvm.internal.Intrinsics;

import navargs.NavArgsHelper;

import java.io.Serializable;

public final class PaymentOrAppointmentFailFragmentArgs implements androidx.navigation.NavArgs {
    public final OnlineInPersonAppointmentUiData appointment;

    /**
     * No null check here; only fromBundle enforces a non-null appointment.
     */
    public PaymentOrAppointmentFailFragmentArgs(OnlineInPersonAppointmentUiData appointment) {
        this.appointment = appointment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOrAppointmentFailFragmentArgs)) {
            return false;
        }
        // Through Intrinsics.areEqual, two null appointments compare equal; otherwise equals
        // decides.
        return Intrinsics.areEqual(this.appointment, ((PaymentOrAppointmentFailFragmentArgs) obj).appointment);
    }

    @Override
    public final int hashCode() {
        return this.appointment.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.newBuilder("PaymentOrAppointmentFailFragmentArgs(appointment=").append(this.appointment).append(')').toString();
    }

    public static final PaymentOrAppointmentFailFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", PaymentOrAppointmentFailFragmentArgs.class, "appointment")) {
            throw new IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue");
        }
        // Runs before the cast below; a stored object of another class would then throw
        // ClassCastException at the cast.
        if (!Parcelable.class.isAssignableFrom(OnlineInPersonAppointmentUiData.class) && !Serializable.class.isAssignableFrom(OnlineInPersonAppointmentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnlineInPersonAppointmentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        OnlineInPersonAppointmentUiData onlineInPersonAppointmentUiData = (OnlineInPersonAppointmentUiData) bundle.get("appointment");
        // A key that is present but mapped to null is rejected too, not only a missing key.
        if (onlineInPersonAppointmentUiData == null) {
            throw new IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.");
        }
        return new PaymentOrAppointmentFailFragmentArgs(onlineInPersonAppointmentUiData);
    }
}
