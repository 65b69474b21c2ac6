/*
 * Immutable value describing a doctor and patient pairing: an entry id, an activate flag, both
 * parties' ids, names and avatars, and a lastMessageAt string. All five strings must be non-null
 * at construction, which lets hashCode call patientName.hashCode() directly. Equality, hashing and
 * the text form each cover all nine fields in the same declaration order.
 */
package app.chat.model;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PrerequisiteChat2 {
    public final long prerequisiteChatId;
    public final boolean activate;
    public final String doctorAvatar;
    public final long doctorId;
    public final String doctorName;
    /**
     * Held as text, so equals compares it character by character and never parses it as a time.
     */
    public final String lastMessageAt;
    public final String patientAvatar;
    public final long patientId;
    public final String patientName;

    @Override
    public final int hashCode() {
        // The seed is (id hash times 31, plus 1 or 0 for activate) times 31; each later field goes
        // through a helper with the factor 31, and patientName, declared last, is added outside
        // the helpers.
        return this.patientName.hashCode() + BuilderHelpers.hashLong(this.patientId, ObjectUtils.hashString(this.patientAvatar, ObjectUtils.hashString(this.lastMessageAt, ObjectUtils.hashString(this.doctorName, BuilderHelpers.hashLong(this.doctorId, ObjectUtils.hashString(this.doctorAvatar, ((this.activate ? 1 : 0) + (Long.hashCode(this.prerequisiteChatId) * 31)) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The printed label is PrerequisiteChat, without the 2, so log lines show that name rather
        // than the class name; prerequisiteChatId appears under id.
        StringBuilder builder = ObjectUtils.newBuilder("PrerequisiteChat(id=");
        builder.append(this.prerequisiteChatId);
        builder.append(", activate=");
        builder.append(this.activate);
        builder.append(", doctorAvatar=");
        builder.append(this.doctorAvatar);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", lastMessageAt=");
        builder.append(this.lastMessageAt);
        builder.append(", patientAvatar=");
        builder.append(this.patientAvatar);
        builder.append(", patientId=");
        builder.append(this.patientId);
        builder.append(", patientName=");
        return ObjectUtils.appendClosing(builder, this.patientName, ')');
    }

    /**
     * Every String argument is checked before any field is set, so a null throws and no partly
     * filled object escapes; the ids and the flag are stored as given.
     */
    public PrerequisiteChat2(long prerequisiteChatId, boolean activate, String doctorAvatar, long doctorId, String doctorName, String lastMessageAt, String patientAvatar, long patientId, String patientName) {
        Intrinsics.checkNotNullParameter(doctorAvatar, "doctorAvatar");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(lastMessageAt, "lastMessageAt");
        Intrinsics.checkNotNullParameter(patientAvatar, "patientAvatar");
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        this.prerequisiteChatId = prerequisiteChatId;
        this.activate = activate;
        this.doctorAvatar = doctorAvatar;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.lastMessageAt = lastMessageAt;
        this.patientAvatar = patientAvatar;
        this.patientId = patientId;
        this.patientName = patientName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PrerequisiteChat2)) {
            return false;
        }
        PrerequisiteChat2 prerequisiteChat2 = (PrerequisiteChat2) obj;
        // Fields are compared in declaration order, mixing primitives and strings, and the first
        // mismatch returns false.
        if (this.prerequisiteChatId != prerequisiteChat2.prerequisiteChatId) {
            return false;
        }
        if (this.activate != prerequisiteChat2.activate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, prerequisiteChat2.doctorAvatar)) {
            return false;
        }
        if (this.doctorId != prerequisiteChat2.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, prerequisiteChat2.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessageAt, prerequisiteChat2.lastMessageAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientAvatar, prerequisiteChat2.patientAvatar)) {
            return false;
        }
        if (this.patientId != prerequisiteChat2.patientId) {
            return false;
        }
        return Intrinsics.areEqual(this.patientName, prerequisiteChat2.patientName);
    }
}
