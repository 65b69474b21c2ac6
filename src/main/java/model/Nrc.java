/*
 * Holds an entry made of an int id, a name and a separate serverUsedNrcName string, compared by
 * value over all three fields, with both strings required non-null.
 */
package model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Nrc {
    public final int id;
    public final String name;
    public final String serverUsedNrcName;

    @Override
    public final int hashCode() {
        // The id seeds the hash; Integer.hashCode returns the int, so id 3 gives 93. name is then
        // folded in with 31 and serverUsedNrcName is added last, and the order of the operands to
        // + does not change the result.
        return this.serverUsedNrcName.hashCode() + ObjectUtils.hashString(this.name, Integer.hashCode(this.id) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("Nrc(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", serverUsedNrcName=");
        return ObjectUtils.appendClosing(sb, this.serverUsedNrcName, ')');
    }

    public Nrc(int id, String name, String serverUsedNrcName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(serverUsedNrcName, "serverUsedNrcName");
        this.id = id;
        this.name = name;
        this.serverUsedNrcName = serverUsedNrcName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Nrc)) {
            return false;
        }
        Nrc nrc = (Nrc) obj;
        if (this.id != nrc.id || !Intrinsics.areEqual(this.name, nrc.name) || !Intrinsics.areEqual(this.serverUsedNrcName, nrc.serverUsedNrcName)) {
            return false;
        }
        return true;
    }
}
