/*
 * Immutable order line made of six Strings, from departmentName to subDepartmentName. equals
 * compares all six with the null-safe Intrinsics.areEqual. hashCode calls hashCode on each field
 * directly, so hashing needs all six to be non-null and otherwise throws NullPointerException.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PatientOrderEntity {

    public final String departmentName;

    public final String enteredBy;

    public final String orderDate;

    public final String serviceCode;

    public final String serviceName;

    public final String subDepartmentName;

    /**
     * Arguments are stored unchecked in the order given; all six share the String type, so
     * swapping two arguments still compiles but changes equals and hashCode.
     */
    public PatientOrderEntity(String departmentName, String enteredBy, String orderDate, String serviceCode, String serviceName, String subDepartmentName) {
        this.departmentName = departmentName;
        this.enteredBy = enteredBy;
        this.orderDate = orderDate;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.subDepartmentName = subDepartmentName;
    }

    @Override
    public final String toString() {
        return "PatientOrderEntity(departmentName=" + this.departmentName + ", enteredBy=" + this.enteredBy + ", orderDate=" + this.orderDate + ", serviceCode=" + this.serviceCode + ", serviceName=" + this.serviceName + ", subDepartmentName=" + this.subDepartmentName + ')';
    }

    @Override
    public final int hashCode() {
        // Running 31-multiplier: departmentName gets weight 31^5 = 28629151 and subDepartmentName
        // weight 1. Example: every field "a" (97) gives 97 * 29583456 = 2869595232, which wraps in
        // int to -1425372064.
        return (((((((((this.departmentName.hashCode() * 31) + this.enteredBy.hashCode()) * 31) + this.orderDate.hashCode()) * 31) + this.serviceCode.hashCode()) * 31) + this.serviceName.hashCode()) * 31) + this.subDepartmentName.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientOrderEntity)) {
            return false;
        }
        PatientOrderEntity patientOrderEntity = (PatientOrderEntity) obj;
        return Intrinsics.areEqual(this.departmentName, patientOrderEntity.departmentName) && Intrinsics.areEqual(this.enteredBy, patientOrderEntity.enteredBy) && Intrinsics.areEqual(this.orderDate, patientOrderEntity.orderDate) && Intrinsics.areEqual(this.serviceCode, patientOrderEntity.serviceCode) && Intrinsics.areEqual(this.serviceName, patientOrderEntity.serviceName) && Intrinsics.areEqual(this.subDepartmentName, patientOrderEntity.subDepartmentName);
    }
}
