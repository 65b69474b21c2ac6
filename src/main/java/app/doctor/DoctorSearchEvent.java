package app.doctor;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A sealed class representing different types of doctor search events.
 * These events are used to communicate various user actions related to doctor search.
 */
public abstract class DoctorSearchEvent {

    public DoctorSearchEvent() {
    }

    /**
     * Represents a search event with a query string.
     * Used when a user performs a search action.
     */
    public static final class Search extends DoctorSearchEvent {

        public final String query;

        /**
         * A null query throws here, so query is never null and hashCode cannot fail.
         */
        public Search(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        @NotNull
        public String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Search(query="), query, ')');
        }

        /**
         * Two Search events are equal when their query text matches, regardless of which object
         * created them.
         */
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Search)) {
                return false;
            }
            Search other = (Search) o;
            if (!Intrinsics.areEqual(query, other.query)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return query.hashCode();
        }
    }

    /**
     * Represents a scroll event, containing the current query.
     * Used to track which search query was active while the user was scrolling.
     */
    public static final class Scroll extends DoctorSearchEvent {

        public final String currentQuery;

        /**
         * A null currentQuery throws here, which keeps equals and hashCode free of null handling.
         */
        public Scroll(String currentQuery) {
            Intrinsics.checkNotNullParameter(currentQuery, "currentQuery");
            this.currentQuery = currentQuery;
        }

        @NotNull
        public String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Scroll(currentQuery="), currentQuery, ')');
        }

        /**
         * Equality is by query text alone. A Scroll and a Search with the same text are never
         * equal because the type check comes first.
         */
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Scroll)) {
                return false;
            }
            Scroll other = (Scroll) o;
            if (!Intrinsics.areEqual(currentQuery, other.currentQuery)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return currentQuery.hashCode();
        }
    }
}
