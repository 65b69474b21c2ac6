/*
 * Mutable holder for a history text plus encodedDate and enteredBy values. There is no
 * constructor, so all three fields start as null until assigned. Equality and hashing treat null
 * as an ordinary value.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class History {
    public String encodedDate;
    public String enteredBy;
    public String history;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof History)) {
            return false;
        }
        History other = (History)(obj);
        // Comparison starts with history rather than with declaration order, and hashCode and
        // toString use that same order.
        if (!Intrinsics.areEqual(history, other.history)) {
            return false;
        }
        if (!Intrinsics.areEqual(encodedDate, other.encodedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(enteredBy, other.enteredBy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0. The fields are public and mutable, so changing one while
        // the object sits in a HashSet or is used as a HashMap key leaves it under its old hash,
        // and lookups stop finding it.
        int result = history == null ? 0 : history.hashCode();
        result = ((31 * result + (encodedDate == null ? 0 : encodedDate.hashCode())));
        result = ((31 * result + (enteredBy == null ? 0 : enteredBy.hashCode())));
        return result;
    }

    @Override
    public String toString() {
        return "History(history=" + history + ", encodedDate=" + encodedDate + ", enteredBy=" + enteredBy + ')';
    }
}
