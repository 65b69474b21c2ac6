/*
 * Carries sixteen caller-supplied strings plus a profileUrl field that the constructor fills
 * itself. All seventeen fields are final and public. equals, hashCode and toString each cover all
 * seventeen fields in declaration order.
 */
package app.family.model;

import java.util.Objects;

public final class UpdateUserInputData {
    public UpdateUserInputData(String id, String patientId, String fatherName, String relationship, String dob, String idType, String idNumber, String gender, String nationality, String country, String state, String city, String township, String address, String emergencyContactPerson, String emergencyContactNumber) {
        // Parameters map one-to-one onto fields in the order shown. All are Strings, so a
        // misplaced argument is not caught at compile time.
        this.id = id;
        this.patientId = patientId;
        this.fatherName = fatherName;
        this.relationship = relationship;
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
        // profileUrl is not taken from the caller and always starts empty
        this.profileUrl = "";
    }

    /**
     * Field declarations follow the constructor's parameter order, with profileUrl last. That
     * order sets each field's weight in hashCode and its position in toString.
     */
    public final String id;
    public final String patientId;
    public final String fatherName;
    public final String relationship;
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
    public final String profileUrl;

    /**
     * Equality requires all seventeen fields to match under Objects.equals, where null matches
     * only null. The check stops at the first field that differs.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Returns false for null or any non-UpdateUserInputData argument. Because the class is
        // final, no subclass instance can get past this line.
        if (!(other instanceof UpdateUserInputData)) return false;
        UpdateUserInputData updateUserInputData = (UpdateUserInputData)other;
        if (!Objects.equals(this.id, updateUserInputData.id)) return false;
        if (!Objects.equals(this.patientId, updateUserInputData.patientId)) return false;
        if (!Objects.equals(this.fatherName, updateUserInputData.fatherName)) return false;
        if (!Objects.equals(this.relationship, updateUserInputData.relationship)) return false;
        if (!Objects.equals(this.dob, updateUserInputData.dob)) return false;
        if (!Objects.equals(this.idType, updateUserInputData.idType)) return false;
        if (!Objects.equals(this.idNumber, updateUserInputData.idNumber)) return false;
        if (!Objects.equals(this.gender, updateUserInputData.gender)) return false;
        if (!Objects.equals(this.nationality, updateUserInputData.nationality)) return false;
        if (!Objects.equals(this.country, updateUserInputData.country)) return false;
        if (!Objects.equals(this.state, updateUserInputData.state)) return false;
        if (!Objects.equals(this.city, updateUserInputData.city)) return false;
        if (!Objects.equals(this.township, updateUserInputData.township)) return false;
        if (!Objects.equals(this.address, updateUserInputData.address)) return false;
        if (!Objects.equals(this.emergencyContactPerson, updateUserInputData.emergencyContactPerson)) return false;
        if (!Objects.equals(this.emergencyContactNumber, updateUserInputData.emergencyContactNumber)) return false;
        // Every instance gets the same profileUrl from the constructor. This last check therefore
        // never separates two constructed instances; only the sixteen fields above can make them
        // unequal.
        return Objects.equals(this.profileUrl, updateUserInputData.profileUrl);
    }

    public final int hashCode() {
        // Each field's own hashCode is called, so a null in any of the sixteen caller-supplied
        // fields throws NullPointerException here, although equals accepts it. profileUrl adds the
        // same amount to every hash.
        int n = this.id.hashCode();
        n = n * 31 + this.patientId.hashCode();
        n = n * 31 + this.fatherName.hashCode();
        n = n * 31 + this.relationship.hashCode();
        n = n * 31 + this.dob.hashCode();
        n = n * 31 + this.idType.hashCode();
        n = n * 31 + this.idNumber.hashCode();
        n = n * 31 + this.gender.hashCode();
        n = n * 31 + this.nationality.hashCode();
        n = n * 31 + this.country.hashCode();
        n = n * 31 + this.state.hashCode();
        n = n * 31 + this.city.hashCode();
        n = n * 31 + this.township.hashCode();
        n = n * 31 + this.address.hashCode();
        n = n * 31 + this.emergencyContactPerson.hashCode();
        n = n * 31 + this.emergencyContactNumber.hashCode();
        return n * 31 + this.profileUrl.hashCode();
    }

    public final String toString() {
        return "UpdateUserInputData(id=" + this.id + ", patientId=" + this.patientId + ", fatherName=" + this.fatherName + ", relationship=" + this.relationship + ", dob=" + this.dob + ", idType=" + this.idType + ", idNumber=" + this.idNumber + ", gender=" + this.gender + ", nationality=" + this.nationality + ", country=" + this.country + ", state=" + this.state + ", city=" + this.city + ", township=" + this.township + ", address=" + this.address + ", emergencyContactPerson=" + this.emergencyContactPerson + ", emergencyContactNumber=" + this.emergencyContactNumber + ", profileUrl=" + this.profileUrl + ')';
    }
}
