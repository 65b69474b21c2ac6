/*
 * Declares a five-parameter function type that has no method of its own and only extends Kotlin's
 * Function.
 */
package app.callback3;

import kotlin.Function;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
