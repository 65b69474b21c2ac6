/*
 * Holds one family member record as 35 public final fields that the constructor sets once: 30
 * strings, two longs and three booleans. equals, hashCode and toString each walk the fields in the
 * constructor's parameter order. That gives the class value semantics: two instances with the same
 * contents compare equal and hash alike. Nothing validates the inputs. A null string is accepted
 * by equals and toString but makes hashCode throw.
 */
package data.family;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyMemberDbEntity {
    /**
     * Fields are declared in alphabetical order, which differs from the constructor's parameter
     * order. toString, hashCode and equals follow the constructor order, so a new field must be
     * added by hand to the constructor and to all three methods.
     */
    public final boolean active;
    public final String address;
    public final String birthCertificate;
    public final String city;
    public final String contactNumber;
    public final String contactPerson;
    public final String country;
    /**
     * deletable, active and isOwner are primitive booleans, so they cannot be null and are
     * compared with ==.
     */
    public final boolean deletable;
    public final String dob;
    public final String familyPhoto;
    public final String fatherName;
    public final String gender;
    public final String hospitalName;
    public final String hri;
    public final String hrn;
    public final String id;
    public final String idNumber;
    public final String idType;
    public final boolean isOwner;
    public final String mobileCode;
    public final String mobileNumber;
    public final String name;
    public final String nationality;
    /**
     * patientId and userId are primitive longs, so unlike the string fields they can never be
     * null.
     */
    public final long patientId;
    public final String profileUrl;
    public final String rejectReason;
    public final String relationship;
    public final String state;
    public final String status;
    public final String title;
    public final String titleFatherName;
    public final String titleName;
    public final String township;
    public final String type;
    public final long userId;

    /**
     * Builds "FamilyMemberDbEntity(id=…, userId=…, …, mobileNumber=…)" in constructor order.
     * StringBuilder.append prints a null string field as the text null, so this method never fails
     * on nulls.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FamilyMemberDbEntity(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", hri=");
        sb.append(this.hri);
        sb.append(", profileUrl=");
        sb.append(this.profileUrl);
        sb.append(", hrn=");
        sb.append(this.hrn);
        sb.append(", hospitalName=");
        sb.append(this.hospitalName);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", dob=");
        sb.append(this.dob);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", relationship=");
        sb.append(this.relationship);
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
        sb.append(", contactNumber=");
        sb.append(this.contactNumber);
        sb.append(", contactPerson=");
        sb.append(this.contactPerson);
        sb.append(", mobileCode=");
        sb.append(this.mobileCode);
        sb.append(", mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Folds all 35 fields with the multiplier 31. Each step adds one field's hash and then
     * multiplies by 31, so id ends up weighted by 31 to the 34th power. The int arithmetic
     * overflows and wraps silently, which changes the number but not the contract with equals.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // Calls hashCode directly on every string field, so a null in any of the 30 strings throws
        // NullPointerException here even though equals and toString accept it.
        int result = this.id.hashCode() * 31;
        // Long.hashCode XORs the high and low 32 bits. A userId of 5 contributes 5, and a userId
        // of 2 to the 32nd power contributes 1.
        result = (result + Long.hashCode(this.userId)) * 31;
        result = (result + Long.hashCode(this.patientId)) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.hri.hashCode()) * 31;
        result = (result + this.profileUrl.hashCode()) * 31;
        result = (result + this.hrn.hashCode()) * 31;
        result = (result + this.hospitalName.hashCode()) * 31;
        result = (result + this.gender.hashCode()) * 31;
        result = (result + this.dob.hashCode()) * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.type.hashCode()) * 31;
        result = (result + this.status.hashCode()) * 31;
        result = (result + this.relationship.hashCode()) * 31;
        // A true flag adds 1 and a false flag adds 0 before the multiply, so flipping deletable
        // from false to true raises the running sum by 1 at this step.
        result = (result + (this.deletable ? 1 : 0)) * 31;
        result = (result + (this.active ? 1 : 0)) * 31;
        result = (result + (this.isOwner ? 1 : 0)) * 31;
        result = (result + this.rejectReason.hashCode()) * 31;
        result = (result + this.titleName.hashCode()) * 31;
        result = (result + this.titleFatherName.hashCode()) * 31;
        result = (result + this.fatherName.hashCode()) * 31;
        result = (result + this.nationality.hashCode()) * 31;
        result = (result + this.idType.hashCode()) * 31;
        result = (result + this.idNumber.hashCode()) * 31;
        result = (result + this.country.hashCode()) * 31;
        result = (result + this.state.hashCode()) * 31;
        result = (result + this.city.hashCode()) * 31;
        result = (result + this.township.hashCode()) * 31;
        result = (result + this.address.hashCode()) * 31;
        result = (result + this.familyPhoto.hashCode()) * 31;
        result = (result + this.birthCertificate.hashCode()) * 31;
        result = (result + this.contactNumber.hashCode()) * 31;
        result = (result + this.contactPerson.hashCode()) * 31;
        result = (result + this.mobileCode.hashCode()) * 31;
        // mobileNumber is added last with no trailing multiply, so its hash counts with weight 1.
        return result + this.mobileNumber.hashCode();
    }

    /**
     * The same instance returns true at once, and anything that is not a FamilyMemberDbEntity,
     * null included, returns false. Because the class is final, instanceof admits exactly this
     * class, which keeps equals symmetric.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FamilyMemberDbEntity)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal.
            // The method compares exactly the fields hashCode uses, so equal entities yield equal
            // hash codes whenever hashCode does not throw.
            FamilyMemberDbEntity familyMemberDbEntity = (FamilyMemberDbEntity) obj;
            // String fields go through Intrinsics.areEqual, while longs and booleans use ==. The first mismatch
            // stops the comparison.
            if (Intrinsics.areEqual(this.id, familyMemberDbEntity.id) && this.userId == familyMemberDbEntity.userId && this.patientId == familyMemberDbEntity.patientId && Intrinsics.areEqual(this.name, familyMemberDbEntity.name) && Intrinsics.areEqual(this.hri, familyMemberDbEntity.hri) && Intrinsics.areEqual(this.profileUrl, familyMemberDbEntity.profileUrl) && Intrinsics.areEqual(this.hrn, familyMemberDbEntity.hrn) && Intrinsics.areEqual(this.hospitalName, familyMemberDbEntity.hospitalName) && Intrinsics.areEqual(this.gender, familyMemberDbEntity.gender) && Intrinsics.areEqual(this.dob, familyMemberDbEntity.dob) && Intrinsics.areEqual(this.title, familyMemberDbEntity.title) && Intrinsics.areEqual(this.type, familyMemberDbEntity.type) && Intrinsics.areEqual(this.status, familyMemberDbEntity.status) && Intrinsics.areEqual(this.relationship, familyMemberDbEntity.relationship)
                    && this.deletable == familyMemberDbEntity.deletable && this.active == familyMemberDbEntity.active && this.isOwner == familyMemberDbEntity.isOwner
                    && Intrinsics.areEqual(this.rejectReason, familyMemberDbEntity.rejectReason) && Intrinsics.areEqual(this.titleName, familyMemberDbEntity.titleName) && Intrinsics.areEqual(this.titleFatherName, familyMemberDbEntity.titleFatherName) && Intrinsics.areEqual(this.fatherName, familyMemberDbEntity.fatherName) && Intrinsics.areEqual(this.nationality, familyMemberDbEntity.nationality) && Intrinsics.areEqual(this.idType, familyMemberDbEntity.idType) && Intrinsics.areEqual(this.idNumber, familyMemberDbEntity.idNumber) && Intrinsics.areEqual(this.country, familyMemberDbEntity.country) && Intrinsics.areEqual(this.state, familyMemberDbEntity.state) && Intrinsics.areEqual(this.city, familyMemberDbEntity.city) && Intrinsics.areEqual(this.township, familyMemberDbEntity.township) && Intrinsics.areEqual(this.address, familyMemberDbEntity.address) && Intrinsics.areEqual(this.familyPhoto, familyMemberDbEntity.familyPhoto) && Intrinsics.areEqual(this.birthCertificate, familyMemberDbEntity.birthCertificate) && Intrinsics.areEqual(this.contactNumber, familyMemberDbEntity.contactNumber) && Intrinsics.areEqual(this.contactPerson, familyMemberDbEntity.contactPerson) && Intrinsics.areEqual(this.mobileCode, familyMemberDbEntity.mobileCode) && Intrinsics.areEqual(this.mobileNumber, familyMemberDbEntity.mobileNumber)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Stores each argument as given, with no null or format checks. The 35 parameters are
     * positional and most are adjacent Strings, so swapping two, such as name and hri, still
     * compiles but puts the values in the wrong fields. Callers must keep this exact order.
     */
    public FamilyMemberDbEntity(String id, long userId, long patientId, String name, String hri, String profileUrl, String hrn, String hospitalName, String gender, String dob, String title, String type, String status, String relationship, boolean deletable, boolean active, boolean isOwner, String rejectReason, String titleName, String titleFatherName, String fatherName, String nationality, String idType, String idNumber, String country, String state, String city, String township, String address, String familyPhoto, String birthCertificate, String contactNumber, String contactPerson, String mobileCode, String mobileNumber) {
        this.id = id;
        this.userId = userId;
        this.patientId = patientId;
        this.name = name;
        this.hri = hri;
        this.profileUrl = profileUrl;
        this.hrn = hrn;
        this.hospitalName = hospitalName;
        this.gender = gender;
        this.dob = dob;
        this.title = title;
        this.type = type;
        this.status = status;
        this.relationship = relationship;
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
        this.contactNumber = contactNumber;
        this.contactPerson = contactPerson;
        this.mobileCode = mobileCode;
        this.mobileNumber = mobileNumber;
    }
}
