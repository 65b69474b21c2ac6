/*
 * Immutable carrier for one investigation result with thirty-two fields. It holds six long ids
 * (sample, field, lab number, result, service and status), eighteen strings such as title, method,
 * provider, result and status code and colour, and eight lists of strings. The lists are kept by
 * reference, so the object stays fixed only as long as the lists passed in do. equals compares all
 * fields, with List.equals comparing lists element by element in order, and hashCode folds the
 * same fields in the same order. Getters expose a subset of the fields; the others are read
 * through the public final fields.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvestigationDetail {
    /**
     * abnormal is a list, while abnormalValue is a single string; both are separate fields and
     * both take part in equality.
     */
    public final List<String> abnormal;
    public final String abnormalValue;
    public final List<String> biologicalRefRange;
    public final List<String> colorCondition;
    /**
     * comment is a list, while comments below is a single string; the two are distinct fields and
     * are easy to confuse when editing.
     */
    public final List<String> comment;
    public final String comments;
    public final List<String> conditions;
    public final String criticalValue;
    public final long diagSampleId;
    public final String documentName;
    public final String encodedDate;
    public final String errorMessage;
    public final long fieldId;
    public final String fieldName;
    public final long labNo;
    public final String methodName;
    public final String orderDate;
    public final String provider;
    /**
     * result holds one string and resultList a list; both are compared in equals. Inside hashCode
     * the field must be written this.result because a local variable shadows it.
     */
    public final String result;
    public final List<String> resultList;
    public final long resultId;
    public final long serviceId;
    public final String serviceName;
    public final String serviceRemarks;
    public final String source;
    public final String statusCode;
    public final String statusColor;
    public final long statusId;
    public final List<String> testName;
    public final String title;
    public final List<String> unit;
    public final String unitName;

    /**
     * Argument order differs from field order. The twenty-four scalars come first, starting with
     * title, and the eight lists come last, ending with colorCondition. Many neighbouring
     * parameters share a type (String, long or List<String>), so swapping two of them still
     * compiles.
     */
    public InvestigationDetail(String title, String abnormalValue, String comments, String criticalValue, long diagSampleId, String documentName, String encodedDate, String errorMessage, long fieldId, String fieldName, long labNo, String methodName, String orderDate, String provider, String result, long resultId, long serviceId, String serviceName, String serviceRemarks, String source, String statusCode, String statusColor, long statusId, String unitName, List<String> biologicalRefRange, List<String> resultList, List<String> testName, List<String> unit, List<String> comment, List<String> abnormal, List<String> conditions, List<String> colorCondition) {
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
        // The lists are assigned by reference, not copied, so a caller that later changes its list
        // also changes this object's equals and hashCode results.
        this.biologicalRefRange = biologicalRefRange;
        this.resultList = resultList;
        this.testName = testName;
        this.unit = unit;
        this.comment = comment;
        this.abnormal = abnormal;
        this.conditions = conditions;
        this.colorCondition = colorCondition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvestigationDetail)) {
            return false;
        }
        InvestigationDetail other = (InvestigationDetail)(obj);
        // Checks follow constructor order, scalars first and lists last, and return false at the
        // first mismatch.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(abnormalValue, other.abnormalValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(comments, other.comments)) {
            return false;
        }
        if (!Intrinsics.areEqual(criticalValue, other.criticalValue)) {
            return false;
        }
        // The long ids use primitive ==; the string fields use null-aware areEqual.
        if (!(diagSampleId == other.diagSampleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(documentName, other.documentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(encodedDate, other.encodedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!(fieldId == other.fieldId)) {
            return false;
        }
        if (!Intrinsics.areEqual(fieldName, other.fieldName)) {
            return false;
        }
        if (!(labNo == other.labNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(methodName, other.methodName)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderDate, other.orderDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(provider, other.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        if (!(resultId == other.resultId)) {
            return false;
        }
        if (!(serviceId == other.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceName, other.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceRemarks, other.serviceRemarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusCode, other.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusColor, other.statusColor)) {
            return false;
        }
        if (!(statusId == other.statusId)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitName, other.unitName)) {
            return false;
        }
        // For lists, areEqual falls through to List.equals, which requires the same elements in
        // the same order, so ["a","b"] and ["b","a"] are unequal.
        if (!Intrinsics.areEqual(biologicalRefRange, other.biologicalRefRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(resultList, other.resultList)) {
            return false;
        }
        if (!Intrinsics.areEqual(testName, other.testName)) {
            return false;
        }
        if (!Intrinsics.areEqual(unit, other.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(comment, other.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(abnormal, other.abnormal)) {
            return false;
        }
        if (!Intrinsics.areEqual(conditions, other.conditions)) {
            return false;
        }
        if (!Intrinsics.areEqual(colorCondition, other.colorCondition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are folded in the same order as equals, starting from title's hash, and each
        // later step multiplies the running value by 31 before adding the next field's hash.
        int result = title.hashCode();
        result = ((31 * result + abnormalValue.hashCode()));
        result = ((31 * result + comments.hashCode()));
        result = ((31 * result + criticalValue.hashCode()));
        result = ((31 * result + Long.hashCode(diagSampleId)));
        result = ((31 * result + documentName.hashCode()));
        result = ((31 * result + encodedDate.hashCode()));
        result = ((31 * result + errorMessage.hashCode()));
        result = ((31 * result + Long.hashCode(fieldId)));
        result = ((31 * result + fieldName.hashCode()));
        // Long.hashCode computes (int)(v ^ (v >>> 32)); for a non-negative labNo below 2^31 the
        // high half is zero, so for example 1234 contributes 1234.
        result = ((31 * result + Long.hashCode(labNo)));
        result = ((31 * result + methodName.hashCode()));
        result = ((31 * result + orderDate.hashCode()));
        result = ((31 * result + provider.hashCode()));
        // this.result is required because the local accumulator is also named result and shadows
        // the field.
        result = ((31 * result + this.result.hashCode()));
        result = ((31 * result + Long.hashCode(resultId)));
        result = ((31 * result + Long.hashCode(serviceId)));
        result = ((31 * result + serviceName.hashCode()));
        result = ((31 * result + serviceRemarks.hashCode()));
        result = ((31 * result + source.hashCode()));
        result = ((31 * result + statusCode.hashCode()));
        result = ((31 * result + statusColor.hashCode()));
        result = ((31 * result + Long.hashCode(statusId)));
        result = ((31 * result + unitName.hashCode()));
        // List.hashCode is itself 31*h + element hash over the elements, starting at 1, so an
        // empty list contributes 1 and element order changes the value.
        result = ((31 * result + biologicalRefRange.hashCode()));
        result = ((31 * result + resultList.hashCode()));
        result = ((31 * result + testName.hashCode()));
        result = ((31 * result + unit.hashCode()));
        result = ((31 * result + comment.hashCode()));
        result = ((31 * result + abnormal.hashCode()));
        result = ((31 * result + conditions.hashCode()));
        result = ((31 * result + colorCondition.hashCode()));
        return result;
    }

    /**
     * Each getter returns the stored reference directly, without copying or formatting.
     */
    public String getServiceRemarks() {
        return serviceRemarks;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSource() {
        return source;
    }

    public long getLabNo() {
        return labNo;
    }

    /**
     * Returns the single result string, not the list that getResultList returns.
     */
    public String getResult() {
        return result;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Hands out the held list itself, so if that list is mutable, changes made through it alter
     * this object's equals and hashCode.
     */
    public List<String> getTestName() {
        return testName;
    }

    public List<String> getUnit() {
        return unit;
    }

    public List<String> getBiologicalRefRange() {
        return biologicalRefRange;
    }

    /**
     * This is the same list reference passed to the constructor as resultList, the ninth argument
     * from the end.
     */
    public List<String> getResultList() {
        return resultList;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public List<String> getComment() {
        return comment;
    }

    public List<String> getAbnormal() {
        return abnormal;
    }

    public List<String> getColorCondition() {
        return colorCondition;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, for example [a, b], and all thirty-two fields
        // appear in constructor order.
        return "InvestigationDetail(title=" + title + ", abnormalValue=" + abnormalValue + ", comments=" + comments + ", criticalValue=" + criticalValue + ", diagSampleId=" + diagSampleId + ", documentName=" + documentName + ", encodedDate=" + encodedDate + ", errorMessage=" + errorMessage + ", fieldId=" + fieldId + ", fieldName=" + fieldName + ", labNo=" + labNo + ", methodName=" + methodName + ", orderDate=" + orderDate + ", provider=" + provider + ", result=" + result + ", resultId=" + resultId + ", serviceId=" + serviceId + ", serviceName=" + serviceName + ", serviceRemarks=" + serviceRemarks + ", source=" + source + ", statusCode=" + statusCode + ", statusColor=" + statusColor + ", statusId=" + statusId + ", unitName=" + unitName + ", biologicalRefRange=" + biologicalRefRange + ", resultList=" + resultList + ", testName=" + testName + ", unit=" + unit + ", comment=" + comment + ", abnormal=" + abnormal + ", conditions=" + conditions + ", colorCondition=" + colorCondition + ')';
    }
}
