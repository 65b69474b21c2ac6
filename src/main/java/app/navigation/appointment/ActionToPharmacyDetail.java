/*
 * Describes one navigation step from the appointment detail screen to the pharmacy detail graph,
 * carrying a single appointment id. getActionId returns the action resource, getArguments packs
 * the id under the key "appointmentId", and equals, hashCode and toString depend on the id alone,
 * so two instances with the same id are interchangeable.
 */
package app.navigation.appointment;

import android.os.Bundle;

import app.di2.BuilderHelpers;
import androidx.navigation.NavDirections;
import util.ObjectUtils;

import com.punhlaing.healapp.R;

public final class ActionToPharmacyDetail implements NavDirections {
    public final long appointmentId;

    public ActionToPharmacyDetail(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_appointmentDetailFragment_to_pharmacy_detail_nav_graph;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPharmacyDetail)) {
            return false;
        }
        if (this.appointmentId != ((ActionToPharmacyDetail) obj).appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.appointmentId);
    }

    public final String toString() {
        // The printed label names the action from the navigation graph, not this class.
        StringBuilder builder = ObjectUtils.newBuilder("ActionAppointmentDetailFragmentToPharmacyDetailNavGraph(appointmentId=");
        return ObjectUtils.appendClosing(builder, this.appointmentId, ')');
    }
}
