/*
 * Turns each vertical RecyclerView scroll callback into a ScrollEvent. The event carries the query
 * currently held in the StateFlow and is passed to the supplied callback.
 */
package app.nav.packages;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

import app.navargs.SearchEvent;
import app.navargs.UiState;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Function1<SearchEvent.ScrollEvent, Unit> onEvent;
    public final StateFlow<UiState> stateHolder;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // dy is 0 for horizontal-only scrolls and for the call RecyclerView makes after layout, so
        // those emit nothing. Every other callback, up or down, emits one event, often several per
        // gesture.
        if (dy != 0) {
            onEvent.invoke(new SearchEvent.ScrollEvent(stateHolder.getValue().query));
        }
    }

    public PagingScrollListener(Function1<? super SearchEvent.ScrollEvent, Unit> function1, StateFlow<UiState> stateHolder) {
        super();
        this.onEvent = (Function1<SearchEvent.ScrollEvent, Unit>) function1;
        this.stateHolder = stateHolder;
    }
}
