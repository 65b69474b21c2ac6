/*
 * Wraps a list of phone strings as a value whose equality, hash and text all come from that list.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactPhoneEntity {
    public final List<String> phones;

    /**
     * Defers to List.equals, which compares elements pairwise in order, so the same numbers in a
     * different order make unequal entities.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactPhoneEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.phones, ((ContactPhoneEntity) obj).phones);
    }

    public int hashCode() {
        return this.phones.hashCode();
    }

    public String toString() {
        return "ContactPhoneEntity(phones=" + this.phones + ')';
    }

    /**
     * A null list is rejected with a NullPointerException naming phones. Otherwise the list is
     * stored as passed, not copied.
     */
    public ContactPhoneEntity(List<String> phones) {
        Intrinsics.checkNotNullParameter(phones, "phones");
        this.phones = phones;
    }
}
