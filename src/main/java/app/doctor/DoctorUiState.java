package app.doctor;

import app.di2.BuilderHelpers;
import app.model.doctor.DoctorFilter;
import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the UI state of the DoctorPagingFragment.
 * Contains filter details, search query, and scroll tracking.
 */
public final class DoctorUiState {

    /**
     * The filter applied for fetching doctor data.
     */
    @NotNull
    public final DoctorFilter filter;

    /**
     * The current search query entered by the user.
     */
    @NotNull
    public final String query;

    /**
     * The last query for which scrolling occurred.
     */
    @NotNull
    public final String lastQueryScrolled;

    /**
     * Flag indicating that no scrolling has occurred yet for the current search.
     */
    public final boolean hasNotScrolledForCurrentSearch;

    /**
     * Constructor for creating a `DoctorUiState` instance with default values.
     * The filter is `defaultFilter` when bit 0x1 of `flags` is set.
     *
     * @param query                          The search query (default: empty string).
     * @param lastQueryScrolled              The last scrolled query (default: empty string).
     * @param hasNotScrolledForCurrentSearch Whether no scrolling has occurred yet for the current search (default: false).
     * @param flags                          Bit mask of the values to replace with their defaults.
     */
    public DoctorUiState(String query, String lastQueryScrolled,
                         boolean hasNotScrolledForCurrentSearch, int flags) {

        // There is no filter parameter, so bit 0x1 must be set. Otherwise filter stays null and
        // the null check below throws.
        DoctorFilter filter;
        if ((flags & 0x1) != 0) {
            filter = DoctorPagingDefaults.defaultFilter;
        } else {
            filter = null;
        }

        // Each set bit replaces the passed argument: 0x2 replaces query, 0x4 lastQueryScrolled,
        // and 0x8 hasNotScrolledForCurrentSearch.
        if ((flags & 0x2) != 0) {
            query = "";
        }

        if ((flags & 0x4) != 0) {
            lastQueryScrolled = "";
        }

        if ((flags & 0x8) != 0) {
            hasNotScrolledForCurrentSearch = false;
        }

        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastQueryScrolled, "lastQueryScrolled");
        this.filter = filter;
        this.query = query;
        this.lastQueryScrolled = lastQueryScrolled;
        this.hasNotScrolledForCurrentSearch = hasNotScrolledForCurrentSearch;
    }


    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, so equal states produce equal
        // hashes.
        int result = filter.hashCode();
        result = ObjectUtils.hashString(query, result * 31, 31);
        result = ObjectUtils.hashString(lastQueryScrolled, result, 31);
        int flag = hasNotScrolledForCurrentSearch ? 1 : 0;
        // Adds 1 when hasNotScrolledForCurrentSearch is true and 0 when false.
        return result + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        boolean hasNotScrolledForCurrentSearch = this.hasNotScrolledForCurrentSearch;

        StringBuilder builder = ObjectUtils.newBuilder("UiState(filter=");
        builder.append(filter);
        builder.append(", query=");
        builder.append(query);
        builder.append(", lastQueryScrolled=");
        builder.append(lastQueryScrolled);
        builder.append(", hasNotScrolledForCurrentSearch=");

        return BuilderHelpers.appendBooleanAndChar(builder, hasNotScrolledForCurrentSearch, ')');
    }

    public DoctorUiState() {
        // 15 is 0x1|0x2|0x4|0x8, giving defaultFilter, an empty query, an empty lastQueryScrolled
        // and false. The null arguments are replaced before the null checks run.
        this(null, null, false, 15);
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) return true;
        if (!(o1 instanceof DoctorUiState)) return false;

        DoctorUiState state = (DoctorUiState) o1;
        if (!Intrinsics.areEqual(this.filter, state.filter)) return false;
        if (!Intrinsics.areEqual(this.query, state.query)) return false;
        if (!Intrinsics.areEqual(this.lastQueryScrolled, state.lastQueryScrolled)) return false;
        return this.hasNotScrolledForCurrentSearch == state.hasNotScrolledForCurrentSearch;
    }
}
