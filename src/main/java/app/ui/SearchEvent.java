/*
 * Three search-screen events: a typed query, a changed appointment filter, or a scroll that
 * carries the query already in effect. Each subtype is an immutable holder with value equality
 * over its single field, so equal events also hash alike.
 */
package app.ui;

import appointment.AppointmentFilter;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchEvent {
    public static final class QueryChanged extends SearchEvent {
        public final String query;

        public QueryChanged(String query) {

            // A null query is rejected here, which lets hashCode call query.hashCode without a
            // guard.
            Intrinsics.checkNotNullParameter(query, "query");
            this.query=query;
        }

        public String toString() {
            // Printed as Search(...), not under the class name.
            return "Search(query=" + this.query + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof QueryChanged)) {
                return false;
            } else if (!Intrinsics.areEqual(this.query, ((QueryChanged) other).query)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.query.hashCode();
        }


    }



    public static final class FilterChanged extends SearchEvent {
        public final AppointmentFilter filter;


        /**
         * filter is not null-checked. equals and hashCode both tolerate a null filter.
         */
        public FilterChanged(AppointmentFilter filter) {
            // The filter is kept by reference, and equals relies on AppointmentFilter's own
            // equals.
            this.filter=filter;
        }

        public String toString() {
            return "Filter(filter=" + this.filter + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FilterChanged)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filter, ((FilterChanged) other).filter)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.filter == null ? 0 : this.filter.hashCode();
        }
    }

    public static final class Scrolled extends SearchEvent {
        public final String currentQuery;
        /**
         * PagingScrollListener builds this from the paging state's current query on each vertical
         * scroll.
         */
        public Scrolled(String currentQuery) {

            // Rejected on null, so hashCode below can dereference currentQuery.
            Intrinsics.checkNotNullParameter(currentQuery, "currentQuery");
            this.currentQuery=currentQuery;
        }

        public String toString() {
            // Printed as Scroll(...), just as the filter event prints Filter(...), so log labels
            // differ from class names.
            return "Scroll(currentQuery=" + this.currentQuery + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Scrolled)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentQuery, ((Scrolled) other).currentQuery)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.currentQuery.hashCode();
        }

    }
}
