/*
 * Immutable record of a call event that carries a user id, appointment id, doctor name, avatar and
 * id, and a Twilio room name. Equality, hashing and text use all six fields, so two events are
 * equal only if every field matches. The hash threads one running value through each field in
 * declaration order, with multiplier 31 at each step.
 */
package app.pusher3;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelEvent {
    public final String userId;
    public final long appointmentId;
    public final String doctorName;
    public final String doctorAvatar;
    public final String doctorId;
    public final String twilioRoomName;

    public ChannelEvent(String userId, long appointmentId, String doctorName, String doctorAvatar, String doctorId, String twilioRoomName) {
        this.userId = userId;
        this.appointmentId = appointmentId;
        this.doctorName = doctorName;
        this.doctorAvatar = doctorAvatar;
        this.doctorId = doctorId;
        this.twilioRoomName = twilioRoomName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelEvent)) {
            return false;
        }
        ChannelEvent channelEvent = (ChannelEvent) obj;
        // Strings are compared null-safely with Intrinsics.areEqual, while appointmentId is
        // compared by value with ==.
        return Intrinsics.areEqual(this.userId, channelEvent.userId) && this.appointmentId == channelEvent.appointmentId && Intrinsics.areEqual(this.doctorName, channelEvent.doctorName) && Intrinsics.areEqual(this.doctorAvatar, channelEvent.doctorAvatar) && Intrinsics.areEqual(this.doctorId, channelEvent.doctorId) && Intrinsics.areEqual(this.twilioRoomName, channelEvent.twilioRoomName);
    }

    public int hashCode() {
        // Only userId and twilioRoomName are dereferenced directly here; each helper call receives
        // the previous running value and 31.
        int hashCode = this.userId.hashCode() * 31;
        int withAppointment = BuilderHelpers.hashLong(this.appointmentId, hashCode, 31);
        int withName = ObjectUtils.hashString(this.doctorName, withAppointment, 31);
        int withAvatar = ObjectUtils.hashString(this.doctorAvatar, withName, 31);
        int withDoctorId = ObjectUtils.hashString(this.doctorId, withAvatar, 31);
        // The last field is added without a further multiply, so the room name contributes only
        // its raw hash.
        return this.twilioRoomName.hashCode() + withDoctorId;
    }

    public String toString() {
        // Fields are printed in declaration order between the class-name prefix and the closing
        // parenthesis.
        StringBuilder builder = ObjectUtils.newBuilder("ChannelEvent(userId=");
        builder.append(this.userId);
        builder.append(", appointmentId=");
        builder.append(this.appointmentId);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", doctorAvatar=");
        builder.append(this.doctorAvatar);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", twilioRoomName=");
        return ObjectUtils.appendClosing(builder, this.twilioRoomName, ')');
    }
}
