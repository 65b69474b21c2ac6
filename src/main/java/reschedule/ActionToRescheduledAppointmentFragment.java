/*
 * Navigation direction that carries one appointment id from the online/in-person reschedule screen
 * to the rescheduled-appointment screen. getActionId supplies the action resource and getArguments
 * packs the id. Equality and hashing both use only the id, so two instances with the same id are
 * interchangeable.
 */
package reschedule;

import android.os.Bundle;

import app.di2.BuilderHelpers;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import util.ObjectUtils;

public final class ActionToRescheduledAppointmentFragment implements NavDirections {
    public final long appointmentId;

    public ActionToRescheduledAppointmentFragment(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToRescheduledAppointmentFragment)) {
            return false;
        }
        return this.appointmentId == ((ActionToRescheduledAppointmentFragment) obj).appointmentId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_onlineInPersonRescheduleFragment_to_rescheduledAppointmentFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "appointmentId" must match the name the destination reads. A new Bundle is built
        // on each call, so changes made by one caller do not reach another.
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.appointmentId);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendClosing(
                ObjectUtils.newBuilder("ActionOnlineInPersonRescheduleFragmentToRescheduledAppointmentFragment(appointmentId="),
                this.appointmentId, ')');
    }
}
