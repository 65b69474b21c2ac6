/*
 * Immutable value of a numeric id, a display name and the name form used by the server, compared
 * and hashed over all three.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NrcEntity {
    public final int id;
    public final String name;
    public final String serverUsedNrcName;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NrcEntity)) {
            return false;
        }
        NrcEntity nrcEntity = (NrcEntity) obj;
        if (this.id != nrcEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, nrcEntity.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.serverUsedNrcName, nrcEntity.serverUsedNrcName);
    }

    /**
     * Dereferences both strings, so name must be non-null here too, although the constructor
     * checks only serverUsedNrcName.
     */
    public int hashCode() {
        return (((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.serverUsedNrcName.hashCode();
    }

    public String toString() {
        return "NrcEntity(id=" + this.id + ", name=" + this.name + ", serverUsedNrcName=" + this.serverUsedNrcName + ')';
    }

    /**
     * A null serverUsedNrcName throws NullPointerException before any field is assigned, while a
     * null name is accepted.
     */
    public NrcEntity(int id, String name, String serverUsedNrcName) {
        Intrinsics.checkNotNullParameter(serverUsedNrcName, "serverUsedNrcName");
        this.id = id;
        this.name = name;
        this.serverUsedNrcName = serverUsedNrcName;
    }
}
