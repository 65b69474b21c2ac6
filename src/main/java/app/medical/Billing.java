/*
 * Immutable value record for one invoice row, linking an invoice (id, number, date, net amount) to
 * an encounter, a facility and a registration. equals, hashCode and toString all cover the same
 * eleven fields in the same order, so two instances built from equal values act as the same key in
 * a map or set. No field is checked for null, and every comparison and hash step below tolerates
 * null strings.
 */
package app.medical;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Billing {
    public final int encounterId;
    public final String encounterNo;
    public final String encounterType;
    public final int facilityId;
    public final String facilityName;
    public final String invoiceDate;
    public final int invoiceId;
    public final String invoiceNo;
    public final double netAmount;
    public final int registrationId;
    public final String registrationNo;

    /**
     * Assigns the arguments straight to the fields with no validation, so null strings and zero or
     * negative ids are kept exactly as passed.
     */
    public Billing(int encounterId, String encounterNo, String encounterType, int facilityId, String facilityName, String invoiceDate, int invoiceId, String invoiceNo, double netAmount, int registrationId, String registrationNo) {
        this.encounterId = encounterId;
        this.encounterNo = encounterNo;
        this.encounterType = encounterType;
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        this.invoiceDate = invoiceDate;
        this.invoiceId = invoiceId;
        this.invoiceNo = invoiceNo;
        this.netAmount = netAmount;
        this.registrationId = registrationId;
        this.registrationNo = registrationNo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also fails for null, so equals(null) returns false without a
        // separate check.
        if (!(obj instanceof Billing)) {
            return false;
        }
        Billing other = (Billing)(obj);
        if (!(encounterId == other.encounterId)) {
            return false;
        }
        // Intrinsics.areEqual is null-aware: two nulls count as equal, and null against a non-null
        // value is unequal; otherwise it defers to String.equals.
        if (!Intrinsics.areEqual(encounterNo, other.encounterNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(encounterType, other.encounterType)) {
            return false;
        }
        if (!(facilityId == other.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(facilityName, other.facilityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(invoiceDate, other.invoiceDate)) {
            return false;
        }
        if (!(invoiceId == other.invoiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(invoiceNo, other.invoiceNo)) {
            return false;
        }
        // Double.compare rather than == makes two NaN amounts equal and keeps 0.0 apart from -0.0,
        // which matches Double.hashCode below so equal objects always hash alike.
        if (Double.compare(netAmount, other.netAmount) != 0) {
            return false;
        }
        if (!(registrationId == other.registrationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(registrationNo, other.registrationNo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in equals order with the 31 multiplier; Objects.hashCode turns a null
        // string into 0, and int overflow simply wraps.
        int result = Integer.hashCode(encounterId);
        result = ((31 * result + Objects.hashCode(encounterNo)));
        result = ((31 * result + Objects.hashCode(encounterType)));
        result = ((31 * result + Integer.hashCode(facilityId)));
        result = ((31 * result + Objects.hashCode(facilityName)));
        result = ((31 * result + Objects.hashCode(invoiceDate)));
        result = ((31 * result + Integer.hashCode(invoiceId)));
        result = ((31 * result + Objects.hashCode(invoiceNo)));
        result = ((31 * result + Double.hashCode(netAmount)));
        result = ((31 * result + Integer.hashCode(registrationId)));
        result = ((31 * result + Objects.hashCode(registrationNo)));
        return result;
    }

    @Override
    public String toString() {
        // Plain strings print as their value, and null strings print as the word null.
        return "Billing(encounterId=" + encounterId + ", encounterNo=" + encounterNo + ", encounterType=" + encounterType + ", facilityId=" + facilityId + ", facilityName=" + facilityName + ", invoiceDate=" + invoiceDate + ", invoiceId=" + invoiceId + ", invoiceNo=" + invoiceNo + ", netAmount=" + netAmount + ", registrationId=" + registrationId + ", registrationNo=" + registrationNo + ')';
    }
}
