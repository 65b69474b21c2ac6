/*
 * Maps each adapter position to a Long key equal to that position and back again, and declares
 * mapped scope to the selection library, so keys and positions stay interchangeable.
 */
package app.state;

import androidx.recyclerview.selection.ItemKeyProvider;

public final class PositionKeyProvider extends ItemKeyProvider<Long> {

    // Passed in by the creator; every variant behaves the same
    public final int variant;

    public PositionKeyProvider(int variant) {
        super(ItemKeyProvider.SCOPE_MAPPED);
        this.variant = variant;
    }

    @Override
    public Long getKey(int position) {
        return getKeyBoxed(position);
    }

    @Override
    public int getPosition(Long key) {
        return (int) key.longValue();
    }

    public final Long getKeyBoxed(int position) {
        return Long.valueOf((long) position);
    }
}
