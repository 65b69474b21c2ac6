/*
 * Models the states a screen can be in: two stateless singletons reached through their instance
 * fields, and an Unavailable value that carries a message and a status code and compares by
 * content.
 */
package app.result3;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public abstract class UiState {
    public static final class Idle extends UiState {
        public static final Idle instance = new Idle();
    }

    public static final class Unavailable extends UiState {
        public final String displayableMessage;
        public final int status;

        public Unavailable(String displayableMessage, int status) {
            this.displayableMessage = displayableMessage;
            this.status = status;
        }

        @Override
        public final String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Unavailable(displayableMessage=").append(this.displayableMessage).append(", status="), this.status, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by value, so two Unavailable objects built from the same message and
            // status are interchangeable, while Idle and Loading keep Object's identity equality.
            if (!(o instanceof UiState.Unavailable)) {
                return false;
            }
            UiState.Unavailable other = (UiState.Unavailable) o;
            if (!Intrinsics.areEqual(this.displayableMessage, other.displayableMessage)) {
                return false;
            }
            return this.status == other.status;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the message hash plus the status; for message "a" (hash 97) and
            // status 404 this gives 97 * 31 + 404 = 3411.
            int h = this.displayableMessage.hashCode() * 31;
            return Integer.hashCode(this.status) + h;
        }
    }

    public static final class Loading extends UiState {
        public static final Loading instance = new Loading();
    }
}
