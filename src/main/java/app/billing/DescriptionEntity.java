/*
 * Holds one described result record of 24 optional fields, 18 Strings and 6 Long identifiers, any
 * of which may be null. The constructor, equals, hashCode and toString all walk the fields in the
 * same order, starting with title, which differs from the field declaration order. Every method
 * handles null fields, so an instance built from a sparse payload can still be compared, hashed
 * and printed without exceptions.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are final and assigned only in the constructor, so equality and the hash stay fixed once
 * the instance is built.
 */
public final class DescriptionEntity {
    public final String abnormalValue;
    public final String comments;
    public final String criticalValue;
    /**
     * A null identifier and a value of 0 hash the same, since both add 0, but equals still tells
     * them apart.
     */
    public final Long diagSampleId;
    public final String documentName;
    public final String encodedDate;
    public final String errorMessage;
    public final Long fieldId;
    public final String fieldName;
    public final Long labNo;
    public final String methodName;
    /**
     * orderDate and encodedDate are held as plain Strings, so equality compares the text exactly,
     * and two spellings of the same date count as different.
     */
    public final String orderDate;
    public final String provider;
    public final String result;
    public final Long resultId;
    public final Long serviceId;
    public final String serviceName;
    public final String serviceRemarks;
    public final String source;
    public final String statusCode;
    public final String statusColor;
    public final Long statusId;
    public final String title;
    public final String unitName;

    /**
     * There are twenty-four positional parameters, with runs of same-typed Strings and Longs, so
     * the compiler cannot catch two swapped neighbours. Callers must follow this exact order, with
     * title first and unitName last.
     */
    public DescriptionEntity(String title, String abnormalValue, String comments, String criticalValue, Long diagSampleId, String documentName, String encodedDate, String errorMessage, Long fieldId, String fieldName, Long labNo, String methodName, String orderDate, String provider, String result, Long resultId, Long serviceId, String serviceName, String serviceRemarks, String source, String statusCode, String statusColor, Long statusId, String unitName) {
        this.title = title;
        this.abnormalValue = abnormalValue;
        this.comments = comments;
        this.criticalValue = criticalValue;
        this.diagSampleId = diagSampleId;
        this.documentName = documentName;
        this.encodedDate = encodedDate;
        this.errorMessage = errorMessage;
        this.fieldId = fieldId;
        this.fieldName = fieldName;
        this.labNo = labNo;
        this.methodName = methodName;
        this.orderDate = orderDate;
        this.provider = provider;
        this.result = result;
        this.resultId = resultId;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceRemarks = serviceRemarks;
        this.source = source;
        this.statusCode = statusCode;
        this.statusColor = statusColor;
        this.statusId = statusId;
        this.unitName = unitName;
    }

