/*
 * Pairs a required message string with an optional BillingDetailData payload as one value;
 * equality and hashing use both fields.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class BillingDetail {
    public final BillingDetailData data;
    public final String message;

    public BillingDetail(String message, BillingDetailData data) {
        // Only message is checked; data may be null, and the hash below handles that case.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingDetail)) {
            return false;
        }
        BillingDetail other = (BillingDetail)(obj);
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = message.hashCode();
        // A null data contributes 0, so an instance with no payload hashes to 31 times the message
        // hash.
        result = ((31 * result + (data == null ? 0 : data.hashCode())));
        return result;
    }

    @Override
    public String toString() {
        return "BillingDetail(message=" + message + ", data=" + data + ')';
    }
}
