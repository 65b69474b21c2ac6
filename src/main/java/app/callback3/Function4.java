/*
 * Declares a four-argument callback that returns R from invoke and is typed as a Kotlin Function.
 */
package app.callback3;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
