package app.callback3;

import app.core.a_2;

/**
 * A typed callback where invoke2 takes one argument and returns R.
 */
public interface Function1<P1,R> extends a_2<R> {
    R invoke2(P1 p1);
}
