/*
 * Pairs an optional data string with an optional message and compares them by value; both may be
 * null, since the constructor stores them unchecked.
 */
package model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CheckReferralCode {
    public final String data;
    public final String message;

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("CheckReferralCode(data=");
        sb.append(this.data);
        sb.append(", message=");
        return ObjectUtils.appendClosing(sb, this.message, ')');
    }

    public CheckReferralCode(String data, String message) {
        this.data = data;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckReferralCode)) {
            return false;
        }
        CheckReferralCode checkReferralCode = (CheckReferralCode) obj;
        if (!Intrinsics.areEqual(this.data, checkReferralCode.data) || !Intrinsics.areEqual(this.message, checkReferralCode.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.data;
        // A null field counts as 0. Data "a" with a null message gives 97 * 31 + 0 = 3007, and two
        // nulls give 0, which matches equals treating two nulls as equal.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }
}
