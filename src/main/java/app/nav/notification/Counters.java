/*
 * Holds one process-wide AtomicInteger request counter, starting at zero, with atomic updates
 * across threads.
 */
package app.nav.notification;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public static final AtomicInteger requestCount = new AtomicInteger(0);
    public static final Counters EMPTY = null;
}
