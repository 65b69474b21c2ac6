package app.state;

import m1.q_2;

public final class PositionKeyProvider extends q_2 {

    // Passed in by the creator; every variant behaves the same
    public final int variant;

    public PositionKeyProvider(int variant) {
        this.variant = variant;
    }

    /**
     * The key is the position itself, so inserting or removing an earlier row changes later rows'
     * keys.
     */
    @Override
    public Object a(int position) {
        return getKeyBoxed(position);
    }

    @Override
    public int b(Object key) {
        return (int) ((Number) key).longValue();
    }

    public final Long getKeyBoxed(int position) {
        return Long.valueOf((long) position);
    }
}
