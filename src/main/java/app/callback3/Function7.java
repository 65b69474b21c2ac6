/*
 * Declares a seven-parameter function type that has no method of its own and only extends Kotlin's
 * Function.
 */
package app.callback3;

import kotlin.Function;

public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {
}
