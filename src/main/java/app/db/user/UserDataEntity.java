/*
 * Immutable snapshot of a user account joined with one patient profile: account fields, patient
 * identity and address fields, contact details, two boolean flags and three long ids. The
 * constructor only null-checks and assigns; it derives nothing. equals, hashCode and toString each
 * walk every field in declaration order, one field at a time. Any field added later has to go into
 * the constructor, hashCode, toString and equals together, so that equal instances keep hashing
 * alike.
 */
package app.db.user;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataEntity {
    /**
     * Seeds hashCode and is the first field equals compares.
     */
    public final long userId;

    public final String userTitle;

    public final String name;

    public final String username;

    /**
     * Not null-checked by the constructor, so it may be null; equals still works because
     * Intrinsics.areEqual treats two nulls as equal and null as unequal to any string.
     */
    public final String email;

    public final String mobileCountryCode;

    /**
     * Stored separately from mobileCountryCode; nothing here joins the two.
     */
    public final String mobileNumber;

    public final String status;

    /**
     * Nullable like email; toString prints a null value as the text null.
     */
    public final String maritalStatus;

    public final String userAvatar;
    /**
     * Unlike userId, which seeds the hash with Long.hashCode, this long is folded into the running
     * value mid-chain through BuilderHelpers.hashLong.
     */
    public final long patientId;

    /**
     * Kept as a string; nothing here parses or checks its format.
     */
    public final String dateOfBirth;

    public final String identityType;

    public final String identityNumber;

    public final String patientTitle;

    public final String hospitalRegistrationNumber;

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

    /**
     * May be null, so code reading it from an instance must handle null even though most
     * neighbouring constructor arguments are checked.
     */
    public final String corporateName;

    /**
     * Distinct from userAvatar; both are checked non-null and both take part in equality.
     */
    public final String patientAvatar;
    /**
     * Hashes as 1 when true and 0 when false; see hashCode.
     */
    public final boolean deletable;

    public final String relationship;
    /**
     * Same 0/1 hashing as deletable, placed after relationship.
     */
    public final boolean active;

    public final String hospitalName;
    /**
     * Separate from patientId; the two are compared and hashed independently, so two instances
     * that differ only here are unequal.
     */
    public final long currentPatientId;

    public final String fatherName;

    /**
     * Takes every field positionally in declaration order; with so many adjacent String
     * parameters, a swapped pair still compiles and passes the null checks unnoticed.
     */
    public UserDataEntity(long userId, String userTitle, String name, String username, String email, String mobileCountryCode, String mobileNumber, String status, String maritalStatus, String userAvatar, long patientId, String dateOfBirth, String identityType, String identityNumber, String patientTitle, String hospitalRegistrationNumber, String gender, String country, String nationality, String state, String city, String township, String address, String contactPerson, String contactNumber, String type, String corporateName, String patientAvatar, boolean deletable, String relationship, boolean active, String hospitalName, long currentPatientId, String fatherName) {
        // Every String argument except email, maritalStatus and corporateName goes through Intrinsics.checkNotNullParameter
        // with its own name, and all of these run before any field is assigned.
        Intrinsics.checkNotNullParameter(userTitle, "userTitle");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(mobileCountryCode, "mobileCountryCode");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(identityType, "identityType");
        Intrinsics.checkNotNullParameter(identityNumber, "identityNumber");
        Intrinsics.checkNotNullParameter(patientTitle, "patientTitle");
        Intrinsics.checkNotNullParameter(hospitalRegistrationNumber, "hospitalRegistrationNumber");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(contactPerson, "contactPerson");
        Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(patientAvatar, "patientAvatar");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(hospitalName, "hospitalName");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        // Fields take the arguments unchanged, with no trimming or defaulting.
        this.userId = userId;
        this.userTitle = userTitle;
        this.name = name;
        this.username = username;
        this.email = email;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNumber = mobileNumber;
        this.status = status;
        this.maritalStatus = maritalStatus;
        this.userAvatar = userAvatar;
        this.patientId = patientId;
        this.dateOfBirth = dateOfBirth;
        this.identityType = identityType;
        this.identityNumber = identityNumber;
        this.patientTitle = patientTitle;
        this.hospitalRegistrationNumber = hospitalRegistrationNumber;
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
        this.corporateName = corporateName;
        this.patientAvatar = patientAvatar;
        this.deletable = deletable;
        this.relationship = relationship;
        this.active = active;
        this.hospitalName = hospitalName;
        this.currentPatientId = currentPatientId;
        this.fatherName = fatherName;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(userId) times 31 starts the running value that every later line takes in
        // and passes on.
        int userIdHash = Long.hashCode(userId) * 31;
        int userTitleHash = ObjectUtils.hashString(userTitle, userIdHash, 31);
        int nameHash = ObjectUtils.hashString(name, userTitleHash, 31);
        int usernameHash = ObjectUtils.hashString(username, nameHash, 31);
        // email is nullable, so this step is where a null field can enter the chain; the same
        // holds for maritalStatus and corporateName below.
        int emailHash = ObjectUtils.hashString(email, usernameHash, 31);
        int mobileCountryCodeHash = ObjectUtils.hashString(mobileCountryCode, emailHash, 31);
        int mobileNumberHash = ObjectUtils.hashString(mobileNumber, mobileCountryCodeHash, 31);
        int statusHash = ObjectUtils.hashString(status, mobileNumberHash, 31);
        int maritalStatusHash = ObjectUtils.hashString(maritalStatus, statusHash, 31);
        int userAvatarHash = ObjectUtils.hashString(userAvatar, maritalStatusHash, 31);
        int patientIdHash = BuilderHelpers.hashLong(patientId, userAvatarHash, 31);
        int dateOfBirthHash = ObjectUtils.hashString(dateOfBirth, patientIdHash, 31);
        int identityTypeHash = ObjectUtils.hashString(identityType, dateOfBirthHash, 31);
        int identityNumberHash = ObjectUtils.hashString(identityNumber, identityTypeHash, 31);
        int patientTitleHash = ObjectUtils.hashString(patientTitle, identityNumberHash, 31);
        int hospitalRegistrationNumberHash = ObjectUtils.hashString(hospitalRegistrationNumber, patientTitleHash, 31);
        int genderHash = ObjectUtils.hashString(gender, hospitalRegistrationNumberHash, 31);
        int countryHash = ObjectUtils.hashString(country, genderHash, 31);
        int nationalityHash = ObjectUtils.hashString(nationality, countryHash, 31);
        int stateHash = ObjectUtils.hashString(state, nationalityHash, 31);
        int cityHash = ObjectUtils.hashString(city, stateHash, 31);
        int townshipHash = ObjectUtils.hashString(township, cityHash, 31);
        int addressHash = ObjectUtils.hashString(address, townshipHash, 31);
        int contactPersonHash = ObjectUtils.hashString(contactPerson, addressHash, 31);
        int contactNumberHash = ObjectUtils.hashString(contactNumber, contactPersonHash, 31);
        int typeHash = ObjectUtils.hashString(type, contactNumberHash, 31);
        int corporateNameHash = ObjectUtils.hashString(corporateName, typeHash, 31);
        int patientAvatarHash = ObjectUtils.hashString(patientAvatar, corporateNameHash, 31);
        // deletable becomes 1 or 0; the ternary below maps that bit back to itself.
        int deletableBit = deletable ? 1 : 0;
        // Worked example: with patientAvatarHash 10, true gives (10 + 1) * 31 = 341 and false
        // gives 10 * 31 = 310.
        int deletableHash = (patientAvatarHash + (deletableBit != 0 ? 1 : deletableBit)) * 31;
        int relationshipHash = ObjectUtils.hashString(relationship, deletableHash, 31);
        int activeBit = active ? 1 : 0;
        // Same scheme for active: with relationshipHash 5, true gives 6 * 31 = 186 and false gives
        // 5 * 31 = 155.
        int activeHash = (relationshipHash + (activeBit == 0 ? activeBit : 1)) * 31;
        int hospitalNameHash = ObjectUtils.hashString(hospitalName, activeHash, 31);
        // currentPatientId is folded in with hashLong, like patientId.
        int currentPatientIdHash = BuilderHelpers.hashLong(currentPatientId, hospitalNameHash, 31);
        // fatherName is checked by the constructor, so calling hashCode on it directly cannot
        // throw; its hash is added last, without a final multiply by 31.
        return fatherName.hashCode() + currentPatientIdHash;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; booleans print as true or false,
        // longs in decimal, and a null email, maritalStatus or corporateName as null. fatherName
        // and the closing parenthesis go through ObjectUtils.appendClosing.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("UserDataEntity(userId=").append(userId).append(", userTitle=").append(userTitle).append(", name=")
                .append(name).append(", username=").append(username).append(", email=").append(email).append(", mobileCountryCode=")
                .append(mobileCountryCode).append(", mobileNumber=").append(mobileNumber).append(", status=").append(status).append(", maritalStatus=")
                .append(maritalStatus).append(", userAvatar=").append(userAvatar).append(", patientId=").append(patientId).append(", dateOfBirth=")
                .append(dateOfBirth).append(", identityType=").append(identityType).append(", identityNumber=").append(identityNumber)
                .append(", patientTitle=").append(patientTitle).append(", hospitalRegistrationNumber=").append(hospitalRegistrationNumber)
                .append(", gender=").append(gender).append(", country=").append(country).append(", nationality=").append(nationality)
                .append(", state=").append(state).append(", city=").append(city).append(", township=").append(township)
                .append(", address=").append(address).append(", contactPerson=").append(contactPerson).append(", contactNumber=")
                .append(contactNumber).append(", type=").append(type).append(", corporateName=").append(corporateName).append(", patientAvatar=")
                .append(patientAvatar).append(", deletable=").append(deletable).append(", relationship=").append(relationship).append(", active=")
                .append(active).append(", hospitalName=").append(hospitalName).append(", currentPatientId=").append(currentPatientId)
                .append(", fatherName="), fatherName, ')');
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal without comparing any field.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof UserDataEntity)) {
            return false;
        }
        UserDataEntity other = (UserDataEntity) o;
        // Primitive fields compare with !=, String fields through Intrinsics.areEqual; the first mismatch
        // returns false.
        if (userId != other.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(userTitle, other.userTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, other.username)) {
            return false;
        }
        // Two null emails count as equal; one null and one set do not.
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobileCountryCode, other.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobileNumber, other.mobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(maritalStatus, other.maritalStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(userAvatar, other.userAvatar)) {
            return false;
        }
        if (patientId != other.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(dateOfBirth, other.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(identityType, other.identityType)) {
            return false;
        }
        if (!Intrinsics.areEqual(identityNumber, other.identityNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientTitle, other.patientTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(hospitalRegistrationNumber, other.hospitalRegistrationNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(gender, other.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(nationality, other.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(township, other.township)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactPerson, other.contactPerson)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactNumber, other.contactNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        // corporateName may be null on either side; areEqual handles that without throwing.
        if (!Intrinsics.areEqual(corporateName, other.corporateName)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientAvatar, other.patientAvatar)) {
            return false;
        }
        // deletable and active are compared directly, at the same positions where hashCode mixes
        // in their 0/1 bits.
        if (deletable != other.deletable) {
            return false;
        }
        if (!Intrinsics.areEqual(relationship, other.relationship)) {
            return false;
        }
        if (active != other.active) {
            return false;
        }
        if (!Intrinsics.areEqual(hospitalName, other.hospitalName)) {
            return false;
        }
        // currentPatientId is checked after hospitalName, following hashCode's order, though the
        // order does not change the result.
        if (currentPatientId != other.currentPatientId) {
            return false;
        }
        if (!Intrinsics.areEqual(fatherName, other.fatherName)) {
            return false;
        }
        // Reached only when all fields match, which implies equal hashCode values, since hashCode
        // reads the same fields.
        return true;
    }
}
