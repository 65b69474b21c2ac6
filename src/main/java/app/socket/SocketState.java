/*
 * Describes the state of a Pusher-backed socket as a closed family of subclasses: a Disconnected
 * singleton, Failure with a message and exception, a field-less ErrorState, ReceivingMessage
 * holding a ChannelEvent, and Subscribed holding a PrivateChannel. Each data-bearing state defines
 * equality by its fields, so a new state with equal contents compares equal to an earlier one and
 * hashes the same.
 */
package app.socket;

import java.util.Objects;

import com.pusher.client.channel.PrivateChannel;
import app.pusher3.ChannelEvent;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class SocketState {

    public static final class Disconnected extends SocketState {
        /**
         * No fields and no equals override, so under equals only this shared instance matches
         * itself.
         */
        public static final Disconnected instance = new Disconnected();
    }

    public static final class Failure extends SocketState {
        public final String message;
        public final Exception exception;

        public Failure(String message, Exception exception) {
            super();
            // Message and exception must both be non-null; hashCode below dereferences both
            // without checks.
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(exception, "e");
            this.message = message;
            this.exception = exception;
        }

        public String toString() {
            return ObjectUtils.newBuilder("AuthenticationFailure(message=").append(this.message).append(", e=").append(this.exception).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure that = (Failure) other;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.exception, that.exception);
                }
            }
        }

        public int hashCode() {
            int result = this.message.hashCode();
            // Combines field hashes the standard way: a message hash of 7 and an exception hash of
            // 2 give 7 * 31 + 2 = 219.
            return result * 31 + this.exception.hashCode();
        }
    }

    /**
     * Carries no data; equals accepts any other ErrorState, so all instances are interchangeable,
     * matching the constant hashCode.
     */
    public static final class ErrorState extends SocketState {

        public String toString() {
            return "Error(message=null, e=null)";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ErrorState)) {
                return false;
            } else {
                // With no fields to compare, the checks below compare null with null and always
                // pass, so any two ErrorState instances are equal.
                Objects.requireNonNull((ErrorState) other);
                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    return false;
                } else {
                    return Intrinsics.areEqual((Object) null, (Object) null);
                }
            }
        }

        public int hashCode() {
            // Constant hash keeps the equals contract: every ErrorState is equal to every other,
            // so all must share one hash.
            return 0;
        }
    }

    public static final class ReceivingMessage extends SocketState {
        public final ChannelEvent channelEvent;

        public ReceivingMessage(ChannelEvent channelEvent) {
            super();
            // The event is required, which keeps hashCode below from dereferencing null.
            Intrinsics.checkNotNullParameter(channelEvent, "channelEvent");
            this.channelEvent = channelEvent;
        }

        public String toString() {
            return ObjectUtils.newBuilder("ReceivingEvent(channelEvent=").append(this.channelEvent).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ReceivingMessage)) {
                return false;
            } else {
                ReceivingMessage that = (ReceivingMessage) other;
                return Intrinsics.areEqual(this.channelEvent, that.channelEvent);
            }
        }

        public int hashCode() {
            return this.channelEvent.hashCode();
        }
    }

    public static final class Subscribed extends SocketState {
        public final PrivateChannel privateChannel;

        public Subscribed(PrivateChannel privateChannel) {
            this.privateChannel = privateChannel;
        }

        public String toString() {
            return ObjectUtils.newBuilder("SubscribedChannel(privateChannel=").append(this.privateChannel).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Subscribed)) {
                return false;
            } else {
                Subscribed that = (Subscribed) other;
                // Two Subscribed states are equal when their channels are equal under the
                // channel's own equals.
                return Intrinsics.areEqual(this.privateChannel, that.privateChannel);
            }
        }

        public int hashCode() {
            return this.privateChannel.hashCode();
        }
    }
}
