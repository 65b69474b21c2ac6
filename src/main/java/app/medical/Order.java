/*
 * Describes one ordered service as six non-null strings: the department and sub-department, who
 * entered it, the order date as text, and the service code and name. equals, hashCode and toString
 * walk the fields in declaration order. Any new field must be added to all three so that equal
 * orders still hash alike.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class Order {
    public final String departmentName;
    public final String enteredBy;
    public final String orderDate;
    public final String serviceCode;
    public final String serviceName;
    public final String subDepartmentName;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter with its field name, in declaration order, before any
     * assignment.
     */
    public Order(String departmentName, String enteredBy, String orderDate, String serviceCode, String serviceName, String subDepartmentName) {
        Intrinsics.checkNotNullParameter(departmentName, "departmentName");
        Intrinsics.checkNotNullParameter(enteredBy, "enteredBy");
        Intrinsics.checkNotNullParameter(orderDate, "orderDate");
        Intrinsics.checkNotNullParameter(serviceCode, "serviceCode");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(subDepartmentName, "subDepartmentName");
        this.departmentName = departmentName;
        this.enteredBy = enteredBy;
        this.orderDate = orderDate;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.subDepartmentName = subDepartmentName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Order)) {
            return false;
        }
        Order order = (Order) obj;
        // The comparison is textual, so dates or codes that differ only in case, spacing or format
        // make two orders unequal.
        if (!Intrinsics.areEqual(this.departmentName, order.departmentName) || !Intrinsics.areEqual(this.enteredBy, order.enteredBy) || !Intrinsics.areEqual(this.orderDate, order.orderDate) || !Intrinsics.areEqual(this.serviceCode, order.serviceCode) || !Intrinsics.areEqual(this.serviceName, order.serviceName) || !Intrinsics.areEqual(this.subDepartmentName, order.subDepartmentName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // departmentName.hashCode() times 31 seeds the chain. ObjectUtils.hashString folds in
        // enteredBy, orderDate, serviceCode and serviceName with multiplier 31, and the hash of
        // subDepartmentName is added last. The direct hashCode calls rely on the constructor's
        // null checks.
        return this.subDepartmentName.hashCode() + ObjectUtils.hashString(this.serviceName, ObjectUtils.hashString(this.serviceCode, ObjectUtils.hashString(this.orderDate, ObjectUtils.hashString(this.enteredBy, this.departmentName.hashCode() * 31, 31), 31), 31), 31);
    }

    /**
     * The output has the form Order(departmentName=..., ..., subDepartmentName=...).
     * ObjectUtils.appendClosing writes the last value and the closing parenthesis.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Order(departmentName=");
        sb.append(this.departmentName);
        sb.append(", enteredBy=");
        sb.append(this.enteredBy);
        sb.append(", orderDate=");
        sb.append(this.orderDate);
        sb.append(", serviceCode=");
        sb.append(this.serviceCode);
        sb.append(", serviceName=");
        sb.append(this.serviceName);
        sb.append(", subDepartmentName=");
        return ObjectUtils.appendClosing(sb, this.subDepartmentName, ')');
    }
}
