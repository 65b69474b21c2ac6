/*
 * Carries the Long selection key of one list row for the recyclerview-selection library. The key
 * doubles as the row's position, and every touch point is reported as inside the selection
 * hotspot, so the library may select a row on a single tap.
 */
package app.state;

import android.view.MotionEvent;

import androidx.recyclerview.selection.ItemDetailsLookup;

import kotlin.jvm.internal.Intrinsics;

public final class ItemKeyDetails extends ItemDetailsLookup.ItemDetails<Long> {

    public long key;

    // Passed in by the creator; every variant behaves the same
    public final int variant;

    public ItemKeyDetails(int variant) {
        this.variant = variant;
    }

    @Override
    public int getPosition() {
        // Narrowing back to int is exact for keys set from an int position, as
        // SelectableItemAdapter does on each bind.
        return (int) key;
    }

    @Override
    public Long getSelectionKey() {
        return getKey();
    }

    @Override
    public boolean inSelectionHotspot(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    public final Long getKey() {
        return key;
    }

    public final void setKey(long key) {
        this.key = key;
    }
}
