/*
 * Immutable value holder for one family member's display data: 26 String fields that must never be
 * null and 4 boolean flags. The constructor rejects any null String, so equals, hashCode and
 * toString can read every field without null handling. equals and hashCode both walk all 30 fields
 * in constructor order, which keeps them consistent, and toString prints the same fields in that
 * order. copyWithRemovableUiAction builds a new item that differs from its source in that one
 * flag.
 */
package app.family2;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so equals can use instanceof without symmetry problems from subclasses; all fields are
 * public final, so callers read them directly and an instance never changes after construction.
 */
public final class FamilyMemberViewItem {
    /**
     * Fields are declared in a different order from the constructor parameters, equals, hashCode
     * and toString, which all begin with id and place the four booleans after status. Adding a
     * field means updating all five places, and swapping two same-typed constructor arguments
     * still compiles.
     */
    public final boolean active;
    public final String address;
    public final String birthCertificate;
    public final String city;
    public final String contactNumber;
    public final String contactPerson;
    public final String country;
    public final boolean deletable;
    public final String dob;
    public final String familyPhoto;
    public final String fatherName;
    public final String gender;
    public final String hrn;
    public final String hri;
    public final String idNumber;
    public final String idType;
    /**
     * First term of hashCode and the first comparison in equals; like every String field it is
     * guaranteed non-null, which hashCode relies on when it calls id.hashCode() directly.
     */
    public final String id;
    public final boolean isOwner;
    public final String name;
    public final String nationality;
    public final String patientId;
    public final String profileUrl;
    public final String rejectReason;
    public final String relationship;
    /**
     * This is the only flag with its own copy method; it takes part in equals and hashCode, so two
     * items that differ only here are not equal.
     */
    public final boolean removableUiAction;
    public final String state;
    public final String status;
    public final String titleFatherName;
    public final String titleName;
    public final String township;

