package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

/**
 * From the order history tab of the pharmacy screen to one order's detail, under the argument
 * name that pharmacy_detail_nav_graph declares.
 */
public final class HistoryEvent implements NavDirections {
    public final long appointmentId;

    public HistoryEvent(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public int getActionId() {
        return R.id.action_pharmacyFragment_to_pharmacy_detail_nav_graph;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("appointmentId", this.appointmentId);
        return bundle;
    }
}
