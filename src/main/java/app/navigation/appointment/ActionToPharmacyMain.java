/*
 * Describes one navigation step from the appointment detail screen to the pharmacy main fragment,
 * carrying a single appointment id. getArguments packs the id under the key "appointmentId", and
 * equals, hashCode and toString use the id alone, so instances with the same id compare equal and
 * hash alike.
 */
package app.navigation.appointment;

import android.os.Bundle;

import app.di2.BuilderHelpers;
import androidx.navigation.NavDirections;
import util.ObjectUtils;

import com.punhlaing.healapp.R;

public final class ActionToPharmacyMain implements NavDirections {
    public final long appointmentId;

    public ActionToPharmacyMain(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_appointmentDetailFragment_to_pharmacyMainFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, so changing the returned Bundle leaves this
        // object untouched.
        Bundle bundle = new Bundle();
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPharmacyMain)) {
            return false;
        }
        if (this.appointmentId != ((ActionToPharmacyMain) obj).appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.appointmentId);
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("ActionAppointmentDetailFragmentToPharmacyMainFragment(appointmentId=");
        return ObjectUtils.appendClosing(builder, this.appointmentId, ')');
    }
}
