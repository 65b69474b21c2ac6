/*
 * Navigation arguments for the on-demand reschedule screen, holding one required
 * AppointmentUiData. fromBundle checks in turn that the key is present, that the type can travel
 * in a Bundle, and that the stored value is not null, throwing on the first failure; equals and
 * hashCode delegate to the held value.
 */
package app.reschedule;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

import dev.quatavel.heal.features.appointment.listing.AppointmentUiData;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class OnDemandRescheduleFragmentArgs implements NavArgs {
    public final AppointmentUiData appointmentUiData;

    public static final OnDemandRescheduleFragmentArgs fromBundle(Bundle bundle) {
        // A missing key fails with IllegalArgumentException, since no default value exists.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", OnDemandRescheduleFragmentArgs.class, "appointmentUiData")) {
            throw new IllegalArgumentException("Required argument \"appointmentUiData\" is missing and does not have an android:defaultValue");
        }
        // This tests the class, not the value, so for a given build it either always passes or
        // always throws UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(AppointmentUiData.class)
                && !Serializable.class.isAssignableFrom(AppointmentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentUiData.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if the key holds some other type.
        AppointmentUiData appointmentUiData = (AppointmentUiData) bundle.get("appointmentUiData");
        // Covers a key that is present but mapped to null.
        if (appointmentUiData == null) {
            throw new IllegalArgumentException("Argument \"appointmentUiData\" is marked as non-null but was passed a null value.");
        }
        return new OnDemandRescheduleFragmentArgs(appointmentUiData);
    }

    public OnDemandRescheduleFragmentArgs(AppointmentUiData appointmentUiData) {
        this.appointmentUiData = appointmentUiData;
    }

    @Override
    public final String toString() {
        return ObjectUtils.newBuilder("OnDemandRescheduleFragmentArgs(appointmentUiData=").append(this.appointmentUiData).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return this.appointmentUiData.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDemandRescheduleFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.appointmentUiData, ((OnDemandRescheduleFragmentArgs) obj).appointmentUiData);
    }
}
