/*
 * Turns vertical scrolling of a RecyclerView into Scroll events. Each onScrolled call with a
 * nonzero dy reads the current DoctorUiState from the StateFlow and passes onEvent a Scroll that
 * carries its query. Nothing limits how often this runs, so the callback fires on every vertical
 * scroll step.
 */
package app.doctor;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorScrollListener extends RecyclerView.OnScrollListener {
    public final Function1<DoctorSearchEvent.Scroll, Unit> onEvent;
    public final StateFlow<DoctorUiState> uiState;

    /**
     * A scroll listener that sends a scroll event with the current query whenever the list scrolls vertically.
     */
    public DoctorScrollListener(Function1<? super DoctorSearchEvent.Scroll, Unit> onEvent,
                                StateFlow<DoctorUiState> uiState) {
        this.onEvent = (Function1<DoctorSearchEvent.Scroll, Unit>) onEvent;
        this.uiState = uiState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Horizontal-only movement, where dy is 0, sends no event.
        if (dy == 0) {
            return;
        }

        Function1<DoctorSearchEvent.Scroll, Unit> onEvent = this.onEvent;

        // The state is read at call time, so the event carries whatever query is current when the
        // scroll happens.
        DoctorUiState uiState = this.uiState.getValue();
        onEvent.invoke(new DoctorSearchEvent.Scroll(uiState.query));
    }
}
