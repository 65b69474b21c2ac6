/*
 * Holds one family member's record as twenty-five public final strings that are set once by the
 * constructor and never change afterwards. equals, hashCode and toString all walk the same fields
 * in declaration order. Two instances with matching values for every field are therefore equal,
 * produce the same hash and print identically.
 */
package app.family.model;

import java.util.Objects;

public final class FamilyMemberDetail {
    /**
     * Arguments are stored as given, without validation. Nulls are accepted here, by equals
     * and by hashCode.
     */
    public FamilyMemberDetail(String id, String patientId, String title, String name, String fatherTitle, String fatherName, String dob, String idType, String idNumber, String gender, String nationality, String country, String state, String city, String township, String address, String emergencyContactPerson, String emergencyContactNumber, String relationship, String profileUrl, String status, String contactNumber, String contactPerson, String hrn, String hri) {
        // Each parameter is copied into the field of the same name. Every slot is a String, so two
        // swapped positional arguments still compile, and callers must follow the parameter order
        // exactly.
        this.id = id;
        this.patientId = patientId;
        this.title = title;
        this.name = name;
        this.fatherTitle = fatherTitle;
        this.fatherName = fatherName;
        this.dob = dob;
        this.idType = idType;
        this.idNumber = idNumber;
        this.gender = gender;
        this.nationality = nationality;
        this.country = country;
        this.state = state;
        this.city = city;
        this.township = township;
        this.address = address;
        this.emergencyContactPerson = emergencyContactPerson;
        this.emergencyContactNumber = emergencyContactNumber;
        this.relationship = relationship;
        this.profileUrl = profileUrl;
        this.status = status;
        this.contactNumber = contactNumber;
        this.contactPerson = contactPerson;
        this.hrn = hrn;
        this.hri = hri;
    }

    /**
     * The fields are public and final, so callers read them directly and an instance cannot be
     * modified after construction. This declaration order is the order used by equals, hashCode
     * and toString.
     */
    public final String id;
    public final String patientId;
    public final String title;
    public final String name;
    public final String fatherTitle;
    public final String fatherName;
    public final String dob;
    public final String idType;
    public final String idNumber;
    public final String gender;
    public final String nationality;
    public final String country;
    public final String state;
    public final String city;
    public final String township;
    public final String address;
    public final String emergencyContactPerson;
    public final String emergencyContactNumber;
    public final String relationship;
    public final String profileUrl;
    public final String status;
    public final String contactNumber;
    public final String contactPerson;
    public final String hrn;
    public final String hri;

    /**
     * Two instances are equal only when all twenty-five fields match pairwise under
     * Objects.equals. Under that rule null equals null, null never equals a non-null string, and
     * comparison is case-sensitive; the method returns at the first mismatch.
     */
    public final boolean equals(Object other) {
        // An object always equals itself, so the field walk is skipped on identity.
        if (this == other) return true;
        // instanceof is false for null, so a null argument returns false here. The class is final,
        // so only a FamilyMemberDetail can pass this check.
        if (!(other instanceof FamilyMemberDetail)) return false;
        FamilyMemberDetail familyMemberDetail = (FamilyMemberDetail)other;
        if (!Objects.equals(this.id, familyMemberDetail.id)) return false;
        if (!Objects.equals(this.patientId, familyMemberDetail.patientId)) return false;
        if (!Objects.equals(this.title, familyMemberDetail.title)) return false;
        if (!Objects.equals(this.name, familyMemberDetail.name)) return false;
        if (!Objects.equals(this.fatherTitle, familyMemberDetail.fatherTitle)) return false;
        if (!Objects.equals(this.fatherName, familyMemberDetail.fatherName)) return false;
        if (!Objects.equals(this.dob, familyMemberDetail.dob)) return false;
        if (!Objects.equals(this.idType, familyMemberDetail.idType)) return false;
        if (!Objects.equals(this.idNumber, familyMemberDetail.idNumber)) return false;
        if (!Objects.equals(this.gender, familyMemberDetail.gender)) return false;
        if (!Objects.equals(this.nationality, familyMemberDetail.nationality)) return false;
        if (!Objects.equals(this.country, familyMemberDetail.country)) return false;
        if (!Objects.equals(this.state, familyMemberDetail.state)) return false;
        if (!Objects.equals(this.city, familyMemberDetail.city)) return false;
        if (!Objects.equals(this.township, familyMemberDetail.township)) return false;
        if (!Objects.equals(this.address, familyMemberDetail.address)) return false;
        if (!Objects.equals(this.emergencyContactPerson, familyMemberDetail.emergencyContactPerson)) return false;
        if (!Objects.equals(this.emergencyContactNumber, familyMemberDetail.emergencyContactNumber)) return false;
        if (!Objects.equals(this.relationship, familyMemberDetail.relationship)) return false;
        if (!Objects.equals(this.profileUrl, familyMemberDetail.profileUrl)) return false;
        if (!Objects.equals(this.status, familyMemberDetail.status)) return false;
        if (!Objects.equals(this.contactNumber, familyMemberDetail.contactNumber)) return false;
        if (!Objects.equals(this.contactPerson, familyMemberDetail.contactPerson)) return false;
        if (!Objects.equals(this.hrn, familyMemberDetail.hrn)) return false;
        // hri is reached only after every earlier field has matched, and its comparison becomes
        // the result.
        return Objects.equals(this.hri, familyMemberDetail.hri);
    }

