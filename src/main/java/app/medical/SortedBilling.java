/*
 * Pairs a string key with a Billing. Neither is null-checked, so either may be null.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class SortedBilling {
    public final Billing billing;
    public final String key;

    public SortedBilling(String key, Billing billing) {
        this.key = key;
        this.billing = billing;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedBilling)) {
            return false;
        }
        SortedBilling sortedBilling = (SortedBilling) obj;
        if (!Intrinsics.areEqual(this.key, sortedBilling.key) || !Intrinsics.areEqual(this.billing, sortedBilling.billing)) {
            return false;
        }
        return true;
    }

    /**
     * A null key or billing counts as 0. Two instances with both fields null therefore hash to 0
     * and compare equal through Intrinsics.areEqual.
     */
    public int hashCode() {
        String key = this.key;
        int billingHash = 0;
        int hashCode = (key == null ? 0 : key.hashCode()) * 31;
        Billing billing = this.billing;
        if (billing != null) {
            billingHash = billing.hashCode();
        }
        return hashCode + billingHash;
    }

    /**
     * Null fields print as null through string concatenation.
     */
    public String toString() {
        return "SortedBilling(key=" + this.key + ", billing=" + this.billing + ')';
    }
}
