/*
 * Callback with a single selection hook that takes no arguments.
 */
package sybetro;

public interface SybeTroListener {
    void onSybeTroSelected();
}
