/*
 * Directions from the notification list screen to the pharmacy order navigation graph. The
 * appointment id is the sole state behind the bundle, equality, hash and text form.
 */
package app.nav.notification;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

/**
 * Shares the appointmentId key with the detail action; only the action id returned by getActionId() differs.
 */
public final class NotificationToPharmacyOrderAction implements androidx.navigation.NavDirections {
    public final long appointmentId;

    public NotificationToPharmacyOrderAction(long appointmentId) {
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
        // This is the only thing telling it apart from the detail action, whose bundle is
        // otherwise identical.
        return R.id.action_notificationFragment_to_pharmacy_order_nav_graph;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A detail action or a new-notification order action with the same appointment id is still
        // unequal, because the type must match exactly.
        if (!(obj instanceof NotificationToPharmacyOrderAction) || this.appointmentId != ((NotificationToPharmacyOrderAction) obj).appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.appointmentId;
        // Matches Long.hashCode, for example id 2^32 gives 1 and id 1 gives 1.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNotificationFragmentToPharmacyOrderNavGraph(appointmentId="), this.appointmentId, ')');
    }
}
