/*
 * Immutable generic holder of three values with null-safe equality, an order-sensitive hash and a
 * "ThreeParams(...)" text form; the third value lives in the field named third.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class Triple<T1, T2, T3> {

    public final T3 third;
    public final T2 two;
    public final T1 one;

    public Triple(T1 one, T2 two, T3 three) {
        this.one = one;
        this.two = two;
        this.third = three;
    }

    public final String toString() {
        StringBuilder m = ObjectUtils.newBuilder("ThreeParams(one=");
        m.append(this.one);
        m.append(", two=");
        m.append(this.two);
        m.append(", three=");
        return ObjectUtils.appendClosing(m, this.third, ')');
    }

    /**
     * All three fields must match in order through Intrinsics.areEqual, where two nulls count as
     * equal; the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        if (!Intrinsics.areEqual(this.one, triple.one)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.two, triple.two)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        T1 t1 = this.one;
        int i = 0;
        // Fields are folded as (one * 31 + two) * 31 + three, with nulls as 0; one hashing to 1
        // with the rest null gives 961.
        int hashCode = (t1 == null ? 0 : t1.hashCode()) * 31;
        T2 t2 = this.two;
        int hashCode2 = (hashCode + (t2 == null ? 0 : t2.hashCode())) * 31;
        T3 t3 = this.third;
        if (t3 != null) {
            i = t3.hashCode();
        }
        return hashCode2 + i;
    }

}
