/*
 * Declares one callback method with no arguments and no return value, so no error details reach
 * the listener.
 */
package app.callbacks;

public interface ErrorListener {

    void onError();
}
