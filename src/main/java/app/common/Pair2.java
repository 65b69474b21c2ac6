/*
 * Immutable generic pair with null-safe value equality, a matching hash code and a
 * "TwoParams(...)" text form.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class Pair2<T1, T2> {

    public final T2 two;

    public final T1 one;

    public Pair2(T1 one, T2 two) {
        this.one = one;
        this.two = two;
    }

    public final String toString() {
        StringBuilder m = ObjectUtils.newBuilder("TwoParams(one=");
        m.append(this.one);
        m.append(", two=");
        return ObjectUtils.appendClosing(m, this.two, ')');
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so Pair2(null, "a")
     * equals another Pair2(null, "a"); type arguments are not compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        if (!Intrinsics.areEqual(this.one, pair2.one)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.two, pair2.two)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        T1 t1 = this.one;
        int i = 0;
        // Null fields count as 0: one null and two hashing to 5 gives 0 * 31 + 5 = 5.
        int hashCode = (t1 == null ? 0 : t1.hashCode()) * 31;
        T2 t2 = this.two;
        if (t2 != null) {
            i = t2.hashCode();
        }
        return hashCode + i;
    }

}
