/*
 * Holds one speciality as an immutable value of numeric id, name and icon URL; equality, hashing
 * and text are built from all three.
 */
package app.model.doctor;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSpeciality2 {
    public final int id;
    public final String name;
    public final String iconUrl;

    public final int hashCode() {
        // Starts from Integer.hashCode(id) * 31, which is id * 31 (id 2 gives 62). It then folds
        // in name through ObjectUtils.hashString and adds iconUrl.hashCode() last.
        return this.iconUrl.hashCode() + ObjectUtils.hashString(this.name, Integer.hashCode(this.id) * 31, 31);
    }

    public final String toString() {
        // The output is labelled DoctorSpeciality without the 2, so log text does not match this
        // class's name.
        StringBuilder builder = ObjectUtils.newBuilder("DoctorSpeciality(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", iconUrl=");
        return ObjectUtils.appendClosing(builder, this.iconUrl, ')');
    }

    public DoctorSpeciality2(int id, String name, String iconUrl) {
        // name and iconUrl are rejected when null, which is what lets hashCode call
        // iconUrl.hashCode() without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorSpeciality2)) {
            return false;
        }
        DoctorSpeciality2 doctorSpeciality2 = (DoctorSpeciality2) obj;
        if (this.id != doctorSpeciality2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, doctorSpeciality2.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.iconUrl, doctorSpeciality2.iconUrl);
    }
}
