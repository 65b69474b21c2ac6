/*
 * Carries twenty-three registration values, all Strings and all required to be non-null, as an
 * immutable value object. The constructor checks every argument before it assigns any field. That
 * is what lets hashCode call hashCode directly on name and fatherName, and lets toString and
 * equals read fields without guards. equals, hashCode and toString each cover all twenty-three
 * fields in constructor order, so two instances with the same text in every field are
 * interchangeable as map keys or set members.
 */
package app.user;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof check in equals accepts only RegisterEntity itself, which keeps
 * equality symmetric.
 */
public final class RegisterEntity {
    public final String address;

    public final String city;

    public final String contactNumber;

    public final String contactPerson;

    public final String country;

    /**
     * dateOfBirth is free text, not a parsed date. equals compares characters, so "1990-01-02" and
     * "1990-1-2" give unequal objects, and nothing here brings either form into a common shape.
     */
    public final String dateOfBirth;

    public final String email;

    public final String fatherName;

    public final String gender;

    /**
     * hrnId and hrnNo are independent fields with no link enforced here, so changing either one
     * alone makes two objects unequal.
     */
    public final String hrnId;

    public final String hrnNo;

    public final String identityNumber;

    public final String identityType;

    public final String maritalStatus;

    /**
     * The dialing code is held apart from mobileNumber, so a number split differently across the
     * two fields is a different object: code "12" with number "345" does not equal code "1" with
     * number "2345", even though the joined text matches.
     */
    public final String mobileCountryCode;

    public final String mobileNumber;

    public final String name;

    public final String nationality;

    public final String referralCode;

    public final String registerCode;

    public final String state;

    public final String title;

    public final String township;

    @Override
    public final int hashCode() {
        // Read from the inside out: name.hashCode() * 31 is the seed, then email,
        // mobileCountryCode and each later field through referralCode are folded in with 31.
        // fatherName's hash is added at the end, outside the fold. For name "a" the seed is 97 *
        // 31 = 3007. A field added here must also be compared in equals, or two equal objects
        // could get different hashes.
        return this.fatherName.hashCode() + ObjectUtils.hashString(this.referralCode, ObjectUtils.hashString(this.registerCode, ObjectUtils.hashString(this.maritalStatus, ObjectUtils.hashString(this.hrnId, ObjectUtils.hashString(this.hrnNo, ObjectUtils.hashString(this.contactNumber, ObjectUtils.hashString(this.contactPerson, ObjectUtils.hashString(this.address, ObjectUtils.hashString(this.township, ObjectUtils.hashString(this.city, ObjectUtils.hashString(this.state, ObjectUtils.hashString(this.nationality, ObjectUtils.hashString(this.country, ObjectUtils.hashString(this.gender, ObjectUtils.hashString(this.title, ObjectUtils.hashString(this.identityNumber, ObjectUtils.hashString(this.identityType, ObjectUtils.hashString(this.dateOfBirth, ObjectUtils.hashString(this.mobileNumber, ObjectUtils.hashString(this.mobileCountryCode, ObjectUtils.hashString(this.email, this.name.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output starts with name and follows constructor order through fatherName. Each label is
        // a literal that must be renamed together with its field.
        StringBuilder builder = ObjectUtils.newBuilder("RegisterEntity(name=");
        builder.append(this.name);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", mobileCountryCode=");
        builder.append(this.mobileCountryCode);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", dateOfBirth=");
        builder.append(this.dateOfBirth);
        builder.append(", identityType=");
        builder.append(this.identityType);
        builder.append(", identityNumber=");
        builder.append(this.identityNumber);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", nationality=");
        builder.append(this.nationality);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", township=");
        builder.append(this.township);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", contactPerson=");
        builder.append(this.contactPerson);
        builder.append(", contactNumber=");
        builder.append(this.contactNumber);
        builder.append(", hrnNo=");
        builder.append(this.hrnNo);
        builder.append(", hrnId=");
        builder.append(this.hrnId);
        builder.append(", maritalStatus=");
        builder.append(this.maritalStatus);
        builder.append(", registerCode=");
        builder.append(this.registerCode);
        builder.append(", referralCode=");
        builder.append(this.referralCode);
        builder.append(", fatherName=");
        // fatherName and ')' go through appendClosing together, so this must stay the final
        // append.
        return ObjectUtils.appendClosing(builder, this.fatherName, ')');
    }

    public RegisterEntity(String name, String email, String mobileCountryCode, String mobileNumber, String dateOfBirth, String identityType, String identityNumber, String title, String gender, String country, String nationality, String state, String city, String township, String address, String contactPerson, String contactNumber, String hrnNo, String hrnId, String maritalStatus, String registerCode, String referralCode, String fatherName) {
        // All twenty-three Intrinsics.checkNotNullParameter calls run before the first assignment. A new field needs its own
        // call in this block, named as its parameter.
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
        // Assignments follow parameter order. Because the fields are final and set once here, the
        // null checks above hold for the object's lifetime.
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
    public final boolean equals(Object object) {
        // A same-reference call returns at once, skipping twenty-three string comparisons.
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching a field.
        if (!(object instanceof RegisterEntity)) {
            return false;
        }
        RegisterEntity registerEntity = (RegisterEntity) object;
        // Fields are compared in constructor order and the first mismatch returns. On non-null
        // Strings, areEqual calls String.equals, so the test is case-sensitive: city "Main" and
        // city "main" make unequal objects.
        if (!Intrinsics.areEqual(this.name, registerEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, registerEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileCountryCode, registerEntity.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNumber, registerEntity.mobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, registerEntity.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityType, registerEntity.identityType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityNumber, registerEntity.identityNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, registerEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, registerEntity.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, registerEntity.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, registerEntity.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, registerEntity.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, registerEntity.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.township, registerEntity.township)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, registerEntity.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactPerson, registerEntity.contactPerson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactNumber, registerEntity.contactNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrnNo, registerEntity.hrnNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrnId, registerEntity.hrnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maritalStatus, registerEntity.maritalStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerCode, registerEntity.registerCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referralCode, registerEntity.referralCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fatherName, registerEntity.fatherName)) {
            return false;
        }
        // Reached only when all twenty-three fields matched.
        return true;
    }
}