    /**
     * Folds the fields in declaration order as n * 31 + next, and int overflow wraps silently.
     * Each field is hashed with Objects.hashCode, so a null field counts as 0 and does not
     * throw. Swapping the values of two fields changes the result, because each
     * position is weighted by a different power of 31.
     */
    public final int hashCode() {
        // Worked example: with every field null each step adds 0, so the result is 0. Setting only
        // hri to "A" (hash 65) gives 65, while setting only hrn to "A" gives 65 * 31 = 2015.
        int n = Objects.hashCode(this.id);
        n = n * 31 + Objects.hashCode(this.patientId);
        n = n * 31 + Objects.hashCode(this.title);
        n = n * 31 + Objects.hashCode(this.name);
        n = n * 31 + Objects.hashCode(this.fatherTitle);
        n = n * 31 + Objects.hashCode(this.fatherName);
        n = n * 31 + Objects.hashCode(this.dob);
        n = n * 31 + Objects.hashCode(this.idType);
        n = n * 31 + Objects.hashCode(this.idNumber);
        n = n * 31 + Objects.hashCode(this.gender);
        n = n * 31 + Objects.hashCode(this.nationality);
        n = n * 31 + Objects.hashCode(this.country);
        n = n * 31 + Objects.hashCode(this.state);
        n = n * 31 + Objects.hashCode(this.city);
        n = n * 31 + Objects.hashCode(this.township);
        n = n * 31 + Objects.hashCode(this.address);
        n = n * 31 + Objects.hashCode(this.emergencyContactPerson);
        n = n * 31 + Objects.hashCode(this.emergencyContactNumber);
        n = n * 31 + Objects.hashCode(this.relationship);
        n = n * 31 + Objects.hashCode(this.profileUrl);
        n = n * 31 + Objects.hashCode(this.status);
        n = n * 31 + Objects.hashCode(this.contactNumber);
        n = n * 31 + Objects.hashCode(this.contactPerson);
        n = n * 31 + Objects.hashCode(this.hrn);
        return n * 31 + Objects.hashCode(this.hri);
    }

    public final String toString() {
        // Prints every field as name=value in declaration order, and string concatenation renders
        // a null field as the text null. idNumber, address and the contact numbers all appear in
        // the output.
        return "FamilyMemberDetail(id=" + this.id + ", patientId=" + this.patientId + ", title=" + this.title + ", name=" + this.name + ", fatherTitle=" + this.fatherTitle + ", fatherName=" + this.fatherName + ", dob=" + this.dob + ", idType=" + this.idType + ", idNumber=" + this.idNumber + ", gender=" + this.gender + ", nationality=" + this.nationality + ", country=" + this.country + ", state=" + this.state + ", city=" + this.city + ", township=" + this.township + ", address=" + this.address + ", emergencyContactPerson=" + this.emergencyContactPerson + ", emergencyContactNumber=" + this.emergencyContactNumber + ", relationship=" + this.relationship + ", profileUrl=" + this.profileUrl + ", status=" + this.status + ", contactNumber=" + this.contactNumber + ", contactPerson=" + this.contactPerson + ", hrn=" + this.hrn + ", hri=" + this.hri + ')';
    }
}
