/*
 * Declares a one-argument callback that returns R from invoke2 and is typed as a Kotlin Function.
 */
package app.callback3;

import kotlin.Function;

public interface Function1<P1,R> extends Function<R> {
    R invoke2(P1 p1);
}
