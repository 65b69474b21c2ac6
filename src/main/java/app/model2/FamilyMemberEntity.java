/*
 * Holds one family member's record as an immutable set of 35 public final fields: 30 strings, two
 * long ids and three boolean flags. The constructor fills every field once. copyWithFlags rebuilds
 * a record through that same constructor with two flags replaced. equals, hashCode and toString
 * each walk all 35 fields in the constructor's parameter order. Because equals and hashCode cover
 * the same fields, two records that compare equal always hash alike, so they behave as keys in
 * hash-based collections. Nothing is validated, so any string field may hold null.
 */
package app.model2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because the class is final, no subclass can exist, which keeps the instanceof test in equals
 * symmetric.
 */
public final class FamilyMemberEntity {

    /**
     * Field declaration order differs from the constructor's parameter order, so follow the
     * constructor when adding or moving a field; equals, hashCode, toString and copyWithFlags all
     * use that order.
     */
    public final String memberId;
    public final String memberName;
    public final String relationship;
    public final String profileUrl;
    public final String status;
    public final String hrn;
    public final String hri;
    public final String hospitalName;
    public final String gender;
    public final String dob;
    public final String title;
    public final String type;
    public final String contactNumber;
    public final String birthCertificate;
    public final String address;
    public final String idNumber;
    /**
     * userId and patientId are primitive longs, so they can never be null; the constructor's
     * caller must always supply a number.
     */
    public final long userId;
    public final long patientId;

    /**
     * deletable and active are the two values copyWithFlags lets a caller replace, while owner is
     * always carried over from the source record.
     */
    public final boolean deletable;
    public final boolean active;
    public final boolean owner;

    public final String rejectReason;
    public final String titleName;
    public final String titleFatherName;
    public final String fatherName;
    public final String nationality;
    public final String idType;
    public final String country;
    public final String state;
    public final String city;
    public final String township;
    public final String familyPhoto;
    public final String contactPerson;
    public final String mobileCode;
    public final String mobileNumber;

    /**
     * Takes 35 arguments by position and stores them unchanged, with no null or format checks.
     * Many neighbouring parameters are Strings, so two swapped arguments still compile and
     * silently land in the wrong fields. copyWithFlags depends on this exact parameter order.
     */
    public FamilyMemberEntity(String id,
                              long userId,
                              long patientId,
                              String name,
                              String relationship,
                              String profileUrl,
                              String status,
                              String hrn,
                              String hri,
                              String hospitalName,
                              String gender,
                              String dob,
                              String title,
                              String type,
                              boolean deletable,
                              boolean active,
                              boolean owner,
                              String rejectReason,
                              String titleName,
                              String titleFatherName,
                              String fatherName,
                              String nationality,
                              String idType,
                              String idNumber,
                              String country,
                              String state,
                              String city,
                              String township,
                              String address,
                              String familyPhoto,
                              String birthCertificate,
                              String contactNumber,
                              String contactPerson,
                              String mobileCode,
                              String mobileNumber) {

        // The id and name parameters are stored as memberId and memberName; every other parameter
        // goes to the field of the same name.
        this.memberId = id;
        this.memberName = name;
        this.relationship = relationship;
        this.profileUrl = profileUrl;
        this.status = status;
        this.hrn = hrn;
        this.hri = hri;
        this.hospitalName = hospitalName;
        this.gender = gender;
        this.dob = dob;
        this.title = title;
        this.type = type;
        this.contactNumber = contactNumber;
        this.birthCertificate = birthCertificate;
        this.address = address;
        this.idNumber = idNumber;
        this.userId = userId;
        this.patientId = patientId;
        this.deletable = deletable;
        this.active = active;
        this.owner = owner;
        this.rejectReason = rejectReason;
        this.titleName = titleName;
        this.titleFatherName = titleFatherName;
        this.fatherName = fatherName;
        this.nationality = nationality;
        this.idType = idType;
        this.country = country;
        this.state = state;
        this.city = city;
        this.township = township;
        this.familyPhoto = familyPhoto;
        this.contactPerson = contactPerson;
        this.mobileCode = mobileCode;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        // The text starts with GetFamilyMemberEntity and uses the labels id, name and isOwner for
        // memberId, memberName and owner, so searches in logged output must use those labels.
        // String concatenation prints a null field as null rather than throwing.
        return "GetFamilyMemberEntity(id=" + memberId +
                ", userId=" + userId +
                ", patientId=" + patientId +
                ", name=" + memberName +
                ", relationship=" + relationship +
                ", profileUrl=" + profileUrl +
                ", status=" + status +
                ", hrn=" + hrn +
                ", hri=" + hri +
                ", hospitalName=" + hospitalName +
                ", gender=" + gender +
                ", dob=" + dob +
                ", title=" + title +
                ", type=" + type +
                ", deletable=" + deletable +
                ", active=" + active +
                ", isOwner=" + owner +
                ", rejectReason=" + rejectReason +
                ", titleName=" + titleName +
                ", titleFatherName=" + titleFatherName +
                ", fatherName=" + fatherName +
                ", nationality=" + nationality +
                ", idType=" + idType +
                ", idNumber=" + idNumber +
                ", country=" + country +
                ", state=" + state +
                ", city=" + city +
                ", township=" + township +
                ", address=" + address +
                ", familyPhoto=" + familyPhoto +
                ", birthCertificate=" + birthCertificate +
                ", contactNumber=" + contactNumber +
                ", contactPerson=" + contactPerson +
                ", mobileCode=" + mobileCode +
                ", mobileNumber=" + mobileNumber +
                ')';
    }

