/*
 * Immutable parameters for subscribing to a Pusher channel: a numeric user id, a channel name and
 * an event name fixed by the constructor. Equality and hashing cover all three fields.
 */
package app.pusher3;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PusherChannelParams {
    public final long userID;
    public final String channelName;
    public final String eventName;

    public PusherChannelParams(long userID, String channelName) {
        this.userID = userID;
        this.channelName = channelName;
        // The event name is always this constant, so two instances differ only in userID and
        // channelName.
        this.eventName = "new.videocall";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PusherChannelParams)) {
            return false;
        }
        PusherChannelParams pusherChannelParams = (PusherChannelParams) obj;
        return this.userID == pusherChannelParams.userID && Intrinsics.areEqual(this.channelName, pusherChannelParams.channelName) && Intrinsics.areEqual(this.eventName, pusherChannelParams.eventName);
    }

    public int hashCode() {
        // Example: userID 5 has Long.hashCode 5, so 155 is passed on to the channel-name step.
        int hashCode = Long.hashCode(this.userID) * 31;
        int withChannel = ObjectUtils.hashString(this.channelName, hashCode, 31);
        return this.eventName.hashCode() + withChannel;
    }

    public String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("PusherChannelParams(userID=");
        // The id is printed wrapped, so userID 42 appears as UserID(value=42).
        builder.append((Object) ("UserID(value=" + this.userID + ")"));
        builder.append(", channelName=");
        builder.append(this.channelName);
        builder.append(", eventName=");
        return ObjectUtils.appendClosing(builder, this.eventName, ')');
    }
}
