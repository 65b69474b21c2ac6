/*
 * Turns vertical scroll changes of a NestedScrollView into Up or Down events set on the fragment's
 * nested scroll event flow, logging each one through Timber.
 */
package app.nav.home;

import androidx.core.widget.NestedScrollView;

import dev.quatavel.heal.features.home.HomeFragment;
import dev.quatavel.heal.features.home.NestedScrollEvent;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;

    @Override
    // scrollX holds the new vertical offset and scrollY the previous one.
    public final void onScrollChange(androidx.core.widget.NestedScrollView v, int newScrollX, int scrollX, int oldScrollX, int scrollY) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(v, "v");
        // Scrolling from offset 100 to 140 gives 140 > 100 and sets Down; 140 to 100 sets Up;
        // equal offsets, as in a purely horizontal scroll, set nothing.
        if (scrollX > scrollY) {
            fragment.getNestedScrollEventFlow().setValue(NestedScrollEvent.Down);
            Timber.d("Nested scroll down");
        }
        if (scrollX < scrollY) {
            fragment.getNestedScrollEventFlow().setValue(NestedScrollEvent.Up);
            Timber.d("Nested scroll up");
        }
    }

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
