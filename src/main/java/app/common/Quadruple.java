/*
 * Immutable generic holder of four values with null-safe equality, a hash combining all four in
 * order, and a "FourParams(...)" text form. The third value is stored in the field named third,
 * although the constructor parameter and the text label say three.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class Quadruple<T1, T2, T3, T4> {

    public final T3 third;

    public final T4 four;

    public final T2 two;

    public final T1 one;

    public Quadruple(T1 one, T2 two, T3 three, T4 four) {
        this.one = one;
        this.two = two;
        this.third = three;
        this.four = four;
    }

    public final String toString() {
        StringBuilder m = ObjectUtils.newBuilder("FourParams(one=");
        m.append(this.one);
        m.append(", two=");
        m.append(this.two);
        m.append(", three=");
        m.append(this.third);
        m.append(", four=");
        return ObjectUtils.appendClosing(m, this.four, ')');
    }

    /**
     * Equal only when all four fields pass Intrinsics.areEqual in turn; the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quadruple)) {
            return false;
        }
        Quadruple quadruple = (Quadruple) obj;
        if (!Intrinsics.areEqual(this.one, quadruple.one)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.two, quadruple.two)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, quadruple.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.four, quadruple.four)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        T1 t1 = this.one;
        int i = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counting as 0 and int arithmetic wrapping on overflow; with one hashing to 1 and
        // the rest null the steps give 31, 961, 29791, and the result is 29791.
        int hashCode = (t1 == null ? 0 : t1.hashCode()) * 31;
        T2 t2 = this.two;
        int hashCode2 = (hashCode + (t2 == null ? 0 : t2.hashCode())) * 31;
        T3 t3 = this.third;
        int hashCode3 = (hashCode2 + (t3 == null ? 0 : t3.hashCode())) * 31;
        T4 t4 = this.four;
        if (t4 != null) {
            i = t4.hashCode();
        }
        return hashCode3 + i;
    }

}
