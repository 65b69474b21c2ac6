/*
 * Holds a numeric id and a status string. The id is compared with == and status with
 * Objects.equals.
 */
package app.family.model;

import java.util.Objects;

public final class RemoveFamilyMemberData {
    public RemoveFamilyMemberData(long id, String status) {
        this.id = id;
        this.status = status;
    }

    public final long id;
    public final String status;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoveFamilyMemberData)) return false;
        RemoveFamilyMemberData removeFamilyMemberData = (RemoveFamilyMemberData)other;
        if (this.id != removeFamilyMemberData.id) return false;
        return Objects.equals(this.status, removeFamilyMemberData.status);
    }

    public final int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower 32. Id 5 with status "A" gives 5 *
        // 31 + 65 = 220, and a null status throws NullPointerException.
        return Long.hashCode(this.id) * 31 + this.status.hashCode();
    }

    public final String toString() {
        return "RemoveFamilyMemberData(id=" + this.id + ", status=" + this.status + ')';
    }
}
