/*
 * Holds one static AtomicInteger, starting at 0, that any code can read and update without
 * locking.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter {
    public static final SequenceCounter INSTANCE = null;

    // Shared atomic counter.
    public static final AtomicInteger counter = new AtomicInteger(0);
}
