/*
 * Holds the 23 text values of one registration as an immutable value, with equality, hashing and a
 * readable form that each cover every field. The constructor rejects null for each argument before
 * any field is set, so the other methods read fields without null guards.
 * SignUpFlowUseCase.doExecute, when its variant is not 0, casts its input to this type and copies
 * each field in declaration order into a RegisterEntity, which it passes to the network data
 * source's register call.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so equals can rely on instanceof without a subclass making the comparison
 * one-sided.
 */
public final class RegisterModel {
    /**
     * Every field is public, final and a String, so an instance cannot change after construction,
     * and callers read the fields directly rather than through getters.
     */
    public final String name;
    public final String email;
    public final String mobileCountryCode;
    public final String mobileNumber;
    public final String dateOfBirth;
    public final String identityType;
    public final String identityNumber;
    public final String title;
    public final String gender;
    public final String country;
    public final String nationality;
    public final String state;
    public final String city;
    public final String township;
    public final String address;
    public final String contactPerson;
    public final String contactNumber;
    public final String hrnNo;
    public final String hrnId;
    public final String maritalStatus;
    public final String registerCode;
    public final String referralCode;
    public final String fatherName;

    /**
     * Takes 23 String parameters by position, so swapping two arguments compiles and silently
     * stores values under the wrong names; callers must follow the declared order. All 23 checks
     * run before the first assignment, so a null in any position throws and no partly filled
     * object is created.
     */
    public RegisterModel(String name, String email, String mobileCountryCode, String mobileNumber, String dateOfBirth, String identityType, String identityNumber, String title, String gender, String country, String nationality, String state, String city, String township, String address, String contactPerson, String contactNumber, String hrnNo, String hrnId, String maritalStatus, String registerCode, String referralCode, String fatherName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(mobileCountryCode, "mobileCountryCode");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(identityType, "identityType");
        Intrinsics.checkNotNullParameter(identityNumber, "identityNumber");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(contactPerson, "contactPerson");
        Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
        Intrinsics.checkNotNullParameter(hrnNo, "hrnNo");
        Intrinsics.checkNotNullParameter(hrnId, "hrnId");
        Intrinsics.checkNotNullParameter(maritalStatus, "maritalStatus");
        Intrinsics.checkNotNullParameter(registerCode, "registerCode");
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        this.name = name;
        this.email = email;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNumber = mobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.identityType = identityType;
        this.identityNumber = identityNumber;
        this.title = title;
        this.gender = gender;
        this.country = country;
        this.nationality = nationality;
        this.state = state;
        this.city = city;
        this.township = township;
        this.address = address;
        this.contactPerson = contactPerson;
        this.contactNumber = contactNumber;
        this.hrnNo = hrnNo;
        this.hrnId = hrnId;
        this.maritalStatus = maritalStatus;
        this.registerCode = registerCode;
        this.referralCode = referralCode;
        this.fatherName = fatherName;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31. With name "A" (65) and
        // email "B" (66), the first two steps give 65*31+66 = 2081, and each later field
        // multiplies the running value by 31 before adding its own hash. Int overflow wraps
        // silently, which affects only how the hashes spread. No null check is needed because the
        // constructor rejected null. Any field that equals compares must also be folded in here,
        // or equal objects may hash differently.
        int result = this.name.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + this.mobileCountryCode.hashCode();
        result = result * 31 + this.mobileNumber.hashCode();
        result = result * 31 + this.dateOfBirth.hashCode();
        result = result * 31 + this.identityType.hashCode();
        result = result * 31 + this.identityNumber.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.gender.hashCode();
        result = result * 31 + this.country.hashCode();
        result = result * 31 + this.nationality.hashCode();
        result = result * 31 + this.state.hashCode();
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.township.hashCode();
        result = result * 31 + this.address.hashCode();
        result = result * 31 + this.contactPerson.hashCode();
        result = result * 31 + this.contactNumber.hashCode();
        result = result * 31 + this.hrnNo.hashCode();
        result = result * 31 + this.hrnId.hashCode();
        result = result * 31 + this.maritalStatus.hashCode();
        result = result * 31 + this.registerCode.hashCode();
        result = result * 31 + this.referralCode.hashCode();
        // The last field is folded into the return expression, so the result covers all 23 fields.
        return result * 31 + this.fatherName.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, including identity number, date of
        // birth and mobile number, so the whole record appears wherever this string is printed or
        // logged.
        return "RegisterModel(name=" + this.name + ", email=" + this.email + ", mobileCountryCode=" + this.mobileCountryCode + ", mobileNumber=" + this.mobileNumber + ", dateOfBirth=" + this.dateOfBirth + ", identityType=" + this.identityType + ", identityNumber=" + this.identityNumber + ", title=" + this.title + ", gender=" + this.gender + ", country=" + this.country + ", nationality=" + this.nationality + ", state=" + this.state + ", city=" + this.city + ", township=" + this.township + ", address=" + this.address + ", contactPerson=" + this.contactPerson + ", contactNumber=" + this.contactNumber + ", hrnNo=" + this.hrnNo + ", hrnId=" + this.hrnId + ", maritalStatus=" + this.maritalStatus + ", registerCode=" + this.registerCode + ", referralCode=" + this.referralCode + ", fatherName=" + this.fatherName + ')';
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without any field comparison, and the instanceof test that
        // follows also returns false for null.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RegisterModel)) {
            return false;
        } else {
            // Compares fields in declaration order and returns false at the first mismatch;
            // Intrinsics.areEqual is a null-tolerant equals, though no field here can be null.
            RegisterModel other = (RegisterModel)obj;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileCountryCode, other.mobileCountryCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobileNumber, other.mobileNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.identityType, other.identityType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.identityNumber, other.identityNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gender, other.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nationality, other.nationality)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, other.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, other.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.township, other.township)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, other.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contactPerson, other.contactPerson)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contactNumber, other.contactNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrnNo, other.hrnNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrnId, other.hrnId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maritalStatus, other.maritalStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.registerCode, other.registerCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.referralCode, other.referralCode)) {
                return false;
            } else {
                // Reached only when the 22 earlier fields all match, so the result then depends on
                // fatherName alone.
                return Intrinsics.areEqual(this.fatherName, other.fatherName);
            }
        }
    }
}
