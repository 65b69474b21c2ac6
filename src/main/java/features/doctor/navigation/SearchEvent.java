/*
 * Models the two events a doctor search can send: a new query being searched, and the list being
 * scrolled while a query is current. Each subtype holds one non-null string and compares, hashes
 * and prints by it, so two events of the same subtype with the same text are equal.
 */
package features.doctor.navigation;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchEvent {

    public static final class Scroll extends SearchEvent {
        public final String currentQuery;

        public Scroll(String currentQuery) {
            super();
            // A null query is rejected here at construction, which lets hashCode call
            // currentQuery.hashCode without a null check.
            Intrinsics.checkNotNullParameter(currentQuery, "currentQuery");
            this.currentQuery = currentQuery;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Scroll) && Intrinsics.areEqual(this.currentQuery, ((Scroll) other).currentQuery);
        }

        public final int hashCode() {
            return this.currentQuery.hashCode();
        }

        public final String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Scroll(currentQuery="), this.currentQuery, ')');
        }
    }

    /**
     * A Search and a Scroll with the same text are never equal, because each equals checks its own
     * type first.
     */
    public static final class Search extends SearchEvent {
        public final String query;

        public Search(String query) {
            super();
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Search) && Intrinsics.areEqual(this.query, ((Search) other).query);
        }

        public final int hashCode() {
            return this.query.hashCode();
        }

        public final String toString() {
            return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Search(query="), this.query, ')');
        }
    }
}
