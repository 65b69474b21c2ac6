/*
 * Holds one on-demand doctor as an immutable value: numeric id, speciality id, two name strings,
 * photo and an active flag. equals, hashCode and toString use all six in declaration order. The
 * fields and methods match OnDemandSpDoctor2 line for line, yet the two types never compare equal,
 * because equals accepts only this class.
 */
package app.model.doctor;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OnDemandGpDoctor {
    public final long id;
    public final int emrSpecialityId;
    public final String name;
    public final String nameMm;
    public final String photo;
    public final boolean active;

    public final int hashCode() {
        // The nested calls read from the inside out. The seed is Long.hashCode(id) * 31, so id 1
        // gives 31. emrSpecialityId, name, nameMm and photo are then folded in, each with
        // multiplier 31, and active adds 1 or 0 at the end with no further multiply.
        int hash = ObjectUtils.hashString(this.photo, ObjectUtils.hashString(this.nameMm, ObjectUtils.hashString(this.name, BuilderHelpers.hashInt(this.emrSpecialityId, Long.hashCode(this.id) * 31, 31), 31), 31), 31);
        return hash + (this.active ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("OnDemandGpDoctor(id=");
        builder.append(this.id);
        builder.append(", emrSpecialityId=");
        builder.append(this.emrSpecialityId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nameMm=");
        builder.append(this.nameMm);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(", active=");
        return BuilderHelpers.appendBooleanAndChar(builder, this.active, ')');
    }

    public OnDemandGpDoctor(long id, int emrSpecialityId, String name, String nameMm, String photo, boolean active) {
        // Only the three strings need a null check; id, emrSpecialityId and active are primitives
        // and always present.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameMm, "nameMm");
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.id = id;
        this.emrSpecialityId = emrSpecialityId;
        this.name = name;
        this.nameMm = nameMm;
        this.photo = photo;
        this.active = active;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDemandGpDoctor)) {
            return false;
        }
        OnDemandGpDoctor onDemandGpDoctor = (OnDemandGpDoctor) obj;
        // Numeric fields are compared before the strings, and the active flag is compared last.
        if (this.id != onDemandGpDoctor.id) {
            return false;
        }
        if (this.emrSpecialityId != onDemandGpDoctor.emrSpecialityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, onDemandGpDoctor.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameMm, onDemandGpDoctor.nameMm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, onDemandGpDoctor.photo)) {
            return false;
        }
        return this.active == onDemandGpDoctor.active;
    }
}
