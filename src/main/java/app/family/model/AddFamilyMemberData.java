/*
 * Carries twenty-one non-null strings as one immutable value with structural equality. The
 * constructor null-checks them and stores them in final fields; equals compares them pair by pair,
 * hashCode folds them into one int and toString prints them as name=value pairs. All three methods
 * visit the fields in the same declaration order, starting at id and ending at birthCertificate.
 * Every field is a required String, so a caller must supply a string for each one. There is no
 * builder or copy method, so changing one value means calling the constructor again with all
 * twenty-one.
 */
package app.family.model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddFamilyMemberData {
    /**
     * id and patientId are Strings in this class, while CheckHrnData keeps both as longs, so
     * moving values between the two needs a conversion that neither class performs.
     */
    public final String id;
    public final String patientId;
    public final String dob;
    public final String titleName;
    public final String name;
    public final String hrn;
    public final String hri;
    public final String titleFatherName;
    public final String fatherName;
    public final String relationship;
    public final String gender;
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
     * Each parameter passes through Intrinsics.checkNotNullParameter, named after itself and in declaration order, before the
     * first assignment. Adding, removing or renaming a field means updating that call, equals,
     * hashCode and toString together, because nothing ties them to the field list.
     */
    public AddFamilyMemberData(String id, String patientId, String dob, String titleName, String name, String hrn, String hri, String titleFatherName, String fatherName, String relationship, String gender, String nationality, String idType, String idNumber, String country, String state, String city, String township, String address, String familyPhoto, String birthCertificate) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(titleName, "titleName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(hrn, "hrn");
        Intrinsics.checkNotNullParameter(hri, "hri");
        Intrinsics.checkNotNullParameter(titleFatherName, "titleFatherName");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(gender, "gender");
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
        // By this point every argument has passed its check, so each final field below holds a
        // non-null String; hashCode depends on that for id and birthCertificate, on which it calls
        // hashCode() directly.
        this.id = id;
        this.patientId = patientId;
        this.dob = dob;
        this.titleName = titleName;
        this.name = name;
        this.hrn = hrn;
        this.hri = hri;
        this.titleFatherName = titleFatherName;
        this.fatherName = fatherName;
        this.relationship = relationship;
        this.gender = gender;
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
    }

    public boolean equals(Object other) {
        // The same-reference check returns true at once and skips the twenty-one field
        // comparisons.
        if (this == other) {
            return true;
        }
        // Rejects null and any other type; the class is final, so a passing object is exactly this
        // class and equality stays symmetric.
        if (!(other instanceof AddFamilyMemberData)) {
            return false;
        }
        AddFamilyMemberData addFamilyMemberData = (AddFamilyMemberData) other;
        // Each string pair goes through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals; the chain stops at the first differing field, so two members
        // that differ only in birthCertificate cost all twenty-one comparisons.
        if (!Intrinsics.areEqual(this.id, addFamilyMemberData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientId, addFamilyMemberData.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dob, addFamilyMemberData.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleName, addFamilyMemberData.titleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, addFamilyMemberData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrn, addFamilyMemberData.hrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hri, addFamilyMemberData.hri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleFatherName, addFamilyMemberData.titleFatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fatherName, addFamilyMemberData.fatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationship, addFamilyMemberData.relationship)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, addFamilyMemberData.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, addFamilyMemberData.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idType, addFamilyMemberData.idType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, addFamilyMemberData.idNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, addFamilyMemberData.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, addFamilyMemberData.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, addFamilyMemberData.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.township, addFamilyMemberData.township)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, addFamilyMemberData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyPhoto, addFamilyMemberData.familyPhoto)) {
            return false;
        }
        // The last comparison's result is returned directly, which gives the same answer as a
        // final if followed by return true.
        return Intrinsics.areEqual(this.birthCertificate, addFamilyMemberData.birthCertificate);
    }

    public int hashCode() {
        // Starts from id.hashCode() * 31, then nineteen nested ObjectUtils.hashString calls fold
        // in patientId, dob, titleName and so on through familyPhoto, each with 31, and
        // birthCertificate.hashCode() is added at the end. Every field that equals compares
        // appears here, so objects that are equal under equals get the same hash. A field added to
        // hashCode but not to equals would let equal objects hash differently.
        return this.birthCertificate.hashCode() + ObjectUtils.hashString(this.familyPhoto, ObjectUtils.hashString(this.address, ObjectUtils.hashString(this.township, ObjectUtils.hashString(this.city, ObjectUtils.hashString(this.state, ObjectUtils.hashString(this.country, ObjectUtils.hashString(this.idNumber, ObjectUtils.hashString(this.idType, ObjectUtils.hashString(this.nationality, ObjectUtils.hashString(this.gender, ObjectUtils.hashString(this.relationship, ObjectUtils.hashString(this.fatherName, ObjectUtils.hashString(this.titleFatherName, ObjectUtils.hashString(this.hri, ObjectUtils.hashString(this.hrn, ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.titleName, ObjectUtils.hashString(this.dob, ObjectUtils.hashString(this.patientId, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        // Prints every field in declaration order, closing with birthCertificate and ')' through
        // ObjectUtils.appendClosing. Values are printed in full, including idNumber, address and
        // both document fields, so any log that calls this records them.
        StringBuilder sb = new StringBuilder("AddFamilyMemberData(id=");
        sb.append(this.id);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", dob=");
        sb.append(this.dob);
        sb.append(", titleName=");
        sb.append(this.titleName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", hrn=");
        sb.append(this.hrn);
        sb.append(", hri=");
        sb.append(this.hri);
        sb.append(", titleFatherName=");
        sb.append(this.titleFatherName);
        sb.append(", fatherName=");
        sb.append(this.fatherName);
        sb.append(", relationship=");
        sb.append(this.relationship);
        sb.append(", gender=");
        sb.append(this.gender);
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
        return ObjectUtils.appendClosing(sb, this.birthCertificate, ')');
    }
}
