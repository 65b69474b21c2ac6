/*
 * Holds the appointment id passed to a navigation destination and rebuilds it from an argument
 * bundle. fromBundle rejects a bundle without the appointmentId key with IllegalArgumentException,
 * because getLong alone would return 0 for it. Two instances are equal exactly when their ids
 * match, and hashCode agrees with that.
 */
package appointment.reschedule;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RescheduledAppointmentFragmentArgs implements NavArgs {
  public final long appointmentId;

  public RescheduledAppointmentFragmentArgs(long appointmentId) {
    this.appointmentId = appointmentId;
  }

  public static final RescheduledAppointmentFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Sets this class's loader on the bundle so that any custom parcelable values in it resolve
    // with the app's classes.
    bundle.setClassLoader(RescheduledAppointmentFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("appointmentId")) {
      throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
    } else {
      long appointmentId = bundle.getLong("appointmentId");
      return new RescheduledAppointmentFragmentArgs(appointmentId);
    }
  }

  @Override
  public final String toString() {
    return "RescheduledAppointmentFragmentArgs(appointmentId=" + this.appointmentId + ')';
  }

  @Override
  public final int hashCode() {
    // Long.hashCode XORs the high and low 32 bits, so equal ids always give equal hashes.
    return Long.hashCode(this.appointmentId);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RescheduledAppointmentFragmentArgs)) {
      return false;
    } else {
      RescheduledAppointmentFragmentArgs args = (RescheduledAppointmentFragmentArgs)other;
      if (this.appointmentId != args.appointmentId) {
        return false;
      } else {
        return true;
      }
    }
  }
}
