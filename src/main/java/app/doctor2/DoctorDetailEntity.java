/*
 * Wraps a doctor record together with a message string, comparing and hashing by both fields, with
 * null treated as an ordinary value.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorDetailEntity {

    public final DoctorDataEntity data;

    public final String message;

    /**
     * Either argument may be null; nothing is checked.
     */
    public DoctorDetailEntity(DoctorDataEntity data, String message) {
        this.data = data;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "DoctorDetailEntity(data=" + data + ", message=" + message + ')';
    }

    /**
     * Example: data null and message "a" gives 0 * 31 + 97 = 97.
     */
    @Override
    public final int hashCode() {
        int result = data == null ? 0 : data.hashCode();
        result = result * 31 + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoctorDetailEntity)) return false;
        var obj = ((DoctorDetailEntity) other);
        if (!Intrinsics.areEqual(data, obj.data)) return false;
        if (!Intrinsics.areEqual(message, obj.message)) return false;
        return true;
    }
}
