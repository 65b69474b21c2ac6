package app.listdialog;

import m1.f0_2;

/**
 * Accepts every requested state change, because c returns nextState as given; a() always returns
 * false.
 */
public final class DefaultSelectionPredicate extends f0_2.c {
    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final boolean c(Object key, boolean nextState) {
        long it = ((Number)key).longValue();
        return nextState;
    }

    @Override
    public final void b() {}
}
