/*
 * Immutable value with thirty fields, all set at construction: twenty-five non-null strings, two
 * longs and three booleans. equals, hashCode and toString each cover all thirty fields in
 * declaration order, so two instances that differ in any field, including a flag such as active,
 * are unequal. Field order matters to hashCode, where the booleans enter as 1 or 0 between status
 * and rejectReason. Changing the field list means editing the constructor checks, equals, hashCode
 * and toString together.
 */
package app.family.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyMember {
    /**
     * id is a String while userId and patientId are longs; equals and hashCode treat the two kinds
     * differently, using areEqual and hashString for strings and != and BuilderHelpers.hashLong
     * for longs.
     */
    public final String id;
    public final long userId;
    public final long patientId;
    public final String gender;
    public final String dob;
    public final String name;
    public final String relationship;
    public final String profileUrl;
    public final String status;
    /**
     * The three flags are stored exactly as passed; nothing here derives one from another or from
     * status, so any combination, such as isOwner true with deletable true, is accepted.
     */
    public final boolean deletable;
    public final boolean active;
    public final boolean isOwner;
    /**
     * rejectReason is non-null like every String field here, so a caller must pass a string for it
     * in every case.
     */
    public final String rejectReason;
    public final String titleName;
    public final String titleFatherName;
    public final String fatherName;
    public final String nationality;
    public final String idType;
    public final String idNumber;
    public final String country;
    public final String state;
    public final String city;
    public final String township;
    public final String address;
    public final String familyPhoto;
    public final String birthCertificate;
    /**
     * hrn and hri are Strings here, as in AddFamilyMemberData and CheckHrnData, so values move
     * between those classes without conversion.
     */
    public final String hrn;
    public final String hri;
    public final String contactNumber;
    public final String contactPerson;

    public FamilyMember(String id, long userId, long patientId, String gender, String dob, String name, String relationship, String profileUrl, String status, boolean deletable, boolean active, boolean isOwner, String rejectReason, String titleName, String titleFatherName, String fatherName, String nationality, String idType, String idNumber, String country, String state, String city, String township, String address, String familyPhoto, String birthCertificate, String hrn, String hri, String contactNumber, String contactPerson) {
        // Only the twenty-five String parameters go through Intrinsics.checkNotNullParameter. The two longs and three
        // booleans are stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(profileUrl, "profileUrl");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(rejectReason, "rejectReason");
        Intrinsics.checkNotNullParameter(titleName, "titleName");
        Intrinsics.checkNotNullParameter(titleFatherName, "titleFatherName");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(idType, "idType");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(familyPhoto, "familyPhoto");
        Intrinsics.checkNotNullParameter(birthCertificate, "birthCertificate");
        Intrinsics.checkNotNullParameter(hrn, "hrn");
        Intrinsics.checkNotNullParameter(hri, "hri");
        Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
        Intrinsics.checkNotNullParameter(contactPerson, "contactPerson");
        // Stores all thirty values only after every string check has passed; the longs and
        // booleans need no check and are copied in parameter order.
        this.id = id;
        this.userId = userId;
        this.patientId = patientId;
        this.gender = gender;
        this.dob = dob;
        this.name = name;
        this.relationship = relationship;
        this.profileUrl = profileUrl;
        this.status = status;
        this.deletable = deletable;
        this.active = active;
        this.isOwner = isOwner;
        this.rejectReason = rejectReason;
        this.titleName = titleName;
        this.titleFatherName = titleFatherName;
        this.fatherName = fatherName;
        this.nationality = nationality;
        this.idType = idType;
        this.idNumber = idNumber;
        this.country = country;
        this.state = state;
        this.city = city;
        this.township = township;
        this.address = address;
        this.familyPhoto = familyPhoto;
        this.birthCertificate = birthCertificate;
        this.hrn = hrn;
        this.hri = hri;
        this.contactNumber = contactNumber;
        this.contactPerson = contactPerson;
    }

    /**
     * Compares every field in declaration order and returns at the first mismatch. Strings use
     * Intrinsics.areEqual; the longs and booleans use !=.
     */
    public boolean equals(Object other) {
        // A same-reference call returns true before any of the thirty fields is read.
        if (this == other) {
            return true;
        }
        // null and unrelated types fail the instanceof test; the class is final, so only a
        // FamilyMember reaches the cast below.
        if (!(other instanceof FamilyMember)) {
            return false;
        }
        FamilyMember familyMember = (FamilyMember) other;
        if (!Intrinsics.areEqual(this.id, familyMember.id)) {
            return false;
        }
        // userId and patientId are compared right after id, by value, before any further string
        // comparison.
        if (this.userId != familyMember.userId) {
            return false;
        }
        if (this.patientId != familyMember.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, familyMember.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dob, familyMember.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, familyMember.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationship, familyMember.relationship)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileUrl, familyMember.profileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, familyMember.status)) {
            return false;
        }
        // Flags compare by value, so two instances that differ only in deletable, active or
        // isOwner are unequal, and a HashSet holding one will not treat the other as a duplicate.
        if (this.deletable != familyMember.deletable) {
            return false;
        }
        if (this.active != familyMember.active) {
            return false;
        }
        if (this.isOwner != familyMember.isOwner) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectReason, familyMember.rejectReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleName, familyMember.titleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleFatherName, familyMember.titleFatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fatherName, familyMember.fatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, familyMember.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idType, familyMember.idType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, familyMember.idNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, familyMember.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, familyMember.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, familyMember.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.township, familyMember.township)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, familyMember.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyPhoto, familyMember.familyPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthCertificate, familyMember.birthCertificate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrn, familyMember.hrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hri, familyMember.hri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactNumber, familyMember.contactNumber)) {
            return false;
        }
        // The comparison of contactPerson is the final answer, returned without a trailing return
        // true.
        return Intrinsics.areEqual(this.contactPerson, familyMember.contactPerson);
    }

    public int hashCode() {
        // Built inside out: id.hashCode() * 31 is the seed, BuilderHelpers.hashLong folds in
        // userId and then patientId, and ObjectUtils.hashString folds in gender, dob, name,
        // relationship, profileUrl and status, each with 31. With that value as a, the flags enter
        // as (((a + deletable) * 31 + active) * 31 + isOwner) * 31, where true counts 1 and false
        // 0. For a = 0 with deletable true, active false and isOwner true this is ((1 * 31 + 0) *
        // 31 + 1) * 31 = 29822. The result seeds hashString for rejectReason through
        // contactNumber, and contactPerson.hashCode() is added last.
        return this.contactPerson.hashCode() + ObjectUtils.hashString(this.contactNumber, ObjectUtils.hashString(this.hri, ObjectUtils.hashString(this.hrn, ObjectUtils.hashString(this.birthCertificate, ObjectUtils.hashString(this.familyPhoto, ObjectUtils.hashString(this.address, ObjectUtils.hashString(this.township, ObjectUtils.hashString(this.city, ObjectUtils.hashString(this.state, ObjectUtils.hashString(this.country, ObjectUtils.hashString(this.idNumber, ObjectUtils.hashString(this.idType, ObjectUtils.hashString(this.nationality, ObjectUtils.hashString(this.fatherName, ObjectUtils.hashString(this.titleFatherName, ObjectUtils.hashString(this.titleName, ObjectUtils.hashString(this.rejectReason, (((ObjectUtils.hashString(this.status, ObjectUtils.hashString(this.profileUrl, ObjectUtils.hashString(this.relationship, ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.dob, ObjectUtils.hashString(this.gender, BuilderHelpers.hashLong(this.patientId, BuilderHelpers.hashLong(this.userId, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31) + (this.deletable ? 1 : 0)) * 31 + (this.active ? 1 : 0)) * 31 + (this.isOwner ? 1 : 0)) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        // Prints all thirty fields in declaration order, with longs as decimal and flags as true
        // or false. Every value is printed in full, contactNumber and idNumber included, so
        // logging this output records them.
        StringBuilder sb = new StringBuilder("FamilyMember(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", dob=");
        sb.append(this.dob);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", relationship=");
        sb.append(this.relationship);
        sb.append(", profileUrl=");
        sb.append(this.profileUrl);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", deletable=");
        sb.append(this.deletable);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", isOwner=");
        sb.append(this.isOwner);
        sb.append(", rejectReason=");
        sb.append(this.rejectReason);
        sb.append(", titleName=");
        sb.append(this.titleName);
        sb.append(", titleFatherName=");
        sb.append(this.titleFatherName);
        sb.append(", fatherName=");
        sb.append(this.fatherName);
        sb.append(", nationality=");
        sb.append(this.nationality);
        sb.append(", idType=");
        sb.append(this.idType);
        sb.append(", idNumber=");
        sb.append(this.idNumber);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", township=");
        sb.append(this.township);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", familyPhoto=");
        sb.append(this.familyPhoto);
        sb.append(", birthCertificate=");
        sb.append(this.birthCertificate);
        sb.append(", hrn=");
        sb.append(this.hrn);
        sb.append(", hri=");
        sb.append(this.hri);
        sb.append(", contactNumber=");
        sb.append(this.contactNumber);
        sb.append(", contactPerson=");
        // contactPerson and the closing ')' go through ObjectUtils.appendClosing, whose string is
        // returned.
        return ObjectUtils.appendClosing(sb, this.contactPerson, ')');
    }
}
