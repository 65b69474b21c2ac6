/*
 * Holds one purchase record of twelve fields, mostly text, with value-based equals, a matching
 * hashCode and a readable toString. The constructor assigns its arguments without checks.
 * expiredDate and saleDate are the only fields that hashCode dereferences directly, so an instance
 * that will be hashed needs both non-null. equals and toString accept null in every field.
 */
package app.data.entity2;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasePackageEntity {
    public final String expiredDate;
    public final long id;
    public final String idNumber;
    /**
     * Held as an int, so equality tells each distinct number apart, not just zero from nonzero.
     */
    public final int isCorporateSale;
    public final String level;
    public final String packageId;
    public final String packageName;
    public final String patientId;
    public final String patientName;
    public final String patientType;
    /**
     * Text price, compared as an exact string in equals.
     */
    public final String price;
    public final String saleDate;

    @Override
        public String toString() {
            // Lists all twelve fields in declaration order, which here matches the constructor
            // order.
            return "PurchasePackageEntity(expiredDate=" + this.expiredDate + ", id=" + this.id + ", idNumber=" + this.idNumber + ", isCorporateSale=" + this.isCorporateSale + ", level=" + this.level + ", packageId=" + this.packageId + ", packageName=" + this.packageName + ", patientId=" + this.patientId + ", patientName=" + this.patientName + ", patientType=" + this.patientType + ", price=" + this.price + ", saleDate=" + this.saleDate + ')';
        }

    @Override
        public int hashCode() {
            // The fold starts from expiredDate's own hashCode with no null guard, so a null
            // expiredDate throws NullPointerException here; each later step adds one field and
            // multiplies by 31.
            int _hash = this.expiredDate.hashCode() * 31;
            _hash = (_hash + Long.hashCode(this.id)) * 31;
            _hash = (_hash + Objects.hashCode(this.idNumber)) * 31;
            _hash = (_hash + Integer.hashCode(this.isCorporateSale)) * 31;
            _hash = (_hash + Objects.hashCode(this.level)) * 31;
            _hash = (_hash + Objects.hashCode(this.packageId)) * 31;
            _hash = (_hash + Objects.hashCode(this.packageName)) * 31;
            _hash = (_hash + Objects.hashCode(this.patientId)) * 31;
            _hash = (_hash + Objects.hashCode(this.patientName)) * 31;
            _hash = (_hash + Objects.hashCode(this.patientType)) * 31;
            _hash = (_hash + Objects.hashCode(this.price)) * 31;
            // saleDate is the last term, added without a trailing * 31 and again without a null
            // guard.
            return _hash + this.saleDate.hashCode();
        }

    @Override
        public boolean equals(Object obj) {
            // Identity shortcut, then a type check that also rejects null.
            if (this == obj) return true;
            if (!(obj instanceof PurchasePackageEntity)) return false;
            PurchasePackageEntity o = (PurchasePackageEntity) obj;
            // Null-safe comparison, so equals accepts a null expiredDate even though hashCode does
            // not.
            if (!Intrinsics.areEqual(this.expiredDate, o.expiredDate)) return false;
            if (this.id != o.id) return false;
            if (!Intrinsics.areEqual(this.idNumber, o.idNumber)) return false;
            if (this.isCorporateSale != o.isCorporateSale) return false;
            if (!Intrinsics.areEqual(this.level, o.level)) return false;
            if (!Intrinsics.areEqual(this.packageId, o.packageId)) return false;
            if (!Intrinsics.areEqual(this.packageName, o.packageName)) return false;
            if (!Intrinsics.areEqual(this.patientId, o.patientId)) return false;
            if (!Intrinsics.areEqual(this.patientName, o.patientName)) return false;
            if (!Intrinsics.areEqual(this.patientType, o.patientType)) return false;
            if (!Intrinsics.areEqual(this.price, o.price)) return false;
            if (!Intrinsics.areEqual(this.saleDate, o.saleDate)) return false;
            return true;
        }

        /**
         * Takes arguments in declaration order and assigns them unchanged.
         */
        public PurchasePackageEntity(String expiredDate, long id, String idNumber, int isCorporateSale, String level, String packageId, String packageName, String patientId, String patientName, String patientType, String price, String saleDate) {
            this.expiredDate = expiredDate;
            this.id = id;
            this.idNumber = idNumber;
            this.isCorporateSale = isCorporateSale;
            this.level = level;
            this.packageId = packageId;
            this.packageName = packageName;
            this.patientId = patientId;
            this.patientName = patientName;
            this.patientType = patientType;
            this.price = price;
            this.saleDate = saleDate;
        }
}
