/*
 * Declares an eleven-parameter function type that has no method of its own and only extends
 * Kotlin's Function.
 */
package app.callback3;

import kotlin.Function;

public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends Function<R> {
}
