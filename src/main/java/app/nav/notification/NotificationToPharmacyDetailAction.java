/*
 * Directions from the notification list screen to the pharmacy detail navigation graph, carrying
 * an appointment id as a long.
 */
package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

public final class NotificationToPharmacyDetailAction implements androidx.navigation.NavDirections {
    public final long appointmentId;

    public NotificationToPharmacyDetailAction(long appointmentId) {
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
        // The action id is read from the resource class on each call rather than stored in a
        // field.
        return R.id.action_notificationFragment_to_pharmacy_detail_nav_graph;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check names only this class, so the order action with the same appointment id
        // is not equal.
        if (!(obj instanceof NotificationToPharmacyDetailAction) || this.appointmentId != ((NotificationToPharmacyDetailAction) obj).appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.appointmentId;
        // For example, id 7 gives 7 xor 0 = 7, and -1 gives 0 after the high half cancels the low
        // half.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNotificationFragmentToPharmacyDetailNavGraph(appointmentId="), this.appointmentId, ')');
    }
}