    // Returns a copy of the item with only removableUiAction replaced.
    public static FamilyMemberViewItem copyWithRemovableUiAction(FamilyMemberViewItem item, boolean removableUiAction) {
        // Every field is read into a local before the new item is built; the String references are
        // reused as they are, and since String is immutable and the fields are final, the two
        // items cannot affect each other through them.
        String id = item.id;
        String dob = item.dob;
        String patientId = item.patientId;
        String gender = item.gender;
        String name = item.name;
        String relationship = item.relationship;
        String profileUrl = item.profileUrl;
        String status = item.status;
        boolean deletable = item.deletable;
        boolean active = item.active;
        boolean isOwner = item.isOwner;
        String rejectReason = item.rejectReason;
        String titleName = item.titleName;
        String titleFatherName = item.titleFatherName;
        String fatherName = item.fatherName;
        String nationality = item.nationality;
        String idType = item.idType;
        String idNumber = item.idNumber;
        String country = item.country;
        String state = item.state;
        String city = item.city;
        String township = item.township;
        String address = item.address;
        String familyPhoto = item.familyPhoto;
        String birthCertificate = item.birthCertificate;
        String hrn = item.hrn;
        String hri = item.hri;
        String contactNumber = item.contactNumber;
        String contactPerson = item.contactPerson;
        // These repeat the constructor's own null checks on the same values; a null read from item
        // would throw here, naming the field, before any object is created.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(gender, "gender");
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
        // Arguments follow the constructor order, not the order of the locals: removableUiAction
        // goes in tenth place, after deletable and before active, replacing item's own value while
        // every other value passes through unchanged.
        return new FamilyMemberViewItem(id, dob, patientId, gender, name, relationship, profileUrl, status, deletable, removableUiAction, active, isOwner, rejectReason, titleName, titleFatherName, fatherName, nationality, idType, idNumber, country, state, city, township, address, familyPhoto, birthCertificate, hrn, hri, contactNumber, contactPerson);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut skips the 30 field comparisons when an item is compared with itself.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof FamilyMemberViewItem)) {
            return false;
        }
        FamilyMemberViewItem familyMemberViewItem = (FamilyMemberViewItem) obj;
        // The chain stops at the first differing field; Strings go through Intrinsics.areEqual,
        // which treats two nulls as equal and otherwise calls equals, and booleans use ==. Because
        // content is compared, two separately built items with the same values are equal.
        return Intrinsics.areEqual(this.id, familyMemberViewItem.id) && Intrinsics.areEqual(this.dob, familyMemberViewItem.dob) && Intrinsics.areEqual(this.patientId, familyMemberViewItem.patientId) && Intrinsics.areEqual(this.gender, familyMemberViewItem.gender) && Intrinsics.areEqual(this.name, familyMemberViewItem.name) && Intrinsics.areEqual(this.relationship, familyMemberViewItem.relationship) && Intrinsics.areEqual(this.profileUrl, familyMemberViewItem.profileUrl) && Intrinsics.areEqual(this.status, familyMemberViewItem.status) && this.deletable == familyMemberViewItem.deletable && this.removableUiAction == familyMemberViewItem.removableUiAction && this.active == familyMemberViewItem.active && this.isOwner == familyMemberViewItem.isOwner && Intrinsics.areEqual(this.rejectReason, familyMemberViewItem.rejectReason) && Intrinsics.areEqual(this.titleName, familyMemberViewItem.titleName) && Intrinsics.areEqual(this.titleFatherName, familyMemberViewItem.titleFatherName) && Intrinsics.areEqual(this.fatherName, familyMemberViewItem.fatherName) && Intrinsics.areEqual(this.nationality, familyMemberViewItem.nationality) && Intrinsics.areEqual(this.idType, familyMemberViewItem.idType) && Intrinsics.areEqual(this.idNumber, familyMemberViewItem.idNumber) && Intrinsics.areEqual(this.country, familyMemberViewItem.country) && Intrinsics.areEqual(this.state, familyMemberViewItem.state) && Intrinsics.areEqual(this.city, familyMemberViewItem.city) && Intrinsics.areEqual(this.township, familyMemberViewItem.township) && Intrinsics.areEqual(this.address, familyMemberViewItem.address) && Intrinsics.areEqual(this.familyPhoto, familyMemberViewItem.familyPhoto) && Intrinsics.areEqual(this.birthCertificate, familyMemberViewItem.birthCertificate) && Intrinsics.areEqual(this.hrn, familyMemberViewItem.hrn) && Intrinsics.areEqual(this.hri, familyMemberViewItem.hri) && Intrinsics.areEqual(this.contactNumber, familyMemberViewItem.contactNumber) && Intrinsics.areEqual(this.contactPerson, familyMemberViewItem.contactPerson);
    }

    @Override
    public final int hashCode() {
        // Starts the running hash from id; each later step folds in one more field with multiplier
        // 31, in the same order equals checks them.
        int result = this.id.hashCode() * 31;
        // Each String step hands the field, the running value and the multiplier 31 to
        // ObjectUtils.hashString, whose result becomes the new running value.
        result = ObjectUtils.hashString(this.dob, result, 31);
        result = ObjectUtils.hashString(this.patientId, result, 31);
        result = ObjectUtils.hashString(this.gender, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.relationship, result, 31);
        result = ObjectUtils.hashString(this.profileUrl, result, 31);
        result = ObjectUtils.hashString(this.status, result, 31);
        // A boolean adds 1 or 0 before the multiply: a running value of 62 with deletable true
        // becomes (62 + 1) * 31 = 1953, and with deletable false 62 * 31 = 1922. Int overflow
        // wraps silently.
        result = (result + (this.deletable ? 1 : 0)) * 31;
        result = (result + (this.removableUiAction ? 1 : 0)) * 31;
        result = (result + (this.active ? 1 : 0)) * 31;
        result = (result + (this.isOwner ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.rejectReason, result, 31);
        result = ObjectUtils.hashString(this.titleName, result, 31);
        result = ObjectUtils.hashString(this.titleFatherName, result, 31);
        result = ObjectUtils.hashString(this.fatherName, result, 31);
        result = ObjectUtils.hashString(this.nationality, result, 31);
        result = ObjectUtils.hashString(this.idType, result, 31);
        result = ObjectUtils.hashString(this.idNumber, result, 31);
        result = ObjectUtils.hashString(this.country, result, 31);
        result = ObjectUtils.hashString(this.state, result, 31);
        result = ObjectUtils.hashString(this.city, result, 31);
        result = ObjectUtils.hashString(this.township, result, 31);
        result = ObjectUtils.hashString(this.address, result, 31);
        result = ObjectUtils.hashString(this.familyPhoto, result, 31);
        result = ObjectUtils.hashString(this.birthCertificate, result, 31);
        result = ObjectUtils.hashString(this.hrn, result, 31);
        result = ObjectUtils.hashString(this.hri, result, 31);
        result = ObjectUtils.hashString(this.contactNumber, result, 31);
        // The last field is added without a trailing multiply, ending the sequence;
        // contactPerson.hashCode() can be called directly because the constructor rejects null.
        return this.contactPerson.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces FamilyMemberViewItem(id=..., dob=..., ...) listing all 30 fields in constructor
        // order; the final label, the contactPerson value and the closing parenthesis go to
        // ObjectUtils.appendClosing to finish the text. Every field value, including idNumber and
        // contactNumber, appears in the output.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("FamilyMemberViewItem(id=").append(this.id).append(", dob=").append(this.dob).append(", patientId=")
                .append(this.patientId).append(", gender=").append(this.gender).append(", name=").append(this.name).append(", relationship=").append(this.relationship)
                .append(", profileUrl=").append(this.profileUrl).append(", status=").append(this.status).append(", deletable=").append(this.deletable)
                .append(", removableUiAction=").append(this.removableUiAction).append(", active=").append(this.active).append(", isOwner=").append(this.isOwner)
                .append(", rejectReason=").append(this.rejectReason).append(", titleName=").append(this.titleName).append(", titleFatherName=")
                .append(this.titleFatherName).append(", fatherName=").append(this.fatherName).append(", nationality=").append(this.nationality).append(", idType=")
                .append(this.idType).append(", idNumber=").append(this.idNumber).append(", country=").append(this.country).append(", state=").append(this.state)
                .append(", city=").append(this.city).append(", township=").append(this.township).append(", address=").append(this.address)
                .append(", familyPhoto=").append(this.familyPhoto).append(", birthCertificate=").append(this.birthCertificate).append(", hrn=").append(this.hrn)
                .append(", hri=").append(this.hri).append(", contactNumber=").append(this.contactNumber).append(", contactPerson="), this.contactPerson, ')');
    }

    /**
     * Takes 30 values in a fixed order in which the four booleans sit between status and
     * rejectReason; all 26 String parameters are checked before any field is assigned, so a null
     * argument throws naming that parameter and no object is returned.
     */
    public FamilyMemberViewItem(String id, String dob, String patientId, String gender, String name, String relationship, String profileUrl, String status, boolean deletable, boolean removableUiAction, boolean active, boolean isOwner, String rejectReason, String titleName, String titleFatherName, String fatherName, String nationality, String idType, String idNumber, String country, String state, String city, String township, String address, String familyPhoto, String birthCertificate, String hrn, String hri, String contactNumber, String contactPerson) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(gender, "gender");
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
        // The booleans need no check here, since a primitive cannot be null.
        this.id = id;
        this.dob = dob;
        this.patientId = patientId;
        this.gender = gender;
        this.name = name;
        this.relationship = relationship;
        this.profileUrl = profileUrl;
        this.status = status;
        this.deletable = deletable;
        this.removableUiAction = removableUiAction;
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
}
