/*
 * Pairs a message string with a list of HealthCareInfo items and compares, hashes and prints the
 * pair by content; either field may be null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HealthCareEntity {

    public final String message;

    /**
     * The constructor keeps the caller's list reference, so if that list is changed later, this
     * object's equals and hashCode change with it.
     */
    public final List<HealthCareInfo> items;

    public HealthCareEntity(
            String message,
            List<HealthCareInfo> items
    ) {
        this.message = message;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HealthCareEntity)) return false;

        HealthCareEntity that = (HealthCareEntity) obj;

        if (!Intrinsics.areEqual(message, that.message)) return false;
        // List equality checks element by element in order using HealthCareInfo.equals, so the
        // same items in another order are not equal.
        if (!Intrinsics.areEqual(items, that.items)) return false;

        return true;
    }

    @Override
    public String toString() {
        // The items are printed under the label data.
        return "HealthCareEntity(message=" + message +
                ", data=" + items + ')';
    }

    @Override
    public int hashCode() {
        int result = message == null ? 0 : message.hashCode();
        result = 31 * result;
        result += items == null ? 0 : items.hashCode();
        return result;
    }
}
