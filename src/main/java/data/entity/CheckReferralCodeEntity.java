/*
 * Immutable pair of an optional data string and an optional message, compared and hashed over
 * both.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckReferralCodeEntity {
    public final String data;
    public final String message;

    /**
     * Uses Intrinsics.areEqual, so matching nulls count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckReferralCodeEntity)) {
            return false;
        }
        CheckReferralCodeEntity checkReferralCodeEntity = (CheckReferralCodeEntity) obj;
        if (!Intrinsics.areEqual(this.data, checkReferralCodeEntity.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, checkReferralCodeEntity.message);
    }

    /**
     * Either field may be null and then adds 0. For example, data "a" with message null gives
     * 97*31 + 0 = 3007, and both null gives 0.
     */
    public int hashCode() {
        String data = this.data;
        int hashCode = (data == null ? 0 : data.hashCode()) * 31;
        String message = this.message;
        return hashCode + (message != null ? message.hashCode() : 0);
    }

    public String toString() {
        return "CheckReferralCodeEntity(data=" + this.data + ", message=" + this.message + ')';
    }

    public CheckReferralCodeEntity(String data, String message) {
        this.data = data;
        this.message = message;
    }
}
