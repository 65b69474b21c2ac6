/*
 * Immutable record of one medicine line: drug name, net amount, quantity and sell price, all held
 * as strings, plus a table id. The only constructor fixes tableId at 0, so the instances it builds
 * are told apart by the four strings alone. equals, hashCode and toString all cover the same five
 * fields in declaration order.
 */
package app.db.entities;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MedicineDbEntity {
    public final long tableId;

    public final String drugName;

    public final String netAmount;

    public final String qty;

    public final String sellPrice;

    public MedicineDbEntity(String drugName, String netAmount, String qty, String sellPrice) {
        // No constructor argument sets tableId, so it is 0 for every instance built here.
        this.tableId = 0L;
        this.drugName = drugName;
        this.netAmount = netAmount;
        this.qty = qty;
        this.sellPrice = sellPrice;
    }

    @Override
    public final int hashCode() {
        // tableId seeds the hash; each later line passes the running value and 31 to
        // ObjectUtils.hashString for the next string field.
        int tableIdHash = Long.hashCode(tableId) * 31;
        int drugNameHash = ObjectUtils.hashString(drugName, tableIdHash, 31);
        int netAmountHash = ObjectUtils.hashString(netAmount, drugNameHash, 31);
        int qtyHash = ObjectUtils.hashString(qty, netAmountHash, 31);
        // A null sellPrice contributes 0, like the other nullable strings.
        return (sellPrice == null ? 0 : sellPrice.hashCode()) + qtyHash;
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("MedicineDbEntity(tableId=").append(tableId).append(", drugName=").append(drugName)
                .append(", netAmount=").append(netAmount).append(", qty=").append(qty).append(", sellPrice="), sellPrice, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicineDbEntity)) {
            return false;
        }
        MedicineDbEntity other = (MedicineDbEntity) o;
        if (tableId != other.tableId) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal, so none of these unchecked string fields
        // can make equals throw.
        if (!Intrinsics.areEqual(drugName, other.drugName)) {
            return false;
        }
        if (!Intrinsics.areEqual(netAmount, other.netAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(qty, other.qty)) {
            return false;
        }
        if (!Intrinsics.areEqual(sellPrice, other.sellPrice)) {
            return false;
        }
        return true;
    }
}
