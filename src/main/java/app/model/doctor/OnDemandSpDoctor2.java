/*
 * Holds an on-demand doctor as an immutable value of id, speciality id, two names, photo and an
 * active flag; equals, hashCode and toString use all six in declaration order. The method bodies
 * match OnDemandGpDoctor, but equals accepts only OnDemandSpDoctor2, so the two types never
 * compare equal.
 */
package app.model.doctor;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OnDemandSpDoctor2 {
    public final long id;
    public final int emrSpecialityId;
    public final String name;
    public final String nameMm;
    public final String photo;
    public final boolean active;

    public final int hashCode() {
        // Read from the inside out. The seed is Long.hashCode(id) * 31, so id 3 gives 93.
        // emrSpecialityId, name, nameMm and photo are each folded in with multiplier 31, then
        // active adds 1 or 0 with no further multiply.
        int hash = ObjectUtils.hashString(this.photo, ObjectUtils.hashString(this.nameMm, ObjectUtils.hashString(this.name, BuilderHelpers.hashInt(this.emrSpecialityId, Long.hashCode(this.id) * 31, 31), 31), 31), 31);
        return hash + (this.active ? 1 : 0);
    }

    public final String toString() {
        // The label printed is OnDemandSpDoctor without the 2, so it differs from the class name
        // in logs.
        StringBuilder builder = ObjectUtils.newBuilder("OnDemandSpDoctor(id=");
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

    public OnDemandSpDoctor2(long id, int emrSpecialityId, String name, String nameMm, String photo, boolean active) {
        // A null string throws before any field is set; the numeric and boolean fields need no
        // check.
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
        if (!(obj instanceof OnDemandSpDoctor2)) {
            return false;
        }
        OnDemandSpDoctor2 onDemandSpDoctor2 = (OnDemandSpDoctor2) obj;
        if (this.id != onDemandSpDoctor2.id) {
            return false;
        }
        if (this.emrSpecialityId != onDemandSpDoctor2.emrSpecialityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, onDemandSpDoctor2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameMm, onDemandSpDoctor2.nameMm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, onDemandSpDoctor2.photo)) {
            return false;
        }
        return this.active == onDemandSpDoctor2.active;
    }
}
