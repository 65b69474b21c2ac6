/*
 * Immutable value holder for one investigation row, made of ten boxed Integer or String fields
 * that the constructor sets once. equals, hashCode and toString each read all ten fields in
 * declaration order, so two instances match only when every field matches. Any field may be null,
 * and all three methods handle that. Because they cover the same field list, instances can serve
 * as keys in hash-based collections.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class InvestigationEntity {

    public final Integer accessionNo;
    public final Integer departmentId;
    public final Integer diagSampleId;
    public final String encodedDate;
    public final Integer labNo;
    public final String oPIP;
    public final Integer serviceId;
    public final String serviceName;
    public final Integer stationId;
    public final String status;

    /**
     * Arguments are stored as given, in declaration order; none is checked, so null is accepted
     * for every field.
     */
    public InvestigationEntity(Integer accessionNo, Integer departmentId, Integer diagSampleId, String encodedDate, Integer labNo, String oPIP, Integer serviceId, String serviceName, Integer stationId, String status) {
        this.accessionNo = accessionNo;
        this.departmentId = departmentId;
        this.diagSampleId = diagSampleId;
        this.encodedDate = encodedDate;
        this.labNo = labNo;
        this.oPIP = oPIP;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.stationId = stationId;
        this.status = status;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" rather than being skipped, so the output always lists all
        // ten names.
        return "InvestigationEntity(accessionNo=" + this.accessionNo + ", departmentId=" + this.departmentId + ", diagSampleId=" + this.diagSampleId + ", encodedDate=" + this.encodedDate + ", labNo=" + this.labNo + ", oPIP=" + this.oPIP + ", serviceId=" + this.serviceId + ", serviceName=" + this.serviceName + ", stationId=" + this.stationId + ", status=" + this.status + ')';
    }

    @Override
    public final int hashCode() {
        // Null-safe 31-based hash: a null field adds 0, and each earlier field is multiplied by 31
        // once more, so status has weight 1, stationId 31 and accessionNo 31^9, with int overflow
        // wrapping. Example: if only status is "a", the result is 97; if only stationId is 2, it
        // is 62.
        return ((((((((((((((((((this.accessionNo == null ? 0 : this.accessionNo.hashCode()) * 31) + (this.departmentId == null ? 0 : this.departmentId.hashCode())) * 31) + (this.diagSampleId == null ? 0 : this.diagSampleId.hashCode())) * 31) + (this.encodedDate == null ? 0 : this.encodedDate.hashCode())) * 31) + (this.labNo == null ? 0 : this.labNo.hashCode())) * 31) + (this.oPIP == null ? 0 : this.oPIP.hashCode())) * 31) + (this.serviceId == null ? 0 : this.serviceId.hashCode())) * 31) + (this.serviceName == null ? 0 : this.serviceName.hashCode())) * 31) + (this.stationId == null ? 0 : this.stationId.hashCode())) * 31) + (this.status != null ? this.status.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvestigationEntity)) {
            return false;
        }
        InvestigationEntity investigationEntity = (InvestigationEntity) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, which agrees
        // with hashCode counting a null field as 0.
        return Intrinsics.areEqual(this.accessionNo, investigationEntity.accessionNo) && Intrinsics.areEqual(this.departmentId, investigationEntity.departmentId) && Intrinsics.areEqual(this.diagSampleId, investigationEntity.diagSampleId) && Intrinsics.areEqual(this.encodedDate, investigationEntity.encodedDate) && Intrinsics.areEqual(this.labNo, investigationEntity.labNo) && Intrinsics.areEqual(this.oPIP, investigationEntity.oPIP) && Intrinsics.areEqual(this.serviceId, investigationEntity.serviceId) && Intrinsics.areEqual(this.serviceName, investigationEntity.serviceName) && Intrinsics.areEqual(this.stationId, investigationEntity.stationId) && Intrinsics.areEqual(this.status, investigationEntity.status);
    }
}
