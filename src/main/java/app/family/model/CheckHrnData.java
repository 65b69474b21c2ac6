/*
 * Immutable value of fourteen non-null strings and two long numbers, with equals, hashCode and
 * toString written out over all sixteen fields. The constructor rejects a null string before
 * storing anything, while the two longs accept any value. equals compares the strings with
 * Intrinsics.areEqual and the longs with !=. hashCode mixes the strings first, then id, then
 * patientId. This matches the declaration order that equals and toString also follow.
 */
package app.family.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CheckHrnData {
    public final String dob;
    public final String gender;
    public final String hrn;
    public final String hri;
    public final String idType;
    public final String nrcNo;
    public final String nationality;
    public final String country;
    public final String city;
    public final String township;
    public final String state;
    public final String address;
    public final String name;
    public final String title;
    /**
     * id and patientId are primitive longs: never null, compared with != in equals, and printed as
     * decimal digits in toString.
     */
    public final long id;
    public final long patientId;

    /**
     * Only the String parameters go through Intrinsics.checkNotNullParameter. id and patientId are primitives stored exactly
     * as given, so 0 or a negative value is accepted.
     */
    public CheckHrnData(String dob, String gender, String hrn, String hri, String idType, String nrcNo, String nationality, String country, String city, String township, String state, String address, String name, String title, long id, long patientId) {
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(hrn, "hrn");
        Intrinsics.checkNotNullParameter(hri, "hri");
        Intrinsics.checkNotNullParameter(idType, "idType");
        Intrinsics.checkNotNullParameter(nrcNo, "nrcNo");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        // Assignments follow all fourteen checks, so no null string reaches a field; hashCode
        // calls dob.hashCode() with no null test of its own.
        this.dob = dob;
        this.gender = gender;
        this.hrn = hrn;
        this.hri = hri;
        this.idType = idType;
        this.nrcNo = nrcNo;
        this.nationality = nationality;
        this.country = country;
        this.city = city;
        this.township = township;
        this.state = state;
        this.address = address;
        this.name = name;
        this.title = title;
        this.id = id;
        this.patientId = patientId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // null and other types fail here; the class is final, so only an exact CheckHrnData
        // continues to the field checks.
        if (!(other instanceof CheckHrnData)) {
            return false;
        }
        CheckHrnData checkHrnData = (CheckHrnData) other;
        if (!Intrinsics.areEqual(this.dob, checkHrnData.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, checkHrnData.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hrn, checkHrnData.hrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hri, checkHrnData.hri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idType, checkHrnData.idType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nrcNo, checkHrnData.nrcNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, checkHrnData.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, checkHrnData.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, checkHrnData.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.township, checkHrnData.township)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, checkHrnData.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, checkHrnData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, checkHrnData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, checkHrnData.title)) {
            return false;
        }
        // The two longs are compared last and by value, so objects with identical strings but a
        // different id or patientId are unequal.
        if (this.id != checkHrnData.id) {
            return false;
        }
        return this.patientId == checkHrnData.patientId;
    }

    public int hashCode() {
        // Seeds with dob.hashCode() * 31, folds in gender through title with thirteen
        // ObjectUtils.hashString calls, passes that to BuilderHelpers.hashLong with id, and adds
        // Long.hashCode(patientId), which is (int)(value ^ (value >>> 32)): patientId 7 gives 7,
        // and patientId 4294967296 gives (int)(4294967296 ^ 1) = 1. Every field that equals
        // compares is included, so equal objects get equal hashes.
        return Long.hashCode(this.patientId) + BuilderHelpers.hashLong(this.id, ObjectUtils.hashString(this.title, ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.address, ObjectUtils.hashString(this.state, ObjectUtils.hashString(this.township, ObjectUtils.hashString(this.city, ObjectUtils.hashString(this.country, ObjectUtils.hashString(this.nationality, ObjectUtils.hashString(this.nrcNo, ObjectUtils.hashString(this.idType, ObjectUtils.hashString(this.hri, ObjectUtils.hashString(this.hrn, ObjectUtils.hashString(this.gender, this.dob.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        // The output prefix is the literal "CheckHRNData(", written here rather than taken from
        // the class, and the fields follow as name=value pairs in declaration order.
        StringBuilder sb = new StringBuilder("CheckHRNData(dob=");
        sb.append(this.dob);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", hrn=");
        sb.append(this.hrn);
        sb.append(", hri=");
        sb.append(this.hri);
        sb.append(", idType=");
        sb.append(this.idType);
        sb.append(", nrcNo=");
        sb.append(this.nrcNo);
        sb.append(", nationality=");
        sb.append(this.nationality);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", township=");
        sb.append(this.township);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", id=");
        // id is appended as a decimal long; patientId, the last field, goes with ')' to
        // ObjectUtils.appendClosing, whose returned string is the result.
        sb.append(this.id);
        sb.append(", patientId=");
        return ObjectUtils.appendClosing(sb, this.patientId, ')');
    }
}
