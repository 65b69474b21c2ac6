/*
 * Holds a mobile number, a date of birth and an identity number as an immutable value, and
 * SignUpFlowUseCase passes it to the repository's checkUser call when its variant is 0. Unlike the
 * other two fields, mobileNumber is not checked and may be null.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

public final class TorlaVanModel {
    public final String mobileNumber;
    public final String dateOfBirth;
    public final String identityNumber;

    public TorlaVanModel(String mobileNumber, String dateOfBirth, String identityNumber) {
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(identityNumber, "identityNumber");
        this.mobileNumber = mobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.identityNumber = identityNumber;
    }

    @Override
    public int hashCode() {
        // A null mobileNumber counts as 0. With dateOfBirth "1" (49) and identityNumber "2" (50),
        // the hash is (0*31+49)*31+50 = 1569.
        return ((this.mobileNumber == null ? 0 : this.mobileNumber.hashCode()) * 31 + this.dateOfBirth.hashCode()) * 31 + this.identityNumber.hashCode();
    }

    @Override
    public String toString() {
        return "TorlaVanModel(mobileNumber=" + this.mobileNumber + ", dateOfBirth=" + this.dateOfBirth + ", identityNumber=" + this.identityNumber + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TorlaVanModel)) {
            return false;
        } else {
            TorlaVanModel other = (TorlaVanModel)obj;
            // Two null mobile numbers compare as equal here.
            if (!Intrinsics.areEqual(this.mobileNumber, other.mobileNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.identityNumber, other.identityNumber);
            }
        }
    }
}
