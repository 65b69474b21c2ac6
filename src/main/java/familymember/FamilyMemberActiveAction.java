package familymember;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;

/** From the profile to switching the active profile; "active" says whether the owner becomes the active one again. */
public final class FamilyMemberActiveAction implements NavDirections {
    public final boolean active;

    public FamilyMemberActiveAction(boolean active) {
        this.active = active;
    }

    @Override
    public int getActionId() {
        return R.id.action_profileFragment_to_switch_profile_nav_graph;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("active", active);
        return bundle;
    }
}
