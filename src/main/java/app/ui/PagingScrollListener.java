/*
 * Scroll listener that turns each nonzero vertical scroll into a SearchEvent.Scrolled carrying the
 * query held in the paging state, and hands it to the onScrollEvent callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Function1<SearchEvent.Scrolled, Unit> onScrollEvent;
    public final StateFlow<UiState> pagingState;

    public PagingScrollListener(Function1<? super SearchEvent.Scrolled, Unit> onScrollEvent, StateFlow<UiState> pagingState) {
        this.onScrollEvent = (Function1<SearchEvent.Scrolled, Unit>) onScrollEvent;
        this.pagingState = pagingState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // RecyclerView also calls onScrolled with dy of 0 after layout changes; skipping those
        // means only real vertical movement emits an event, and horizontal-only scrolls are
        // ignored as well.
        if (dy != 0) {
            onScrollEvent.invoke(
                    new SearchEvent.Scrolled(pagingState.getValue().query)
            );
        }
    }
}
