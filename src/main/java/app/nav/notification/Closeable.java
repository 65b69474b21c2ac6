/*
 * One-method onClose callback, unrelated to java.io.Closeable, which it does not extend.
 */
package app.nav.notification;

public interface Closeable {
    void onClose();
}
