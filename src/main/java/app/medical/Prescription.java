package app.medical;

import no.e_2;
import util.ObjectUtils;

/**
 * One prescribed item. Every field is a String, including itemId, duration and both dates, so "7"
 * and "07" make different prescriptions.
 */
public final class Prescription {
    public final String duration;
    public final String genericName;
    public final String indentBy;
    public final String indentDate;
    public final String indentNo;
    public final String indentType;
    public final String itemId;
    public final String itemName;
    public final String prescriptionDetails;
    public final String startDate;

    /**
     * All ten arguments go through e_2.f with their names before any field is assigned.
     */
    public Prescription(String duration, String genericName, String indentBy, String indentDate, String indentNo, String indentType, String itemId, String itemName, String prescriptionDetails, String startDate) {
        e_2.f(duration, "duration");
        e_2.f(genericName, "genericName");
        e_2.f(indentBy, "indentBy");
        e_2.f(indentDate, "indentDate");
        e_2.f(indentNo, "indentNo");
        e_2.f(indentType, "indentType");
        e_2.f(itemId, "itemId");
        e_2.f(itemName, "itemName");
        e_2.f(prescriptionDetails, "prescriptionDetails");
        e_2.f(startDate, "startDate");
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
        // Returns true only when all ten fields match through e_2.a. The && chain stops at the
        // first mismatch.
        if (e_2.a(this.duration, prescription.duration) && e_2.a(this.genericName, prescription.genericName) && e_2.a(this.indentBy, prescription.indentBy) && e_2.a(this.indentDate, prescription.indentDate) && e_2.a(this.indentNo, prescription.indentNo) && e_2.a(this.indentType, prescription.indentType) && e_2.a(this.itemId, prescription.itemId) && e_2.a(this.itemName, prescription.itemName) && e_2.a(this.prescriptionDetails, prescription.prescriptionDetails) && e_2.a(this.startDate, prescription.startDate)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // duration starts the chain, multiplied by 31, and startDate is added last. Both are
        // dereferenced directly, so neither may be null when hashing.
        return this.startDate.hashCode() + ObjectUtils.hashString(this.prescriptionDetails, ObjectUtils.hashString(this.itemName, ObjectUtils.hashString(this.itemId, ObjectUtils.hashString(this.indentType, ObjectUtils.hashString(this.indentNo, ObjectUtils.hashString(this.indentDate, ObjectUtils.hashString(this.indentBy, ObjectUtils.hashString(this.genericName, this.duration.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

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
        return ObjectUtils.appendStringAndChar(sb, this.startDate, ')');
    }
}
