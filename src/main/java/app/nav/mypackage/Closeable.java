/*
 * Declares a single no-argument close callback for implementers to provide.
 */
package app.nav.mypackage;

public interface Closeable {
    void close();
}
