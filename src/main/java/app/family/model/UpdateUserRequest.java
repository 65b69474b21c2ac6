/*
 * Holds twenty-two strings and two long identifiers, patientId and familyMemberId, all public and
 * final. equals checks all twenty-four fields and hashCode folds the same fields in the same
 * order. toString prints them all. title is the only field that hashCode treats as optional; every
 * other string must be non-null before hashing.
 */
package app.family.model;

import java.util.Objects;

public final class UpdateUserRequest {
    public UpdateUserRequest(String name, String username, String email, String mobileCountryCode, String mobileNumber, String dateOfBirth, String identityType, String identityNumber, String title, String gender, String country, String nationality, String state, String city, String township, String address, String contactPerson, String contactNumber, String type, String maritalStatus, String relationship, long patientId, long familyMemberId, String fatherName) {
        // The twenty-four parameters are stored unchecked in the field of the same name. patientId
        // and familyMemberId are the only long parameters, and every other slot is a String.
        this.name = name;
        this.username = username;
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
        this.type = type;
        this.maritalStatus = maritalStatus;
        this.relationship = relationship;
        this.patientId = patientId;
        this.familyMemberId = familyMemberId;
        this.fatherName = fatherName;
    }

    /**
     * Declaration order matches the constructor and sets each field's weight in hashCode and its
     * position in toString.
     */
    public final String name;
    public final String username;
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
    public final String type;
    public final String maritalStatus;
    public final String relationship;
    /**
     * These two ids are primitives. They can never be null, and equals compares them with !=
     * rather than Objects.equals.
     */
    public final long patientId;
    public final long familyMemberId;
    public final String fatherName;

    public final int hashCode() {
        // Each string field except title is dereferenced, so a null in any of those throws
        // NullPointerException. Each step multiplies the running value by 31 and adds the next
        // field's hash.
        int n = this.name.hashCode();
        n = n * 31 + this.username.hashCode();
        n = n * 31 + this.email.hashCode();
        n = n * 31 + this.mobileCountryCode.hashCode();
        n = n * 31 + this.mobileNumber.hashCode();
        n = n * 31 + this.dateOfBirth.hashCode();
        n = n * 31 + this.identityType.hashCode();
        n = n * 31 + this.identityNumber.hashCode();
        // A null title contributes 0 instead of throwing, so title may be absent without breaking
        // hashing.
        n = n * 31 + (this.title == null ? 0 : this.title.hashCode());
        n = n * 31 + this.gender.hashCode();
        n = n * 31 + this.country.hashCode();
        n = n * 31 + this.nationality.hashCode();
        n = n * 31 + this.state.hashCode();
        n = n * 31 + this.city.hashCode();
        n = n * 31 + this.township.hashCode();
        n = n * 31 + this.address.hashCode();
        n = n * 31 + this.contactPerson.hashCode();
        n = n * 31 + this.contactNumber.hashCode();
        n = n * 31 + this.type.hashCode();
        n = n * 31 + this.maritalStatus.hashCode();
        n = n * 31 + this.relationship.hashCode();
        // Long.hashCode XORs the upper and lower 32 bits of the value. Examples: 7 hashes to 7,
        // 4294967296 hashes to 1, and -1 hashes to 0.
        n = n * 31 + Long.hashCode(this.patientId);
        n = n * 31 + Long.hashCode(this.familyMemberId);
        return n * 31 + this.fatherName.hashCode();
    }

    public final String toString() {
        // Every field, including email, identityNumber and both ids, is printed as name=value, and
        // null strings appear as the text null.
        return "UpdateUserRequest(name=" + this.name + ", username=" + this.username + ", email=" + this.email + ", mobileCountryCode=" + this.mobileCountryCode + ", mobileNumber=" + this.mobileNumber + ", dateOfBirth=" + this.dateOfBirth + ", identityType=" + this.identityType + ", identityNumber=" + this.identityNumber + ", title=" + this.title + ", gender=" + this.gender + ", country=" + this.country + ", nationality=" + this.nationality + ", state=" + this.state + ", city=" + this.city + ", township=" + this.township + ", address=" + this.address + ", contactPerson=" + this.contactPerson + ", contactNumber=" + this.contactNumber + ", type=" + this.type + ", maritalStatus=" + this.maritalStatus + ", relationship=" + this.relationship + ", patientId=" + this.patientId + ", familyMemberId=" + this.familyMemberId + ", fatherName=" + this.fatherName + ')';
    }

    /**
     * The method returns false at the first field that differs. Null and foreign types are
     * rejected by the instanceof check, and identity short-circuits to true.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateUserRequest)) return false;
        UpdateUserRequest updateUserRequest = (UpdateUserRequest)other;
        if (!Objects.equals(this.name, updateUserRequest.name)) return false;
        if (!Objects.equals(this.username, updateUserRequest.username)) return false;
        if (!Objects.equals(this.email, updateUserRequest.email)) return false;
        if (!Objects.equals(this.mobileCountryCode, updateUserRequest.mobileCountryCode)) return false;
        if (!Objects.equals(this.mobileNumber, updateUserRequest.mobileNumber)) return false;
        if (!Objects.equals(this.dateOfBirth, updateUserRequest.dateOfBirth)) return false;
        if (!Objects.equals(this.identityType, updateUserRequest.identityType)) return false;
        if (!Objects.equals(this.identityNumber, updateUserRequest.identityNumber)) return false;
        if (!Objects.equals(this.title, updateUserRequest.title)) return false;
        if (!Objects.equals(this.gender, updateUserRequest.gender)) return false;
        if (!Objects.equals(this.country, updateUserRequest.country)) return false;
        if (!Objects.equals(this.nationality, updateUserRequest.nationality)) return false;
        if (!Objects.equals(this.state, updateUserRequest.state)) return false;
        if (!Objects.equals(this.city, updateUserRequest.city)) return false;
        if (!Objects.equals(this.township, updateUserRequest.township)) return false;
        if (!Objects.equals(this.address, updateUserRequest.address)) return false;
        if (!Objects.equals(this.contactPerson, updateUserRequest.contactPerson)) return false;
        if (!Objects.equals(this.contactNumber, updateUserRequest.contactNumber)) return false;
        if (!Objects.equals(this.type, updateUserRequest.type)) return false;
        if (!Objects.equals(this.maritalStatus, updateUserRequest.maritalStatus)) return false;
        if (!Objects.equals(this.relationship, updateUserRequest.relationship)) return false;
        // The long ids are compared by value, so two requests that differ only in patientId or
        // familyMemberId are unequal.
        if (this.patientId != updateUserRequest.patientId) return false;
        if (this.familyMemberId != updateUserRequest.familyMemberId) return false;
        return Objects.equals(this.fatherName, updateUserRequest.fatherName);
    }
}
