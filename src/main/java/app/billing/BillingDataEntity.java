/*
 * Holds one billing row of eleven optional values and gives it value semantics; every value is a
 * boxed Integer, Double or String that may be null. equals and hashCode cover the same eleven
 * fields in declaration order and both treat null as an ordinary value, so instances built from
 * partial data still compare and hash consistently.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final and set once in the constructor, so equality and the hash stay fixed for
 * the life of an instance.
 */
public final class BillingDataEntity {
    public final Integer encounterId;
    public final String encounterNo;
    public final String encounterType;
    public final Integer facilityId;
    public final String facilityName;
    public final String invoiceDate;
    public final Integer invoiceId;
    public final String invoiceNo;
    public final Double netAmount;
    public final Integer registrationId;
    public final String registrationNo;

    public BillingDataEntity(Integer encounterId, String encounterNo, String encounterType, Integer facilityId, String facilityName, String invoiceDate, Integer invoiceId, String invoiceNo, Double netAmount, Integer registrationId, String registrationNo) {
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
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces BillingDataEntity(encounterId=..., ..., registrationNo=...); null fields print
        // as null, and netAmount prints in Double's own text form, for example 150.0.
        sb.append("BillingDataEntity(encounterId=");
        sb.append(this.encounterId);
        sb.append(", encounterNo=");
        sb.append(this.encounterNo);
        sb.append(", encounterType=");
        sb.append(this.encounterType);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", facilityName=");
        sb.append(this.facilityName);
        sb.append(", invoiceDate=");
        sb.append(this.invoiceDate);
        sb.append(", invoiceId=");
        sb.append(this.invoiceId);
        sb.append(", invoiceNo=");
        sb.append(this.invoiceNo);
        sb.append(", netAmount=");
        sb.append(this.netAmount);
        sb.append(", registrationId=");
        sb.append(this.registrationId);
        sb.append(", registrationNo=");
        sb.append(this.registrationNo);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingDataEntity)) {
            return false;
        }
        BillingDataEntity billingDataEntity = (BillingDataEntity) other;
        // Integer and Double values are compared with equals rather than ==, so two separately
        // boxed 7s match; the first differing field returns false.
        if (!Intrinsics.areEqual(this.encounterId, billingDataEntity.encounterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encounterNo, billingDataEntity.encounterNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encounterType, billingDataEntity.encounterType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityId, billingDataEntity.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityName, billingDataEntity.facilityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceDate, billingDataEntity.invoiceDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceId, billingDataEntity.invoiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceNo, billingDataEntity.invoiceNo)) {
            return false;
        }
        // Double equality follows Double.equals, so NaN matches NaN while 0.0 and -0.0 do not;
        // hashCode uses the same bit-based rule, so the two methods agree.
        if (!Intrinsics.areEqual(this.netAmount, billingDataEntity.netAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationId, billingDataEntity.registrationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationNo, billingDataEntity.registrationNo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0 before the multiply by 31. With only registrationNo set to
        // "A" and every other field null, each step stays 0 and the result is "A".hashCode(),
        // which is 65.
        int hash = (this.encounterId == null ? 0 : this.encounterId.hashCode()) * 31;
        hash = (hash + (this.encounterNo == null ? 0 : this.encounterNo.hashCode())) * 31;
        hash = (hash + (this.encounterType == null ? 0 : this.encounterType.hashCode())) * 31;
        hash = (hash + (this.facilityId == null ? 0 : this.facilityId.hashCode())) * 31;
        hash = (hash + (this.facilityName == null ? 0 : this.facilityName.hashCode())) * 31;
        hash = (hash + (this.invoiceDate == null ? 0 : this.invoiceDate.hashCode())) * 31;
        hash = (hash + (this.invoiceId == null ? 0 : this.invoiceId.hashCode())) * 31;
        hash = (hash + (this.invoiceNo == null ? 0 : this.invoiceNo.hashCode())) * 31;
        hash = (hash + (this.netAmount == null ? 0 : this.netAmount.hashCode())) * 31;
        hash = (hash + (this.registrationId == null ? 0 : this.registrationId.hashCode())) * 31;
        // The last field is added without a trailing multiply, giving the usual 31-based
        // polynomial; int overflow simply wraps.
        return hash + (this.registrationNo != null ? this.registrationNo.hashCode() : 0);
    }
}
