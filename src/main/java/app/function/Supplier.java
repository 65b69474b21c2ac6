/*
 * Generic source whose one method takes no arguments and returns a T.
 */
package app.function;

public interface Supplier<T> {
    T get();
}
