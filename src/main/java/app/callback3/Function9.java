package app.callback3;

import app.core.a_2;

/**
 * Declares no method of its own and only fixes nine parameter types and R.
 */
public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends a_2<R> {
}
