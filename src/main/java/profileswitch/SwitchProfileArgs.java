/*
 * Describes one navigation action that carries a single string argument, id. The action id is
 * fixed in the constructor, and getArguments puts id under the "id" key in a new Bundle on each
 * call. Equality and hashing depend only on id, since actionId is the same for every instance.
 */
package profileswitch;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchProfileArgs implements NavDirections {

    public final String id;
    public final int actionId;

    public SwitchProfileArgs(String id) {
        this.id = id;
        this.actionId = R.id.action_switchProfileBottomSheetFragment_to_switchingProfileFragment;

    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // putString accepts null, so a null id is passed on as a null value under "id".
        result.putString("id", this.id);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SwitchProfileArgs)) {
                return false;
            }

            SwitchProfileArgs that = (SwitchProfileArgs) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null id makes this throw NullPointerException.
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "ActionSwitchProfileBottomSheetFragmentToSwitchingProfileFragment(id=" + this.id + ')';
    }
}
