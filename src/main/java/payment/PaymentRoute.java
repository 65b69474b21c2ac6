/*
 * Value holder for a payment link, whose equality, hash and string form depend only on link.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRoute {
    public final String link;

    public final boolean equals(Object obj) {
        String link = this.link;
        // Intrinsics.areEqual lets two routes with null links compare equal.
        return (obj instanceof PaymentRoute) && Intrinsics.areEqual(link, ((PaymentRoute) obj).link);
    }

    public PaymentRoute(String link) {
        this.link = link;
    }

    public final int hashCode() {
        return this.link.hashCode();
    }

    public final String toString() {
        return "PaymentRoute(link=" + this.link + ")";
    }
}
