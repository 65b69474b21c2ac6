/*
 * Single-method callback interface: onComplete takes no arguments and returns nothing.
 */
package app.callbacks3;

public interface CompletionCallback {
    void onComplete();
}
