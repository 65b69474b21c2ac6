/*
 * Scroll listener that turns vertical movement of a RecyclerView into a ScrollEvent. Each event
 * carries the query read from the paging StateFlow at that moment and is handed to the supplied
 * callback.
 */
package app.navargs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Function1<SearchEvent.ScrollEvent, Unit> onPageChanged;
    public final StateFlow<UiState> pagingState;

    public PagingScrollListener(Function1<? super SearchEvent.ScrollEvent, Unit> function1, StateFlow<UiState> readOnlyFlow) {
        this.onPageChanged = (Function1<SearchEvent.ScrollEvent, Unit>) function1;
        this.pagingState = readOnlyFlow;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A horizontal-only scroll (dy 0) sends nothing. Any vertical delta, up or down, sends one
        // event per onScrolled call, so a single fling can send many events.
        if (dy != 0) {
            this.onPageChanged.invoke(new SearchEvent.ScrollEvent(this.pagingState.getValue().query));
        }
    }
}
