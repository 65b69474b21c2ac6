/*
 * Holds search screen state as four immutable fields: the doctor filter, the query, the last query
 * for which a scroll was recorded, and a boolean scroll flag. The constructor fills defaults from
 * a bitmask before null-checking, and equality and hashing cover all four fields.
 */
package app.navargs;

import app.model.doctor.DoctorFilter;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final boolean hasNotScrolledForCurrentSearch;
    public final DoctorFilter filter;
    public final String query;
    public final String lastQueryScrolled;

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public UiState(String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, int defaultsMask) {
        // There is no filter parameter: bit 1 selects DEFAULT_FILTER, and without that bit filter
        // is null and the check below throws, so callers must set bit 1.
        DoctorFilter filter = (defaultsMask & 1) != 0 ? FilterDefaults.DEFAULT_FILTER : null;
        query = (defaultsMask & 2) != 0 ? "" : query;
        lastQueryScrolled = (defaultsMask & 4) != 0 ? "" : lastQueryScrolled;
        // The checks run after defaults are applied, so a null query or lastQueryScrolled passes
        // only when its default bit is set.
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastQueryScrolled, "lastQueryScrolled");
        this.filter = filter;
        this.query = query;
        this.lastQueryScrolled = lastQueryScrolled;
        // Bit 8 forces the flag to false, its default.
        this.hasNotScrolledForCurrentSearch = (defaultsMask & 8) != 0 ? false : hasNotScrolledForCurrentSearch;
    }

    public final int hashCode() {
        // The fields are folded in the order filter, query, lastQueryScrolled, flag, with the flag
        // adding 1 or 0 at the end.
        return ((((this.query.hashCode() + this.filter.hashCode() * 31) * 31 + this.lastQueryScrolled.hashCode()) * 31) + (this.hasNotScrolledForCurrentSearch ? 1 : 0));
    }

    public final String toString() {
        return "UiState(filter=" + this.filter + ", query=" + this.query + ", lastQueryScrolled=" + this.lastQueryScrolled + ", hasNotScrolledForCurrentSearch=" + this.hasNotScrolledForCurrentSearch + ')';
    }

    public UiState() {
        // 15 is binary 1111, which sets all four bits and gives DEFAULT_FILTER, two empty strings
        // and false, so the null arguments are never used.
        this(null, null, false, 15);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) other;
        if (!Intrinsics.areEqual(this.filter, uiState.filter) || !Intrinsics.areEqual(this.query, uiState.query) || !Intrinsics.areEqual(this.lastQueryScrolled, uiState.lastQueryScrolled)) {
            return false;
        }
        return this.hasNotScrolledForCurrentSearch == uiState.hasNotScrolledForCurrentSearch;
    }
}