    @Override
    public final int hashCode() {
        // Each field adds its own hash, or 0 when null, and the sum is multiplied by 31 before the
        // next field. With statusId set to 1L and every other field null, the hash stays 0 until
        // the statusId line gives (0 + 1) * 31 = 31; the null unitName adds nothing, so the result
        // is 31.
        int hash = (this.title == null ? 0 : this.title.hashCode()) * 31;
        hash = (hash + (this.abnormalValue == null ? 0 : this.abnormalValue.hashCode())) * 31;
        hash = (hash + (this.comments == null ? 0 : this.comments.hashCode())) * 31;
        hash = (hash + (this.criticalValue == null ? 0 : this.criticalValue.hashCode())) * 31;
        hash = (hash + (this.diagSampleId == null ? 0 : this.diagSampleId.hashCode())) * 31;
        hash = (hash + (this.documentName == null ? 0 : this.documentName.hashCode())) * 31;
        hash = (hash + (this.encodedDate == null ? 0 : this.encodedDate.hashCode())) * 31;
        hash = (hash + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
        hash = (hash + (this.fieldId == null ? 0 : this.fieldId.hashCode())) * 31;
        hash = (hash + (this.fieldName == null ? 0 : this.fieldName.hashCode())) * 31;
        // Long.hashCode folds the value into an int by xoring its high and low 32 bits, so small
        // non-negative ids hash to themselves.
        hash = (hash + (this.labNo == null ? 0 : this.labNo.hashCode())) * 31;
        hash = (hash + (this.methodName == null ? 0 : this.methodName.hashCode())) * 31;
        hash = (hash + (this.orderDate == null ? 0 : this.orderDate.hashCode())) * 31;
        hash = (hash + (this.provider == null ? 0 : this.provider.hashCode())) * 31;
        hash = (hash + (this.result == null ? 0 : this.result.hashCode())) * 31;
        hash = (hash + (this.resultId == null ? 0 : this.resultId.hashCode())) * 31;
        hash = (hash + (this.serviceId == null ? 0 : this.serviceId.hashCode())) * 31;
        hash = (hash + (this.serviceName == null ? 0 : this.serviceName.hashCode())) * 31;
        hash = (hash + (this.serviceRemarks == null ? 0 : this.serviceRemarks.hashCode())) * 31;
        hash = (hash + (this.source == null ? 0 : this.source.hashCode())) * 31;
        hash = (hash + (this.statusCode == null ? 0 : this.statusCode.hashCode())) * 31;
        hash = (hash + (this.statusColor == null ? 0 : this.statusColor.hashCode())) * 31;
        hash = (hash + (this.statusId == null ? 0 : this.statusId.hashCode())) * 31;
        // int multiplication wraps silently on overflow, so large intermediate values never throw.
        return hash + (this.unitName != null ? this.unitName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field as name=value in constructor order inside DescriptionEntity(...).
        // Null fields appear as null, so even a mostly empty record lists all 24 names.
        sb.append("DescriptionEntity(title=");
        sb.append(this.title);
        sb.append(", abnormalValue=");
        sb.append(this.abnormalValue);
        sb.append(", comments=");
        sb.append(this.comments);
        sb.append(", criticalValue=");
        sb.append(this.criticalValue);
        sb.append(", diagSampleId=");
        sb.append(this.diagSampleId);
        sb.append(", documentName=");
        sb.append(this.documentName);
        sb.append(", encodedDate=");
        sb.append(this.encodedDate);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", fieldId=");
        sb.append(this.fieldId);
        sb.append(", fieldName=");
        sb.append(this.fieldName);
        sb.append(", labNo=");
        sb.append(this.labNo);
        sb.append(", methodName=");
        sb.append(this.methodName);
        sb.append(", orderDate=");
        sb.append(this.orderDate);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(", resultId=");
        sb.append(this.resultId);
        sb.append(", serviceId=");
        sb.append(this.serviceId);
        sb.append(", serviceName=");
        sb.append(this.serviceName);
        sb.append(", serviceRemarks=");
        sb.append(this.serviceRemarks);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", statusCode=");
        sb.append(this.statusCode);
        sb.append(", statusColor=");
        sb.append(this.statusColor);
        sb.append(", statusId=");
        sb.append(this.statusId);
        sb.append(", unitName=");
        sb.append(this.unitName);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns true before any field is read.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof DescriptionEntity)) {
            return false;
        }
        DescriptionEntity descriptionEntity = (DescriptionEntity) other;
        // Each check uses Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
        // equals, and returns false at the first field that differs. The order of the checks
        // affects only how soon a mismatch is found, not the result.
        if (!Intrinsics.areEqual(this.title, descriptionEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abnormalValue, descriptionEntity.abnormalValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comments, descriptionEntity.comments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.criticalValue, descriptionEntity.criticalValue)) {
            return false;
        }
        // Long values are compared with equals, not ==, so two separately boxed ids with the same
        // number still match, even outside the small range Long caches.
        if (!Intrinsics.areEqual(this.diagSampleId, descriptionEntity.diagSampleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentName, descriptionEntity.documentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encodedDate, descriptionEntity.encodedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, descriptionEntity.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldId, descriptionEntity.fieldId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldName, descriptionEntity.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labNo, descriptionEntity.labNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methodName, descriptionEntity.methodName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderDate, descriptionEntity.orderDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, descriptionEntity.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, descriptionEntity.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultId, descriptionEntity.resultId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceId, descriptionEntity.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceName, descriptionEntity.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceRemarks, descriptionEntity.serviceRemarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, descriptionEntity.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode, descriptionEntity.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusColor, descriptionEntity.statusColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusId, descriptionEntity.statusId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitName, descriptionEntity.unitName)) {
            return false;
        }
        // Reaching here means all 24 fields matched, the same set hashCode covers, so equal
        // instances always hash alike.
        return true;
    }
}
