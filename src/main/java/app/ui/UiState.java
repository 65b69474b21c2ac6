package app.ui;

import util.ObjectUtils;
import appointment.AppointmentFilter;
import app.datastore.FlowUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable UI state: the appointment filter, the search query, the last query scrolled for, and a
 * per-search scroll flag. equals and hashCode use all four fields, so two states with the same
 * values compare equal.
 */
public final class UiState {
    public final AppointmentFilter filter;
    public final String query;
    public final String lastQueryScrolled;
    public final boolean hasNotScrolledForCurrentSearch;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UiState)) {
            return false;
        } else {
            UiState state = (UiState) other;
            if (!Intrinsics.areEqual(this.filter, state.filter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.query, state.query)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastQueryScrolled, state.lastQueryScrolled)) {
                return false;
            } else {
                return this.hasNotScrolledForCurrentSearch == state.hasNotScrolledForCurrentSearch;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31, matching the order equals
        // compares them.
        int filterHash = this.filter.hashCode() * 31;
        int queryHash = ObjectUtils.hashString(this.query, filterHash, 31);
        int lastQueryHash = ObjectUtils.hashString(this.lastQueryScrolled, queryHash, 31);
        int scrolled = this.hasNotScrolledForCurrentSearch ? 1 : 0;
        // The flag is added last as 1 when true and 0 when false. Two states that differ only in
        // the flag therefore hash exactly 1 apart.
        return lastQueryHash + (scrolled != 0 ? 1 : scrolled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("UiState(filter=");
        builder.append(this.filter);
        builder.append(", query=");
        builder.append(this.query);
        builder.append(", lastQueryScrolled=");
        builder.append(this.lastQueryScrolled);
        builder.append(", hasNotScrolledForCurrentSearch=");
        builder.append(this.hasNotScrolledForCurrentSearch);
        builder.append(')');
        return builder.toString();
    }

    // Each set bit in defaultsMask replaces the matching value with its default.
    public UiState(String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, int defaultsMask) {
        AppointmentFilter filter;
        // Bit 1 is the only path that assigns a filter; with it set, the filter is
        // FlowUtils.DEFAULT_FILTER.
        if ((defaultsMask & 1) != 0) {
            filter = FlowUtils.DEFAULT_FILTER;
        } else {
            filter = null;
        }
        if ((defaultsMask & 2) != 0) {
            query = "";
        }
        if ((defaultsMask & 4) != 0) {
            lastQueryScrolled = "";
        }
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastQueryScrolled, "lastQueryScrolled");
        // Bit 8 forces the flag to false whatever was passed in.
        boolean scrolled = (defaultsMask & 8) != 0 ? false : hasNotScrolledForCurrentSearch;
        this.filter = filter;
        this.query = query;
        this.lastQueryScrolled = lastQueryScrolled;
        this.hasNotScrolledForCurrentSearch = scrolled;
    }

    public UiState() {
        // Mask 15 sets all four bits, so every field takes its default: DEFAULT_FILTER, two empty
        // strings and false.
        this(null, null, false, 15);
    }
}
