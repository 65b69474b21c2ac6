/*
 * Records one prescribed item as ten non-null strings: the item id, name and generic name, the
 * indent number, type, date and author, the dosing details, the start date and the duration. Dates
 * and duration stay as unparsed text, so nothing here checks their format. equals and hashCode use
 * all ten fields and toString prints them, each in declaration order, so a new field must be added
 * to all three.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class Prescription {
    public final String duration;
    public final String genericName;
    public final String indentBy;
    public final String indentDate;
    public final String indentNo;
    public final String indentType;
    public final String itemId;
    public final String itemName;
    /**
     * prescriptionDetails is free text, and equals compares it exactly, so any change of wording
     * makes a different prescription.
     */
    public final String prescriptionDetails;
    public final String startDate;

    /**
     * All ten arguments go through Intrinsics.checkNotNullParameter with their names before any field is assigned.
     */
    public Prescription(String duration, String genericName, String indentBy, String indentDate, String indentNo, String indentType, String itemId, String itemName, String prescriptionDetails, String startDate) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(genericName, "genericName");
        Intrinsics.checkNotNullParameter(indentBy, "indentBy");
        Intrinsics.checkNotNullParameter(indentDate, "indentDate");
        Intrinsics.checkNotNullParameter(indentNo, "indentNo");
        Intrinsics.checkNotNullParameter(indentType, "indentType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(prescriptionDetails, "prescriptionDetails");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        this.duration = duration;
        this.genericName = genericName;
        this.indentBy = indentBy;
        this.indentDate = indentDate;
        this.indentNo = indentNo;
        this.indentType = indentType;
        this.itemId = itemId;
        this.itemName = itemName;
        this.prescriptionDetails = prescriptionDetails;
        this.startDate = startDate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Prescription)) {
            return false;
        }
        Prescription prescription = (Prescription) obj;
        // Returns true only when all ten fields match through Intrinsics.areEqual. The && chain stops at the
        // first mismatch.
        if (Intrinsics.areEqual(this.duration, prescription.duration) && Intrinsics.areEqual(this.genericName, prescription.genericName) && Intrinsics.areEqual(this.indentBy, prescription.indentBy) && Intrinsics.areEqual(this.indentDate, prescription.indentDate) && Intrinsics.areEqual(this.indentNo, prescription.indentNo) && Intrinsics.areEqual(this.indentType, prescription.indentType) && Intrinsics.areEqual(this.itemId, prescription.itemId) && Intrinsics.areEqual(this.itemName, prescription.itemName) && Intrinsics.areEqual(this.prescriptionDetails, prescription.prescriptionDetails) && Intrinsics.areEqual(this.startDate, prescription.startDate)) {
            return true;
        }
        return false;
    }

    /**
     * The chain starts from duration.hashCode() times 31. It folds in genericName through
     * prescriptionDetails, one ObjectUtils.hashString call at a time with multiplier 31, and adds
     * the hash of startDate last. Because equal prescriptions have equal fields, they produce the
     * same hash, as hash-based sets and maps require.
     */
    public int hashCode() {
        return this.startDate.hashCode() + ObjectUtils.hashString(this.prescriptionDetails, ObjectUtils.hashString(this.itemName, ObjectUtils.hashString(this.itemId, ObjectUtils.hashString(this.indentType, ObjectUtils.hashString(this.indentNo, ObjectUtils.hashString(this.indentDate, ObjectUtils.hashString(this.indentBy, ObjectUtils.hashString(this.genericName, this.duration.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Writes each field as name=value in declaration order inside Prescription(...). The last
     * value and the closing parenthesis go through ObjectUtils.appendClosing.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Prescription(duration=");
        sb.append(this.duration);
        sb.append(", genericName=");
        sb.append(this.genericName);
        sb.append(", indentBy=");
        sb.append(this.indentBy);
        sb.append(", indentDate=");
        sb.append(this.indentDate);
        sb.append(", indentNo=");
        sb.append(this.indentNo);
        sb.append(", indentType=");
        sb.append(this.indentType);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", itemName=");
        sb.append(this.itemName);
        sb.append(", prescriptionDetails=");
        sb.append(this.prescriptionDetails);
        sb.append(", startDate=");
        return ObjectUtils.appendClosing(sb, this.startDate, ')');
    }
}
