/*
 * Reports scrolling of the doctor list. Every scroll step with vertical movement sends a
 * SearchEvent.Scroll, carrying the state flow's current query, to the callback.
 */
package features.doctor.navigation;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class HospitalDoctorScrollListener extends RecyclerView.OnScrollListener {
    public final Function1<SearchEvent.Scroll, Unit> callback;
    public final StateFlow<UiState> stateFlow;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Steps with dy of 0 send nothing, which covers horizontal-only movement and the
        // onScrolled(0, 0) call RecyclerView makes after a layout.
        if (dy != 0) {
            this.callback.invoke(new SearchEvent.Scroll(this.stateFlow.getValue().query));
        }
    }

    public HospitalDoctorScrollListener(Function1<? super SearchEvent.Scroll, Unit> callback, StateFlow<UiState> stateFlow) {
        this.callback = (Function1<SearchEvent.Scroll, Unit>) callback;
        this.stateFlow = stateFlow;
    }
}
