/*
 * Wraps a message string together with an optional BillingDetailDataEntity payload and compares,
 * hashes and prints the pair by value.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class BillingDetailEntity {
    public final BillingDetailDataEntity data;
    public final String message;

    public BillingDetailEntity(String message, BillingDetailDataEntity data) {
        this.message = message;
        this.data = data;
    }

    @Override
    public final int hashCode() {
        // message must be non-null here. A null data adds 0, so with data absent the result is
        // message.hashCode() * 31.
        int hashCode = this.message.hashCode() * 31;
        BillingDetailDataEntity billingDetailDataEntity = this.data;
        return hashCode + (billingDetailDataEntity == null ? 0 : billingDetailDataEntity.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BillingDetailEntity(message=");
        sb.append(this.message);
        sb.append(", data=");
        // A null payload prints as data=null.
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingDetailEntity)) {
            return false;
        }
        BillingDetailEntity billingDetailEntity = (BillingDetailEntity) other;
        if (!Intrinsics.areEqual(this.message, billingDetailEntity.message)) {
            return false;
        }
        // Delegates to BillingDetailDataEntity.equals, so two wrappers match only when every bill
        // field matches; two null payloads also match.
        if (!Intrinsics.areEqual(this.data, billingDetailEntity.data)) {
            return false;
        }
        return true;
    }
}
