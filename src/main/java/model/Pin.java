/*
 * Wraps a single int as a value object, compared and hashed by that number alone.
 */
package model;

import util.ObjectUtils;

public final class Pin {
    public final int number;

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("Pin(number=");
        return ObjectUtils.appendClosing(sb, this.number, ')');
    }

    public Pin(int number) {
        this.number = number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pin)) {
            return false;
        }
        if (this.number != ((Pin) obj).number) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Pin(1234) hashes to 1234 and equal pins
        // always hash alike.
        return Integer.hashCode(this.number);
    }
}
