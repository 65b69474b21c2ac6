/*
 * Models a load state as one of four subclasses: Idle, Loading and Error carry nothing, while
 * Found carries a list. Callers branch with instanceof. The three empty classes inherit Object's
 * identity-based equals, so two separate Loading instances are unequal, whereas two Found
 * instances are equal when their lists are equal.
 */
package app.threat;

import java.util.List;
import java.util.Objects;

/**
 * Represents the state of threats.
 */
public abstract class Resource <T> {

    public static final class Idle<T> extends Resource<T> {

    }

    public static final class Loading<T> extends Resource<T> {

    }

    public static final class Error<T> extends Resource<T> {

    }

    /**
     * Threats that were found.
     */
    public static final class Found<T> extends Resource<T> {
        public final List<T> threats;

        /**
         * The list is stored as given, not copied; the unchecked cast is how a list of a subtype
         * becomes a List<T>. Any later change the caller makes to the list shows through here.
         */
        @SuppressWarnings("unchecked")
        public Found(List<? extends T> threats) {
            this.threats = (List<T>) threats;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Found(threats=").append(threats).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Found)) {
                return false;
            }
            Found<?> other = (Found<?>) o;
            if (!Objects.equals(threats, other.threats)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Delegates to the list, so threats must be non-null here, even though equals accepts
            // null.
            return threats.hashCode();
        }
    }
}
