/*
 * Declares one callback method, onResult, taking no arguments and returning nothing.
 */
package app.navargs;

public interface ResultCallback {
    void onResult();
}
