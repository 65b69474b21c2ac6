/*
 * Models socket events as a closed set of subclasses of one abstract base: a shared Idle
 * singleton, Receiving wrapping a BindEvent, and AuthFailure carrying a message and an exception.
 * The two data-bearing classes define value equality, so instances holding equal fields compare
 * equal and hash alike, and toString renders their fields for logging.
 */
package app.socket;

import app.pusher3.BindEvent;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class SocketEvent {

    public static final class Idle extends SocketEvent {
        /**
         * Idle has no fields and does not override equals, so equals only matches the same
         * instance; use this shared one.
         */
        public static final Idle instance = new Idle();
    }

    public static final class Receiving extends SocketEvent {
        public final BindEvent channelEvent;

        public Receiving(BindEvent channelEvent) {
            this.channelEvent = channelEvent;
        }

        public String toString() {
            return ObjectUtils.newBuilder("ReceivingEvent(channelEvent=").append(this.channelEvent).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Receiving)) {
                return false;
            } else {
                Receiving that = (Receiving) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals
                // on the wrapped event.
                return Intrinsics.areEqual(this.channelEvent, that.channelEvent);
            }
        }

        public int hashCode() {
            return this.channelEvent.hashCode();
        }
    }

    public static final class AuthFailure extends SocketEvent {
        public final String message;
        public final Exception exception;

        public AuthFailure(String message, Exception exception) {
            super();
            // Both arguments are required; a null either throws before any field is set.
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
            } else if (!(other instanceof AuthFailure)) {
                return false;
            } else {
                AuthFailure that = (AuthFailure) other;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.exception, that.exception);
                }
            }
        }

        public int hashCode() {
            int result = this.message.hashCode();
            // Standard 31-multiplier combination: a message hash of 10 and an exception hash of 3
            // give 10 * 31 + 3 = 313.
            return result * 31 + this.exception.hashCode();
        }
    }
}
