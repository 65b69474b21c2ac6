/*
 * Holds twelve required text values and a registered flag for one user as an immutable value, with
 * equality, hashing and a readable form over all thirteen fields. The constructor rejects null for
 * each String argument, so hashCode and equals call methods on those fields without null guards;
 * the boolean needs no check.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

public final class UserModel {
    public final String address;
    public final String hrnNo;
    public final String hrnId;
    public final String dob;
    public final String email;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String identityNumber;
    public final String genderName;
    public final String mobileNo;
    public final String title;
    /**
     * The field is a primitive, so it is compared with == and hashed as 1 or 0 rather than through
     * a method call.
     */
    public final boolean registered;

    /**
     * Takes thirteen positional parameters, twelve of them Strings, so swapping two text arguments
     * compiles unnoticed. middleName is also required to be non-null, so a user without one must
     * still be given a non-null value.
     */
    public UserModel(String address, String hrnNo, String hrnId, String dob, String email, String firstName, String middleName, String lastName, String identityNumber, String genderName, String mobileNo, String title, boolean registered) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(hrnNo, "hrnNo");
        Intrinsics.checkNotNullParameter(hrnId, "hrnId");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(middleName, "middleName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(identityNumber, "identityNumber");
        Intrinsics.checkNotNullParameter(genderName, "genderName");
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        Intrinsics.checkNotNullParameter(title, "title");
        this.address = address;
        this.hrnNo = hrnNo;
        this.hrnId = hrnId;
        this.dob = dob;
        this.email = email;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.identityNumber = identityNumber;
        this.genderName = genderName;
        this.mobileNo = mobileNo;
        this.title = title;
        this.registered = registered;
    }

    @Override
    public int hashCode() {
        // Folds the String fields in declaration order, multiplying by 31 before each addition and
        // letting int overflow wrap.
        int result = this.address.hashCode();
        result = result * 31 + this.hrnNo.hashCode();
        result = result * 31 + this.hrnId.hashCode();
        result = result * 31 + this.dob.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + this.middleName.hashCode();
        result = result * 31 + this.lastName.hashCode();
        result = result * 31 + this.identityNumber.hashCode();
        result = result * 31 + this.genderName.hashCode();
        result = result * 31 + this.mobileNo.hashCode();
        result = result * 31 + this.title.hashCode();
        // registered adds 1 or 0 in the last step, so two users that differ only in that flag have
        // hashes exactly 1 apart.
        return result * 31 + (this.registered ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including identity number, date of birth and
        // mobile number, so the full record appears wherever this string is logged.
        return "UserModel(address=" + this.address + ", hrnNo=" + this.hrnNo + ", hrnId=" + this.hrnId + ", dob=" + this.dob + ", email=" + this.email + ", firstName=" + this.firstName + ", middleName=" + this.middleName + ", lastName=" + this.lastName + ", identityNumber=" + this.identityNumber + ", genderName=" + this.genderName + ", mobileNo=" + this.mobileNo + ", title=" + this.title + ", registered=" + this.registered + ')';
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. The instanceof test also rejects null, and because
        // the class is final no subclass can make the comparison one-sided.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UserModel)) {
            return false;
        } else {
            UserModel other = (UserModel)obj;
            // Compares fields in declaration order and returns false at the first mismatch.
            if (!Intrinsics.areEqual(this.address, other.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrnNo, other.hrnNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrnId, other.hrnId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dob, other.dob)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.middleName, other.middleName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.identityNumber, other.identityNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genderName, other.genderName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileNo, other.mobileNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                // Reached only when all twelve String fields match, so equality then rests on the
                // flag alone.
                return this.registered == other.registered;
            }
        }
    }
}
