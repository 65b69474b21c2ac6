/*
 * Immutable status of a trial chat package: an expiry given as text, an expired flag and an
 * activated flag, compared and hashed over all three.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class TrialFamilyChatPackageEntity {
    public final boolean chatPackageActivated;
    public final String expireIn;
    public final boolean expired;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialFamilyChatPackageEntity)) {
            return false;
        }
        TrialFamilyChatPackageEntity trialFamilyChatPackageEntity = (TrialFamilyChatPackageEntity) obj;
        if (!Intrinsics.areEqual(this.expireIn, trialFamilyChatPackageEntity.expireIn)) {
            return false;
        }
        if (this.expired != trialFamilyChatPackageEntity.expired) {
            return false;
        }
        return this.chatPackageActivated == trialFamilyChatPackageEntity.chatPackageActivated;
    }

    /**
     * Each flag adds 1 or 0. For example, expireIn "a" with expired true and chatPackageActivated
     * false gives (97*31+1)*31+0 = 93248.
     */
    public int hashCode() {
        int hashCode = ((this.expireIn.hashCode() * 31) + (this.expired ? 1 : 0)) * 31;
        boolean activated = this.chatPackageActivated;
        return hashCode + (activated ? 1 : 0);
    }

    public String toString() {
        return "TrialFamilyChatPackageEntity(expireIn=" + this.expireIn + ", expired=" + this.expired + ", chatPackageActivated=" + this.chatPackageActivated + ')';
    }

    /**
     * There is no null check on expireIn, but hashCode dereferences it, so it must be non-null.
     */
    public TrialFamilyChatPackageEntity(String expireIn, boolean expired, boolean chatPackageActivated) {
        this.expireIn = expireIn;
        this.expired = expired;
        this.chatPackageActivated = chatPackageActivated;
    }
}
