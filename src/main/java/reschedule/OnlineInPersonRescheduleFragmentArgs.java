/*
 * Holds the single required, non-null AppointmentUiData argument of the online/in-person
 * reschedule screen, built from a navigation Bundle by fromBundle. fromBundle checks three things
 * in order: that the key is present, that the type can be stored in a bundle as Parcelable or
 * Serializable, and that the stored value is non-null. It throws on the first check that fails.
 * equals and hashCode delegate to the wrapped value.
 */
package reschedule;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;

import dev.quatavel.heal.features.appointment.listing.AppointmentUiData;

import java.io.Serializable;

import navargs.NavArgsHelper;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineInPersonRescheduleFragmentArgs implements androidx.navigation.NavArgs {
    public final AppointmentUiData appointmentUiData;

    public static final OnlineInPersonRescheduleFragmentArgs fromBundle(Bundle bundle) {
        // A missing key is an error because this argument has no default value.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", OnlineInPersonRescheduleFragmentArgs.class, "appointmentUiData")) {
            throw new IllegalArgumentException("Required argument \"appointmentUiData\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class, not on the stored instance. A type that implements neither
        // interface would fail here on every call.
        if (!Parcelable.class.isAssignableFrom(AppointmentUiData.class)
                && !Serializable.class.isAssignableFrom(AppointmentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentUiData.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns an untyped value, so a different type stored under this key fails the
        // cast with ClassCastException.
        AppointmentUiData appointmentUiData = (AppointmentUiData) bundle.get("appointmentUiData");
        if (appointmentUiData == null) {
            throw new IllegalArgumentException("Argument \"appointmentUiData\" is marked as non-null but was passed a null value.");
        }
        return new OnlineInPersonRescheduleFragmentArgs(appointmentUiData);
    }

    public OnlineInPersonRescheduleFragmentArgs(AppointmentUiData appointmentUiData) {
        this.appointmentUiData = appointmentUiData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineInPersonRescheduleFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.appointmentUiData, ((OnlineInPersonRescheduleFragmentArgs) obj).appointmentUiData);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through a null-tolerant helper, this calls hashCode on the
        // field directly. It therefore relies on the non-null value that fromBundle guarantees.
        return this.appointmentUiData.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.newBuilder("OnlineInPersonRescheduleFragmentArgs(appointmentUiData=").append(this.appointmentUiData)
                .append(')').toString();
    }
}
