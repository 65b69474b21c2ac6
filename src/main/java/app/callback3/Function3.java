package app.callback3;

import app.core.a_2;

/**
 * A typed callback where invoke3 takes three arguments and returns R.
 */
public interface Function3<P1, P2, P3, R> extends a_2<R> {
    R invoke3(P1 p1, P2 p2, P3 p3);
}
