/*
 * Immutable record linking one chat to a doctor and a patient by long ids, with display names,
 * avatars and an activate flag. The constructor rejects null for the four strings, so these
 * instances never hold a null name or avatar. equals compares every field, and hashCode folds the
 * same fields in the same order, so equal objects hash alike. toString lists all eight fields in
 * declaration order.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class ChatInfoEntity {
    public final long id;
    public final long doctorId;
    public final long patientId;
    public final String doctorName;
    public final String doctorAvatar;
    public final String patientName;
    public final String patientAvatar;
    public final boolean activate;

    public ChatInfoEntity(long id, long doctorId, long patientId, String doctorName, String doctorAvatar, String patientName, String patientAvatar, boolean activate) {
        // Only the four String parameters go through Intrinsics.checkNotNullParameter; the ids and the flag are primitives.
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(doctorAvatar, "doctorAvatar");
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(patientAvatar, "patientAvatar");
        this.id = id;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.doctorName = doctorName;
        this.doctorAvatar = doctorAvatar;
        this.patientName = patientName;
        this.patientAvatar = patientAvatar;
        this.activate = activate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatInfoEntity)) {
            return false;
        }
        ChatInfoEntity other = (ChatInfoEntity) o;
        // The three ids are compared with != first, then the four strings are compared
        // null-safely. The activate comparison is the returned result.
        if (this.id != other.id) {
            return false;
        }
        if (this.doctorId != other.doctorId) {
            return false;
        }
        if (this.patientId != other.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, other.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, other.doctorAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, other.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientAvatar, other.patientAvatar)) {
            return false;
        }
        return this.activate == other.activate;
    }

    @Override
    public final int hashCode() {
        // The chain is seeded with Long.hashCode(id) * 31. doctorId and patientId then go through
        // hashLong, and the four strings through hashString, each step getting the running value
        // and 31.
        int hash = ObjectUtils.hashString(this.patientAvatar, ObjectUtils.hashString(this.patientName, ObjectUtils.hashString(this.doctorAvatar, ObjectUtils.hashString(this.doctorName, BuilderHelpers.hashLong(this.patientId, BuilderHelpers.hashLong(this.doctorId, Long.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31);
        // activate adds 1 when true and 0 when false, with no multiply after it. Two entities that
        // differ only in activate therefore have hashes exactly 1 apart.
        return hash + (this.activate ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("ChatInfoEntity(id=");
        builder.append(this.id);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", patientId=");
        builder.append(this.patientId);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", doctorAvatar=");
        builder.append(this.doctorAvatar);
        builder.append(", patientName=");
        builder.append(this.patientName);
        builder.append(", patientAvatar=");
        builder.append(this.patientAvatar);
        builder.append(", activate=");
        builder.append(this.activate);
        builder.append(')');
        return builder.toString();
    }
}
