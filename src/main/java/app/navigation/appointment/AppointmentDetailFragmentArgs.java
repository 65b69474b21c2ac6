/*
 * Holds the two navigation arguments of the appointment detail screen, a tab type and an
 * appointment id, and rebuilds them from a Bundle. fromBundle reads the tab type first, then the
 * id, and throws IllegalArgumentException when either is missing or the tab type is null. equals,
 * hashCode and toString use both fields, and getTabType returns the tab type under a second name.
 */
package app.navigation.appointment;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import androidx.navigation.NavArgs;
import util.ObjectUtils;

import dev.quatavel.heal.features.appointment.listing.AppointmentTabType;

import java.io.Serializable;

public final class AppointmentDetailFragmentArgs implements NavArgs {
    public final AppointmentTabType appointmentTabType;
    public final long appointmentId;

    public static final AppointmentDetailFragmentArgs fromBundle(Bundle bundle) {
        AppointmentTabType appointDetailApptTabType;
        // The tab type is checked before the id, so a Bundle missing both reports the missing tab
        // type.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", AppointmentDetailFragmentArgs.class, "appointmentTabType")) {
            throw new IllegalArgumentException("Required argument \"appointmentTabType\" is missing and does not have an android:defaultValue");
        }
        // Both checks test fixed classes, so the result is the same on every call; the else branch
        // throws only if AppointmentTabType implements neither interface.
        if (Parcelable.class.isAssignableFrom(AppointmentTabType.class) || Serializable.class.isAssignableFrom(AppointmentTabType.class)) {
            appointDetailApptTabType = (AppointmentTabType) bundle.get("appointmentTabType");
            if (appointDetailApptTabType == null) {
                throw new IllegalArgumentException("Argument \"appointmentTabType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentTabType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // containsKey is needed because getLong returns 0 for a missing key, which could not be
        // told apart from a real id of 0.
        if (bundle.containsKey("appointmentId")) {
            return new AppointmentDetailFragmentArgs(appointDetailApptTabType, bundle.getLong("appointmentId"));
        }
        throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentDetailFragmentArgs)) {
            return false;
        }
        AppointmentDetailFragmentArgs appointmentDetailFragmentArgs = (AppointmentDetailFragmentArgs) obj;
        if (this.appointmentTabType != appointmentDetailFragmentArgs.appointmentTabType) {
            return false;
        }
        if (this.appointmentId != appointmentDetailFragmentArgs.appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: id 5 and a tab type whose hash is 2 give 5 + 2 * 31 = 67.
        return Long.hashCode(this.appointmentId) + (this.appointmentTabType.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("AppointmentDetailFragmentArgs(appointmentTabType=");
        builder.append(this.appointmentTabType);
        builder.append(", appointmentId=");
        return ObjectUtils.appendClosing(builder, this.appointmentId, ')');
    }

    /**
     * The constructor performs no null check; only fromBundle rejects a null tab type.
     */
    public AppointmentDetailFragmentArgs(AppointmentTabType appointmentTabType, long appointmentId) {
        this.appointmentTabType = appointmentTabType;
        this.appointmentId = appointmentId;
    }

    /** The detail screen's state collector reads the tab type as tabType. */
    public final AppointmentTabType getTabType() {
        return appointmentTabType;
    }
}
