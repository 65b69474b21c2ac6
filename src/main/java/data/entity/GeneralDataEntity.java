/*
 * Immutable value of an id, a name and an emrId. The constructor takes them as id, emrId, name,
 * which differs from the field declaration order, and equals, hashCode and toString follow the
 * constructor's order.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralDataEntity {
    public final long id;
    public final String name;
    public final int emrId;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralDataEntity)) {
            return false;
        }
        GeneralDataEntity generalDataEntity = (GeneralDataEntity) obj;
        if (this.id != generalDataEntity.id) {
            return false;
        }
        if (this.emrId != generalDataEntity.emrId) {
            return false;
        }
        return Intrinsics.areEqual(this.name, generalDataEntity.name);
    }

    public int hashCode() {
        return (((Long.hashCode(this.id) * 31) + Integer.hashCode(this.emrId)) * 31) + this.name.hashCode();
    }

    public String toString() {
        return "GeneralDataEntity(id=" + this.id + ", emrId=" + this.emrId + ", name=" + this.name + ')';
    }

    /**
     * Rejects a null name with a NullPointerException before any field is set, so hashCode can
     * dereference it.
     */
    public GeneralDataEntity(long id, int emrId, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.emrId = emrId;
        this.name = name;
    }
}
