/*
 * Navigation directions from the profile screen to the add-family-member dialog, carrying an
 * optional FamilyValidation reason. getArguments puts the reason into a Bundle as Parcelable or as
 * Serializable, depending on what the class implements. equals, hashCode and toString use the
 * reason alone.
 */
package profile2;

import android.os.Bundle;
import android.os.Parcelable;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.profile.model.FamilyValidation;

import androidx.navigation.NavDirections;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class AddFamilyMemberAction implements NavDirections {
    /**
     * May be null. ProfileClickListener's default branch builds this action with null.
     */
    public final FamilyValidation reason;

    public AddFamilyMemberAction(FamilyValidation familyValidation) {
        this.reason = familyValidation;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is chosen by the class, not the value, so a null reason is still written
        // under "reason" with the chosen put method.
        if (Parcelable.class.isAssignableFrom(FamilyValidation.class)) {
            bundle.putParcelable("reason", (Parcelable) (Object) this.reason);
        } else if (Serializable.class.isAssignableFrom(FamilyValidation.class)) {
            bundle.putSerializable("reason", this.reason);
        } else {
            // Reached only if FamilyValidation implements neither interface, and then on every
            // call.
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(FamilyValidation.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // Fixed action id, not part of equals or hashCode.
        return R.id.action_profileFragment_to_addFamilyMemberDialogFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddFamilyMemberAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.reason, ((AddFamilyMemberAction) other).reason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        FamilyValidation familyValidation = this.reason;
        // A null reason hashes to 0, which agrees with equals treating two null reasons as equal.
        return familyValidation == null ? 0 : familyValidation.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.newBuilder("ActionProfileFragmentToAddFamilyMemberDialogFragment(reason=").append(this.reason).append(')').toString();
    }
}
