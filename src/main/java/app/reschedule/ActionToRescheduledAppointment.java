/*
 * Navigation action that carries a single appointment id: getActionId returns the action's
 * resource id, and getArguments packs the id into a new Bundle on each call.
 */
package app.reschedule;

import android.os.Bundle;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

public final class ActionToRescheduledAppointment implements NavDirections {
    public final long appointmentId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToRescheduledAppointment)) {
            return false;
        }
        // Equality and the hash depend only on appointmentId, so two actions with the same id are
        // interchangeable.
        return this.appointmentId == ((ActionToRescheduledAppointment) obj).appointmentId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.appointmentId);
    }

    @Override
    public final String toString() {
        // The printed label is the full action name, not the class name.
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionOnDemandRescheduleFragmentToRescheduledAppointmentFragment(appointmentId="), this.appointmentId,
                ')');
    }

    public ActionToRescheduledAppointment(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_onDemandRescheduleFragment_to_rescheduledAppointmentFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Readers of this Bundle must look up this same key string.
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }
}
