/*
 * Directions from the new-notification screen to the pharmacy detail navigation graph, passing an
 * appointment id as a long under the appointmentId key.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

public final class NewNotificationToPharmacyDetailAction implements NavDirections {
    public final long appointmentId;

    public NewNotificationToPharmacyDetailAction(long appointmentId) {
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
        return R.id.action_newNotificationFragment_to_pharmacy_detail_nav_graph;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test names only this class, so an order action holding the same
        // appointment id is not equal.
        if (!(obj instanceof NewNotificationToPharmacyDetailAction) || this.appointmentId != ((NewNotificationToPharmacyDetailAction) obj).appointmentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.appointmentId;
        // For example, -1 has every bit set, so the xor clears the top half and the int cast
        // yields 0.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        // The printed label differs from the Java class name, so logs show the longer action name.
        return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActionNewNotificationFragmentToPharmacyDetailNavGraph(appointmentId="), this.appointmentId, ')');
    }
}
