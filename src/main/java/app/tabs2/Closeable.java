/*
 * Single-method contract for something that can be closed.
 */
package app.tabs2;

public interface Closeable {
    void close();
}
