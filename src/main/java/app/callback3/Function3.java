/*
 * Declares a three-argument callback that returns R from invoke3 and is typed as a Kotlin
 * Function.
 */
package app.callback3;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {
    R invoke3(P1 p1, P2 p2, P3 p3);
}
