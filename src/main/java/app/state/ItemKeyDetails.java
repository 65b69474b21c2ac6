package app.state;

import android.view.MotionEvent;

import m1.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemKeyDetails extends p_2.a_2 {

    public long key;

    // Passed in by the creator; every variant behaves the same
    public final int variant;

    public ItemKeyDetails(int variant) {
        this.variant = variant;
    }

    @Override
    public int a() {
        // Narrowing cast keeps only the low 32 bits, which holds any key set from an adapter
        // position.
        return (int) key;
    }

    @Override
    public Object b() {
        return getKey();
    }

    @Override
    public boolean c(MotionEvent e) {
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
