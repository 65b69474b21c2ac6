/*
 * Immutable record of one pharmacy order: a table id and an id, order metadata strings, a total,
 * the MedicineDbEntity lines, an appointment id and a query type. The full constructor rejects
 * null for its String arguments, and the shorter one delegates to it with tableId 0. equals
 * compares the same fields that hashCode combines, in declaration order, so equal instances hash
 * alike. medicineList takes part in both, so the elements' own equals decides whether two orders
 * match.
 */
package app.db.entities;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PharmacyDbEntity {
    /**
     * Separate from id; the shorter constructor always passes 0 here.
     */
    public final long tableId;
    public final long id;

    public final String orderId;

    public final String createdAt;

    public final String prescribedBy;

    public final String orderType;

    public final String status;

    public final String totalAmount;

    /**
     * The only reference field that is not null-checked, so it may be null; equals and toString
     * still accept a null list through Intrinsics.areEqual and StringBuilder.append.
     */
    public final List<MedicineDbEntity> medicineList;

    public final String appointmentId;

    public final String queryType;

    /**
     * Each String argument goes through Intrinsics.checkNotNullParameter with its own name before any field is set; tableId,
     * id and medicineList are not passed to it.
     */
    public PharmacyDbEntity(long tableId, long id, String orderId, String createdAt, String prescribedBy, String orderType, String status, String totalAmount, List<MedicineDbEntity> medicineList, String appointmentId, String queryType) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(prescribedBy, "prescribedBy");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
        Intrinsics.checkNotNullParameter(queryType, "queryType");
        this.tableId = tableId;
        this.id = id;
        this.orderId = orderId;
        this.createdAt = createdAt;
        this.prescribedBy = prescribedBy;
        this.orderType = orderType;
        this.status = status;
        this.totalAmount = totalAmount;
        this.medicineList = medicineList;
        this.appointmentId = appointmentId;
        this.queryType = queryType;
    }

    /**
     * Delegates with tableId 0, so the same null checks apply.
     */
    public PharmacyDbEntity(long id, String orderId, String createdAt, String prescribedBy, String orderType, String status, String totalAmount, List<MedicineDbEntity> medicineList, String appointmentId, String queryType) {
        this(0L, id, orderId, createdAt, prescribedBy, orderType, status, totalAmount, medicineList, appointmentId, queryType);
    }

    @Override
    public final int hashCode() {
        int tableIdHash = Long.hashCode(tableId) * 31;
        int idHash = BuilderHelpers.hashLong(id, tableIdHash, 31);
        int orderIdHash = ObjectUtils.hashString(orderId, idHash, 31);
        int createdAtHash = ObjectUtils.hashString(createdAt, orderIdHash, 31);
        int prescribedByHash = ObjectUtils.hashString(prescribedBy, createdAtHash, 31);
        int orderTypeHash = ObjectUtils.hashString(orderType, prescribedByHash, 31);
        int statusHash = ObjectUtils.hashString(status, orderTypeHash, 31);
        int totalAmountHash = ObjectUtils.hashString(totalAmount, statusHash, 31);
        // medicineList is folded in through BuilderHelpers.hashList, between totalAmount and
        // appointmentId, matching its position in equals.
        int medicineListHash = BuilderHelpers.hashList(medicineList, totalAmountHash, 31);
        int appointmentIdHash = ObjectUtils.hashString(appointmentId, medicineListHash, 31);
        // queryType.hashCode() is called without a null guard because the constructor check keeps
        // it non-null; its hash is added to the running value last, with no further multiply by
        // 31.
        return queryType.hashCode() + appointmentIdHash;
    }

    @Override
    public final String toString() {
        // medicineList is appended as an object, so the output nests each element's
        // MedicineDbEntity(...) text through the list's own toString; a null list prints as null.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("PharmacyDbEntity(tableId=").append(tableId).append(", id=").append(id).append(", orderId=")
                .append(orderId).append(", createdAt=").append(createdAt).append(", prescribedBy=").append(prescribedBy).append(", orderType=")
                .append(orderType).append(", status=").append(status).append(", totalAmount=").append(totalAmount).append(", medicineList=")
                .append(medicineList).append(", appointmentId=").append(appointmentId).append(", queryType="), queryType, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PharmacyDbEntity)) {
            return false;
        }
        PharmacyDbEntity other = (PharmacyDbEntity) o;
        // The two long ids are compared first, before any string or list comparison.
        if (tableId != other.tableId) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(orderId, other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(prescribedBy, other.prescribedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderType, other.orderType)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalAmount, other.totalAmount)) {
            return false;
        }
        // Uses the list's equals, which for standard List implementations compares size and then
        // each element pair in order with MedicineDbEntity.equals.
        if (!Intrinsics.areEqual(medicineList, other.medicineList)) {
            return false;
        }
        if (!Intrinsics.areEqual(appointmentId, other.appointmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(queryType, other.queryType)) {
            return false;
        }
        return true;
    }
}
