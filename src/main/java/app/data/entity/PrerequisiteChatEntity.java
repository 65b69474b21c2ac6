/*
 * Immutable value holder for one chat record that links a doctor and a patient by id, name and
 * avatar, with an activation flag and the last-message time kept as a string. The constructor
 * stores every value unchecked. equals, hashCode and toString each walk all nine fields in
 * declaration order, so adding, removing or reordering a field means changing all three together.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class PrerequisiteChatEntity {
    public final long id;
    public final boolean activate;
    public final String doctorAvatar;
    public final long doctorId;
    public final String doctorName;
    public final java.lang.String lastMessageAt;
    public final java.lang.String patientAvatar;
    public final long patientId;
    public final java.lang.String patientName;

    /**
     * Folds the fields into a running int with multiplier 31. For id 1 and activate true,
     * Long.hashCode(1) is 1, which gives 31, and then (31 + 1) * 31 = 992 before the string and
     * long helpers mix in the rest. patientName is added last, with no trailing multiply.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        int activateHash = activate ? 1 : 0;
        // activateHash is already 0 or 1, so the ternary leaves it unchanged: true adds 1 and
        // false adds 0.
        result = (result + (activateHash != 0 ? 1 : activateHash)) * 31;
        result = ObjectUtils.hashString(doctorAvatar, result, 31);
        result = BuilderHelpers.hashLong(doctorId, result, 31);
        result = ObjectUtils.hashString(doctorName, result, 31);
        result = ObjectUtils.hashString(lastMessageAt, result, 31);
        result = ObjectUtils.hashString(patientAvatar, result, 31);
        result = BuilderHelpers.hashLong(patientId, result, 31);
        return patientName.hashCode() + result;
    }

    /**
     * Compares fields in the same order hashCode uses them, so equal objects hash alike.
     * Intrinsics.areEqual treats two nulls as equal and a null against a non-null as different.
     * The first mismatch returns false.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrerequisiteChatEntity)) {
            return false;
        }
        PrerequisiteChatEntity that = (PrerequisiteChatEntity) other;
        if (id != that.id) {
            return false;
        }
        if (activate != that.activate) {
            return false;
        }
        if (!Intrinsics.areEqual(doctorAvatar, that.doctorAvatar)) {
            return false;
        }
        if (doctorId != that.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(doctorName, that.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastMessageAt, that.lastMessageAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientAvatar, that.patientAvatar)) {
            return false;
        }
        if (patientId != that.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(patientName, that.patientName)) {
            return false;
        }
        return true;
    }

    @Override
    public final java.lang.String toString() {
        // The final field and the closing parenthesis go to ObjectUtils.appendClosing rather than
        // being chained on.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("PrerequisiteChatEntity(id=").append(id)
                .append(", activate=").append(activate).append(", doctorAvatar=").append(doctorAvatar)
                .append(", doctorId=").append(doctorId).append(", doctorName=").append(doctorName)
                .append(", lastMessageAt=").append(lastMessageAt).append(", patientAvatar=").append(patientAvatar)
                .append(", patientId=").append(patientId).append(", patientName="), patientName, ')');
    }

    /**
     * No argument is checked, so any of the string fields may hold null.
     */
    public PrerequisiteChatEntity(long id, boolean activate, java.lang.String doctorAvatar, long doctorId, java.lang.String doctorName, java.lang.String lastMessageAt, java.lang.String patientAvatar, long patientId,
            java.lang.String patientName) {
        super();
        this.id = id;
        this.activate = activate;
        this.doctorAvatar = doctorAvatar;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.lastMessageAt = lastMessageAt;
        this.patientAvatar = patientAvatar;
        this.patientId = patientId;
        this.patientName = patientName;
    }
}
