/*
 * Value holder for a single payment link string, compared and hashed by that link.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRouteEntity {
    public final String link;

    public PaymentRouteEntity(String link) {
        this.link = link;
    }

    @Override
    public boolean equals(Object obj) {
        // There is no identity shortcut, but any two instances whose links are equal, or both
        // null, compare equal.
        return (obj instanceof PaymentRouteEntity) && Intrinsics.areEqual(this.link, ((PaymentRouteEntity) obj).link);
    }

    @Override
    public int hashCode() {
        // Requires a non-null link.
        return this.link.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentRouteEntity(link=" + this.link + ")";
    }
}
