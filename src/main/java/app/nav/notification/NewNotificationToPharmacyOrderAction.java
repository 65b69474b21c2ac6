/*
 * Directions from the new-notification screen to the pharmacy order navigation graph. The
 * appointment id is its only state, so it alone drives equals, hashCode and toString.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

/**
 * Shares the appointmentId key with the detail action; only the action id returned by getActionId() differs.
 */
public final class NewNotificationToPharmacyOrderAction implements NavDirections {
    public final long appointmentId;

    public NewNotificationToPharmacyOrderAction(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newNotificationFragment_to_pharmacy_order_nav_graph;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A detail action with the same appointment id stays unequal, because the type check names
        // only this class.
        if (!(obj instanceof NewNotificationToPharmacyOrderAction) || this.appointmentId != ((NewNotificationToPharmacyOrderAction) obj).appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.appointmentId;
        // The high half xored into the low half, for example id 5 gives 5 xor 0 = 5, and id 2^32
        // gives 1.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        // Logs show ActionNewNotificationFragmentToPharmacyOrderNavGraph, not this Java class
        // name.
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNewNotificationFragmentToPharmacyOrderNavGraph(appointmentId="), this.appointmentId, ')');
    }
}
