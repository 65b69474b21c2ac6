/*
 * Holds the doctor search screen state: the active filter, the current query, the query last
 * recorded for scrolling, and a flag. The four-argument constructor applies a default mask and
 * then checks each value for null. The no-argument constructor passes mask 15 so that every value
 * takes its default. equals and hashCode cover all four fields.
 */
package features.doctor.navigation;

import app.model.doctor.DoctorFilter;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final DoctorFilter filter;
    public final String query;
    public final String lastQueryScrolled;
    public final boolean hasNotScrolledForCurrentSearch;

    // Each set bit of mask replaces the matching value with its default; the filter is only set through bit 1.
    public UiState(String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, int mask) {
        // For example, mask 15 is binary 1111: bit 1 gives DEFAULT_FILTER, bits 2 and 4 give empty
        // strings, and bit 8 gives false.
        DoctorFilter filter = (mask & 1) != 0 ? DoctorFilterHolder.DEFAULT_FILTER : null;
        query = (mask & 2) != 0 ? "" : query;
        lastQueryScrolled = (mask & 4) != 0 ? "" : lastQueryScrolled;
        hasNotScrolledForCurrentSearch = (mask & 8) != 0 ? false : hasNotScrolledForCurrentSearch;
        // The checks run after masking, so a null string is accepted when its default bit is set.
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastQueryScrolled, "lastQueryScrolled");
        this.filter = filter;
        this.query = query;
        this.lastQueryScrolled = lastQueryScrolled;
        this.hasNotScrolledForCurrentSearch = hasNotScrolledForCurrentSearch;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) other;
        return Intrinsics.areEqual(this.filter, uiState.filter) && Intrinsics.areEqual(this.query, uiState.query) && Intrinsics.areEqual(this.lastQueryScrolled, uiState.lastQueryScrolled) && this.hasNotScrolledForCurrentSearch == uiState.hasNotScrolledForCurrentSearch;
    }

    public final int hashCode() {
        // The hash chains filter, query and lastQueryScrolled through ObjectUtils.hashString, then
        // adds 1 when the flag is true.
        return (this.hasNotScrolledForCurrentSearch ? 1 : 0) + ObjectUtils.hashString(this.lastQueryScrolled, ObjectUtils.hashString(this.query, this.filter.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("UiState(filter=");
        sb.append(this.filter);
        sb.append(", query=");
        sb.append(this.query);
        sb.append(", lastQueryScrolled=");
        sb.append(this.lastQueryScrolled);
        sb.append(", hasNotScrolledForCurrentSearch=");
        return BuilderHelpers.appendBooleanAndChar(sb, this.hasNotScrolledForCurrentSearch, ')');
    }

    public UiState() {
        // Mask 15 replaces every argument, so the nulls and false passed here never reach the
        // fields.
        this(null, null, false, 15);
    }
}
