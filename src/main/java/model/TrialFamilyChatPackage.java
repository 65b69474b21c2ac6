/*
 * Records a trial package state as an expiry string and two flags, expired and
 * chatPackageActivated, compared by value; expireIn is required non-null.
 */
package model;

import util.ObjectUtils;
import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class TrialFamilyChatPackage {
    public final String expireIn;
    public final boolean expired;
    public final boolean chatPackageActivated;

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("TrialFamilyChatPackage(expireIn=");
        sb.append(this.expireIn);
        sb.append(", expired=");
        sb.append(this.expired);
        sb.append(", chatPackageActivated=");
        return BuilderHelpers.appendBooleanAndChar(sb, this.chatPackageActivated, ')');
    }

    public TrialFamilyChatPackage(String expireIn, boolean expired, boolean chatPackageActivated) {
        Intrinsics.checkNotNullParameter(expireIn, "expireIn");
        this.expireIn = expireIn;
        this.expired = expired;
        this.chatPackageActivated = chatPackageActivated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialFamilyChatPackage)) {
            return false;
        }
        TrialFamilyChatPackage trialFamilyChatPackage = (TrialFamilyChatPackage) obj;
        // The string is compared null-safely first, then the two flags with !=.
        if (!Intrinsics.areEqual(this.expireIn, trialFamilyChatPackage.expireIn) || this.expired != trialFamilyChatPackage.expired || this.chatPackageActivated != trialFamilyChatPackage.chatPackageActivated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // expireIn is hashed directly because the constructor rejects null, and each flag then
        // adds 1 or 0. With an expireIn hash of h, expired true and activated false, the result is
        // (h * 31 + 1) * 31 + 0 = 961h + 31.
        int iHashCode = this.expireIn.hashCode() * 31;
        int expiredHash = this.expired ? 1 : 0;
        int i3 = (iHashCode + expiredHash) * 31;
        int activatedHash = this.chatPackageActivated ? 1 : 0;
        return i3 + activatedHash;
    }
}
