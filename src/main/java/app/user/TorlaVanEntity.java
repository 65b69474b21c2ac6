/*
 * Holds three required Strings as an immutable value. equals, hashCode and toString all use
 * mobileNumber, dateOfBirth and identityNumber in that order. The constructor's null checks let
 * hashCode call hashCode on them directly.
 */
package app.user;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TorlaVanEntity {
    public final String dateOfBirth;

    public final String identityNumber;

    public final String mobileNumber;

    @Override
    public final int hashCode() {
        // The seed is mobileNumber's hash * 31, dateOfBirth is folded in with 31, and
        // identityNumber's hash is added last. For mobileNumber "a", the seed is 97 * 31 = 3007.
        return this.identityNumber.hashCode() + ObjectUtils.hashString(this.dateOfBirth, this.mobileNumber.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("TorlaVanEntity(mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", dateOfBirth=");
        builder.append(this.dateOfBirth);
        builder.append(", identityNumber=");
        // identityNumber and ')' close the text together through appendClosing.
        return ObjectUtils.appendClosing(builder, this.identityNumber, ')');
    }

    public TorlaVanEntity(String mobileNumber, String dateOfBirth, String identityNumber) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(identityNumber, "identityNumber");
        this.mobileNumber = mobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.identityNumber = identityNumber;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TorlaVanEntity)) {
            return false;
        }
        TorlaVanEntity torlaVanEntity = (TorlaVanEntity) object;
        // The first mismatch returns false. On non-null Strings, areEqual is a case-sensitive
        // String.equals.
        if (!Intrinsics.areEqual(this.mobileNumber, torlaVanEntity.mobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, torlaVanEntity.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityNumber, torlaVanEntity.identityNumber)) {
            return false;
        }
        return true;
    }
}
