package navigation.ondemand;

import m1.f0_2;

/**
 * Callback over {@code Long} keys that does nothing when notified.
 */
public final class LongCallbackAdapter extends f0_2.b_2<Long> {
    /**
     * b has an empty body, so notifications through this adapter have no effect.
     */
    @Override
    public final void b() {
    }
}