    @Override
    public int hashCode() {
        // Every String field is hashed through Objects.hashCode, so a null field counts as 0 and
        // hashing does not throw. The long and boolean fields cannot
        // fail.
        int result = Objects.hashCode(memberId);
        // Each step multiplies the running value by 31 before adding the next field, so equal
        // values in different fields still change the hash differently, and int overflow wraps
        // silently. Example: memberId hash 2 and userId 5 give 31*2+5 = 67. Long.hashCode folds
        // the high 32 bits into the low ones: 5 gives 5, and 4294967296 gives 1.
        result = 31 * result + Long.hashCode(userId);
        result = 31 * result + Long.hashCode(patientId);
        result = 31 * result + Objects.hashCode(memberName);
        result = 31 * result + Objects.hashCode(relationship);
        result = 31 * result + Objects.hashCode(profileUrl);
        result = 31 * result + Objects.hashCode(status);
        result = 31 * result + Objects.hashCode(hrn);
        result = 31 * result + Objects.hashCode(hri);
        result = 31 * result + Objects.hashCode(hospitalName);
        result = 31 * result + Objects.hashCode(gender);
        result = 31 * result + Objects.hashCode(dob);
        result = 31 * result + Objects.hashCode(title);
        result = 31 * result + Objects.hashCode(type);
        // A flag adds 1 when true and 0 when false, so flipping active or deletable, as
        // copyWithFlags can, changes the hash.
        result = 31 * result + (deletable ? 1 : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (owner ? 1 : 0);
        result = 31 * result + Objects.hashCode(rejectReason);
        result = 31 * result + Objects.hashCode(titleName);
        result = 31 * result + Objects.hashCode(titleFatherName);
        result = 31 * result + Objects.hashCode(fatherName);
        result = 31 * result + Objects.hashCode(nationality);
        result = 31 * result + Objects.hashCode(idType);
        result = 31 * result + Objects.hashCode(idNumber);
        result = 31 * result + Objects.hashCode(country);
        result = 31 * result + Objects.hashCode(state);
        result = 31 * result + Objects.hashCode(city);
        result = 31 * result + Objects.hashCode(township);
        result = 31 * result + Objects.hashCode(address);
        result = 31 * result + Objects.hashCode(familyPhoto);
        result = 31 * result + Objects.hashCode(birthCertificate);
        result = 31 * result + Objects.hashCode(contactNumber);
        result = 31 * result + Objects.hashCode(contactPerson);
        result = 31 * result + Objects.hashCode(mobileCode);
        result = 31 * result + Objects.hashCode(mobileNumber);
        return result;
    }

    // Copy of the source with the deletable and active flags replaced
    public static FamilyMemberEntity copyWithFlags(
            FamilyMemberEntity source,
            boolean deletable,
            boolean active
    ) {
        // A null source throws NullPointerException at the first field read. The argument list
        // mirrors the constructor's parameter order, so adding a field means updating this call
        // along with equals, hashCode and toString. The copy shares the source's String
        // references, which is harmless because String is immutable.
        return new FamilyMemberEntity(
                source.memberId,
                source.userId,
                source.patientId,
                source.memberName,
                source.relationship,
                source.profileUrl,
                source.status,
                source.hrn,
                source.hri,
                source.hospitalName,
                source.gender,
                source.dob,
                source.title,
                source.type,
                deletable,
                active,
                source.owner,
                source.rejectReason,
                source.titleName,
                source.titleFatherName,
                source.fatherName,
                source.nationality,
                source.idType,
                source.idNumber,
                source.country,
                source.state,
                source.city,
                source.township,
                source.address,
                source.familyPhoto,
                source.birthCertificate,
                source.contactNumber,
                source.contactPerson,
                source.mobileCode,
                source.mobileNumber
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof FamilyMemberEntity)) return false;

        FamilyMemberEntity that = (FamilyMemberEntity) obj;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields compare without throwing. The checks follow the constructor order
        // and stop at the first difference.
        if (!Intrinsics.areEqual(memberId, that.memberId)) return false;
        // The primitive ids and, further down, the flags compare by value with !=.
        if (userId != that.userId) return false;
        if (patientId != that.patientId) return false;
        if (!Intrinsics.areEqual(memberName, that.memberName)) return false;
        if (!Intrinsics.areEqual(relationship, that.relationship)) return false;
        if (!Intrinsics.areEqual(profileUrl, that.profileUrl)) return false;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (!Intrinsics.areEqual(hrn, that.hrn)) return false;
        if (!Intrinsics.areEqual(hri, that.hri)) return false;
        if (!Intrinsics.areEqual(hospitalName, that.hospitalName)) return false;
        if (!Intrinsics.areEqual(gender, that.gender)) return false;
        if (!Intrinsics.areEqual(dob, that.dob)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (deletable != that.deletable) return false;
        if (active != that.active) return false;
        if (owner != that.owner) return false;
        if (!Intrinsics.areEqual(rejectReason, that.rejectReason)) return false;
        if (!Intrinsics.areEqual(titleName, that.titleName)) return false;
        if (!Intrinsics.areEqual(titleFatherName, that.titleFatherName)) return false;
        if (!Intrinsics.areEqual(fatherName, that.fatherName)) return false;
        if (!Intrinsics.areEqual(nationality, that.nationality)) return false;
        if (!Intrinsics.areEqual(idType, that.idType)) return false;
        if (!Intrinsics.areEqual(idNumber, that.idNumber)) return false;
        if (!Intrinsics.areEqual(country, that.country)) return false;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        if (!Intrinsics.areEqual(city, that.city)) return false;
        if (!Intrinsics.areEqual(township, that.township)) return false;
        if (!Intrinsics.areEqual(address, that.address)) return false;
        if (!Intrinsics.areEqual(familyPhoto, that.familyPhoto)) return false;
        if (!Intrinsics.areEqual(birthCertificate, that.birthCertificate)) return false;
        if (!Intrinsics.areEqual(contactNumber, that.contactNumber)) return false;
        if (!Intrinsics.areEqual(contactPerson, that.contactPerson)) return false;
        if (!Intrinsics.areEqual(mobileCode, that.mobileCode)) return false;
        if (!Intrinsics.areEqual(mobileNumber, that.mobileNumber)) return false;

        return true;
    }
}
