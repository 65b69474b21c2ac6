/*
 * Immutable value linking one record id to a doctor and a patient by numeric ids, with each side's
 * display name, avatar string and an activate flag. The constructor refuses null for the four
 * strings. equals, hashCode and toString each span all eight fields in declaration order, so any
 * field added later has to be added to all three.
 */
package app.chat.model;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChatInfo {
    public final long chatInfoId;
    public final long doctorId;
    public final long patientId;
    public final String doctorName;
    public final String doctorAvatar;
    public final String patientName;
    public final String patientAvatar;
    public final boolean activate;

    @Override
    public final int hashCode() {
        // activate contributes 1 or 0, added to the folded hash of the other seven fields; two
        // instances that differ only in activate therefore get hashes exactly one apart.
        return (this.activate ? 1 : 0) + ObjectUtils.hashString(this.patientAvatar, ObjectUtils.hashString(this.patientName, ObjectUtils.hashString(this.doctorAvatar, ObjectUtils.hashString(this.doctorName, BuilderHelpers.hashLong(this.patientId, BuilderHelpers.hashLong(this.doctorId, Long.hashCode(this.chatInfoId) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // chatInfoId is printed under the label id, not under its field name.
        StringBuilder builder = ObjectUtils.newBuilder("ChatInfo(id=");
        builder.append(this.chatInfoId);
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
        return ObjectUtils.appendClosing(builder, this.activate, ')');
    }

    /**
     * Only the four String arguments are checked for null; the three ids and the flag are stored
     * as given, with no range check.
     */
    public ChatInfo(long chatInfoId, long doctorId, long patientId, String doctorName, String doctorAvatar, String patientName, String patientAvatar, boolean activate) {
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(doctorAvatar, "doctorAvatar");
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(patientAvatar, "patientAvatar");
        this.chatInfoId = chatInfoId;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.doctorName = doctorName;
        this.doctorAvatar = doctorAvatar;
        this.patientName = patientName;
        this.patientAvatar = patientAvatar;
        this.activate = activate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so comparing with null returns false.
        if (!(obj instanceof ChatInfo)) {
            return false;
        }
        ChatInfo chatInfo = (ChatInfo) obj;
        // The cheap long ids are compared first, then names and avatars, and activate decides the
        // result last.
        if (this.chatInfoId != chatInfo.chatInfoId) {
            return false;
        }
        if (this.doctorId != chatInfo.doctorId) {
            return false;
        }
        if (this.patientId != chatInfo.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, chatInfo.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, chatInfo.doctorAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, chatInfo.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientAvatar, chatInfo.patientAvatar)) {
            return false;
        }
        return this.activate == chatInfo.activate;
    }
}
