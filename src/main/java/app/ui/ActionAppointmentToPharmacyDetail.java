/*
 * Navigation directions that carry an appointment id to the pharmacy detail graph: getActionId
 * names the action, and getArguments packs the id into a bundle for the destination.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

public final class ActionAppointmentToPharmacyDetail implements NavDirections {
    public final long appointmentId;

    public ActionAppointmentToPharmacyDetail(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so a caller can modify the result without
        // affecting later navigations.
        Bundle bundle = new Bundle();
        // The key "appointmentId" is the name the destination must look up to read the id back.
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_appointmentFragment_to_pharmacy_detail_nav_graph;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ActionAppointmentToPharmacyDetail)) return false;
        // Two directions are equal when they carry the same id; the action id is a constant and so
        // is not compared.
        if (this.appointmentId != ((ActionAppointmentToPharmacyDetail) object).appointmentId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(appointmentId);
    }

    public final String toString() {
        StringBuilder sb_appointmentId = new StringBuilder("ActionAppointmentFragmentToPharmacyDetailNavGraph(appointmentId=");
        return sb_appointmentId.append(this.appointmentId).append(')').toString();
    }
}
