/*
 * Holds a message, a verified flag and a register code as an immutable value. The constructor
 * rejects null strings, and equals, hashCode and toString cover all three fields.
 */
package register;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class RegisterOtp {
    public final String message;
    public final boolean verified;
    public final String registerCode;

    public RegisterOtp(String message, boolean verified, String registerCode) {
        // Both strings are checked before any field is set, which lets hashCode call hashCode on
        // them without a null check.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(registerCode, "registerCode");
        this.message = message;
        this.verified = verified;
        this.registerCode = registerCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterOtp)) {
            return false;
        }
        RegisterOtp registerOtp = (RegisterOtp) obj;
        if (!Intrinsics.areEqual(this.message, registerOtp.message)) {
            return false;
        }
        if (this.verified != registerOtp.verified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerCode, registerOtp.registerCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.message.hashCode() * 31;
        int verifiedHash = this.verified ? 1 : 0;
        // Example: a message hash of 2, verified true and a code hash of 3 give ((2 * 31) + 1) *
        // 31 + 3 = 1956.
        return this.registerCode.hashCode() + ((hashCode + verifiedHash) * 31);
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("RegisterOtp(message=");
        builder.append(this.message);
        builder.append(", verified=");
        builder.append(this.verified);
        builder.append(", registerCode=");
        return ObjectUtils.appendClosing(builder, this.registerCode, ')');
    }
}
