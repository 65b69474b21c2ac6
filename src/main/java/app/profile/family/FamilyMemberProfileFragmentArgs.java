/*
 * Holds the required member_id string passed to the family member profile screen. fromBundle reads
 * it from a Bundle and rejects both a missing key and a null value. equals, hashCode and toString
 * all depend only on memberId.
 */
package app.profile.family;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyMemberProfileFragmentArgs implements NavArgs {
    public final String memberId;

    public FamilyMemberProfileFragmentArgs(String memberId) {
        this.memberId = memberId;;
    }

    public static FamilyMemberProfileFragmentArgs fromBundle(Bundle bundle) {
        String _memberId;
        // NavArgsHelper decides whether member_id is present, and the failure message is only
        // thrown when it reports the key absent.
        if (NavArgsHelper.hasArgument(bundle, "bundle", FamilyMemberProfileFragmentArgs.class, "member_id")) {
            _memberId = bundle.getString("member_id");
            // A key that is present but maps to null is also rejected, so a built instance always
            // holds a non-null ID.
            if (_memberId == null) {
                throw new IllegalArgumentException("Argument \"member_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"member_id\" is missing and does not have an android:defaultValue");
        }
        return new FamilyMemberProfileFragmentArgs(_memberId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FamilyMemberProfileFragmentArgs)) return false;
        var that = (FamilyMemberProfileFragmentArgs) object;
        // Intrinsics.areEqual compares null-safely, so two instances with the same ID text are
        // equal.
        if (!Intrinsics.areEqual(this.memberId, that.memberId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This dereferences memberId, so it relies on the non-null value that fromBundle
        // guarantees.
        int result = this.memberId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FamilyMemberProfileFragmentArgs(memberId=" + this.memberId + ")";
    }
}
