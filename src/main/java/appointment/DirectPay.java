/*
 * A type with no fields whose instances are all equal to one another and all print the same fixed
 * text.
 */
package appointment;

import kotlin.jvm.internal.Intrinsics;

public final class DirectPay {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectPay)) {
            return false;
        }
        // areEqual(null, null) is true, so these checks never return false and only the instanceof
        // test decides the result.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "DirectPay(name=null, paymentMethod=null, image=0, imageUrl=null)";
    }

    // Returns a constant, since all instances are equal.
    public final int hashCode() {
        return 0;
    }
}
