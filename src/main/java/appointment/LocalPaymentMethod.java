/*
 * Holds an int icon with label and type strings, and compares, hashes and prints them as one
 * value; the constructor stores its arguments without null checks.
 */
package appointment;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LocalPaymentMethod {
    public final int icon;
    public final String label;
    public final String type;

    public LocalPaymentMethod(int icon, String label, String type) {
        this.icon = icon;
        this.label = label;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalPaymentMethod)) {
            return false;
        }
        LocalPaymentMethod localPaymentMethod = (LocalPaymentMethod) obj;
        // icon is a primitive and is compared with !=; label and type go through areEqual, which
        // matches two nulls.
        if (this.icon != localPaymentMethod.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, localPaymentMethod.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, localPaymentMethod.type)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode(icon) is icon itself, so icon 3 seeds the running value with 93 before
        // label is folded in.
        int hash = ObjectUtils.hashString(this.label, Integer.hashCode(this.icon) * 31, 31);
        return this.type.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalPaymentMethod(icon=");
        sb.append(this.icon);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        return ObjectUtils.appendClosing(sb, this.type, ')');
    }
}
