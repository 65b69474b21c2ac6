/*
 * Holds an immutable record of a message, a verified flag and a register code, which is compared,
 * hashed and printed by its contents.
 */
package auth.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class RegisterOtpEntity {
    public final String message;
    public final boolean verified;
    public final String registerCode;

    @Override
    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("RegisterOtpEntity(message=").append(this.message).append(", verified=").append(this.verified)
                .append(", registerCode="), this.registerCode, ')');
    }

    public RegisterOtpEntity(String message, boolean verified, String registerCode) {
        // Both string fields are rejected when null, which lets equals and hashCode call methods
        // on them without their own null checks.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(registerCode, "registerCode");
        this.message = message;
        this.verified = verified;
        this.registerCode = registerCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterOtpEntity)) {
            return false;
        }
        RegisterOtpEntity other = (RegisterOtpEntity) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (this.verified != other.verified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerCode, other.registerCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.message.hashCode() * 31;
        int verifiedInt = this.verified ? 1 : 0;
        // The boolean adds 1 or 0 before the second multiply; message "a", verified true and code
        // "b" give (97 * 31 + 1) * 31 + 98 = 93346, and verified false gives 93315.
        int result2 = (result + (verifiedInt != 0 ? 1 : verifiedInt)) * 31;
        return this.registerCode.hashCode() + result2;
    }
}
