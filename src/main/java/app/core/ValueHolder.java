/*
 * Generic read-only accessor; implementers return a value of type T.
 */
package app.core;

public interface ValueHolder<T> {

    T getValue();
}
