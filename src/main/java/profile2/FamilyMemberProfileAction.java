/*
 * Navigation directions from the profile screen to a family member's profile. The member id is
 * passed as "member_id" in the argument bundle. Equality, hashing and the string form depend only
 * on that id.
 */
package profile2;

import android.os.Bundle;

import com.punhlaing.healapp.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class FamilyMemberProfileAction implements NavDirections {
    /**
     * Set to one fixed action in the constructor and not compared in equals.
     */
    public final int actionId;
    public final String memberId;

    public FamilyMemberProfileAction(String str) {
        this.memberId = str;
        this.actionId = R.id.action_profileFragment_to_familyMemberProfileFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null memberId is stored as a null string under "member_id".
        bundle.putString("member_id", this.memberId);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FamilyMemberProfileAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.memberId, ((FamilyMemberProfileAction) other).memberId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // memberId must be non-null here, because hashCode is called on it directly.
        return this.memberId.hashCode();
    }

    @Override
    public final String toString() {
        // Produces the label, then the id, then ")".
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionProfileFragmentToFamilyMemberProfileFragment(memberId="), this.memberId, ')');
    }
}
