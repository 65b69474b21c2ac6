/*
 * Models search input as three event kinds under one abstract base: a text query, a scroll made
 * under a current query, and a doctor filter change. Each subclass holds one final field and
 * defines value equality, hashing and a short label text over that field.
 */
package app.navargs;

import app.model.doctor.DoctorFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The base has no members of its own, so callers tell events apart by checking which subclass they
 * hold.
 */
public abstract class SearchEvent {

    public static final class SearchQuery extends SearchEvent {
        public final String query;

        public SearchQuery(String query) {
            this.query = query;
        }

        public String toString() {
            // The label reads Search rather than the class name, so logs show Search(query=...).
            return "Search(query=" + this.query + ')';
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchQuery)) return false;

            SearchQuery other = (SearchQuery) o;
            // Intrinsics.areEqual compares null-safely, so two events with null queries are equal.
            if (!Intrinsics.areEqual(this.query, other.query)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            // Because result starts at 0, the hash equals query.hashCode(), and query must be
            // non-null because it is dereferenced directly.
            result = 31 * result + this.query.hashCode();
            return result;
        }

    }

    public static final class ScrollEvent extends SearchEvent {
        public final String currentQuery;

        public ScrollEvent(String currentQuery) {
            this.currentQuery = currentQuery;
        }

        public String toString() {
            return "Scroll(currentQuery=" + this.currentQuery + ')';
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ScrollEvent)) return false;

            ScrollEvent other = (ScrollEvent) o;
            if (!Intrinsics.areEqual(this.currentQuery, other.currentQuery)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            // This uses the same single-field scheme as SearchQuery: the hash is
            // currentQuery.hashCode(), so currentQuery must be non-null.
            result = 31 * result + this.currentQuery.hashCode();
            return result;
        }
    }

    public static final class FilterEvent extends SearchEvent {
        public final DoctorFilter filter;

        public FilterEvent(DoctorFilter filter) {
            this.filter = filter;
        }

        public String toString() {
            return "Filter(filter=" + this.filter + ')';
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FilterEvent)) return false;

            FilterEvent other = (FilterEvent) o;
            // Equality defers to DoctorFilter's own equals, so two filter events match only if
            // their filters compare equal.
            if (!Intrinsics.areEqual(this.filter, other.filter)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            result = 31 * result + this.filter.hashCode();
            return result;
        }
    }
}
