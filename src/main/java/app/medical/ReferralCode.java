/*
 * Holds a non-null referral code together with a flag for whether it has been shown. Both fields
 * are final, so marking a code as shown means creating a new instance.
 */
package app.medical;

import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralCode {
    public final String code;
    public final boolean isShowed;

    /**
     * code goes through Intrinsics.checkNotNullParameter. isShowed is a primitive, so it has no null case.
     */
    public ReferralCode(String code, boolean isShowed) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.isShowed = isShowed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralCode)) {
            return false;
        }
        ReferralCode referralCode = (ReferralCode) obj;
        if (!Intrinsics.areEqual(this.code, referralCode.code) || this.isShowed != referralCode.isShowed) {
            return false;
        }
        return true;
    }

    /**
     * The hash is code.hashCode() times 31, plus 1 when isShowed is true and 0 otherwise. For code
     * "A" shown, 65 times 31 plus 1 gives 2016.
     */
    public int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        boolean showed = this.isShowed;
        int showedHash = showed ? 1 : 0;
        if (showedHash != 0) {
            showedHash = 1;
        }
        return hashCode + showedHash;
    }

    /**
     * Prints as ReferralCode(code=..., isShowed=true or false).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReferralCode(code=");
        sb.append(this.code);
        sb.append(", isShowed=");
        return BuilderHelpers.appendBooleanAndChar(sb, this.isShowed, ')');
    }
}
