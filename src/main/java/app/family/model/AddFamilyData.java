/*
 * Holds nine non-null strings as one immutable value. The constructor checks each string for null
 * and stores it in a final field. equals, hashCode and toString each read all nine fields in
 * declaration order. Because equals and hashCode cover the same fields, equal instances hash alike
 * and can serve as map keys or set entries. There are no setters, so a changed value means a new
 * instance, and a field added to one of those three methods must be added to the other two.
 */
package app.family.model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddFamilyData {
    public final String patientId;
    public final String parentId;
    public final String titleName;
    public final String name;
    public final String titleFatherName;
    public final String fatherName;
    public final String relationship;
    public final String status;
    public final String id;

    /**
     * Every parameter goes through Intrinsics.checkNotNullParameter with its own name before any field is assigned. A new
     * field should get the same call, placed before the assignments.
     */
    public AddFamilyData(String patientId, String parentId, String titleName, String name, String titleFatherName, String fatherName, String relationship, String status, String id) {
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(titleName, "titleName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(titleFatherName, "titleFatherName");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(id, "id");
        // Assignments come only after all nine checks pass, so no field is written until every
        // argument has been tested; hashCode relies on this when it calls hashCode() on patientId
        // and id without a null test of its own.
        this.patientId = patientId;
        this.parentId = parentId;
        this.titleName = titleName;
        this.name = name;
        this.titleFatherName = titleFatherName;
        this.fatherName = fatherName;
        this.relationship = relationship;
        this.status = status;
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false without
        // reading any field; the class is final, so no subclass instance can pass here.
        if (!(other instanceof AddFamilyData)) {
            return false;
        }
        AddFamilyData addFamilyData = (AddFamilyData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the first
        // field that differs ends the comparison.
        if (!Intrinsics.areEqual(this.patientId, addFamilyData.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentId, addFamilyData.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleName, addFamilyData.titleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, addFamilyData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleFatherName, addFamilyData.titleFatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fatherName, addFamilyData.fatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationship, addFamilyData.relationship)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, addFamilyData.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, addFamilyData.id)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built inside out: patientId.hashCode() * 31 is the seed, seven nested
        // ObjectUtils.hashString calls fold in parentId, titleName, name, titleFatherName,
        // fatherName, relationship and status with 31, and id.hashCode() is added at the outermost
        // level, so all nine fields that equals compares are included.
        return this.id.hashCode() + ObjectUtils.hashString(this.status, ObjectUtils.hashString(this.relationship, ObjectUtils.hashString(this.fatherName, ObjectUtils.hashString(this.titleFatherName, ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.titleName, ObjectUtils.hashString(this.parentId, this.patientId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        // Produces AddFamilyData(patientId=..., parentId=..., ..., id=...) in declaration order;
        // the last value and the closing parenthesis go through ObjectUtils.appendClosing, whose
        // result is returned.
        StringBuilder sb = new StringBuilder("AddFamilyData(patientId=");
        sb.append(this.patientId);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", titleName=");
        sb.append(this.titleName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", titleFatherName=");
        sb.append(this.titleFatherName);
        sb.append(", fatherName=");
        sb.append(this.fatherName);
        sb.append(", relationship=");
        sb.append(this.relationship);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", id=");
        return ObjectUtils.appendClosing(sb, this.id, ')');
    }
}
