/*
 * Listener interface with one no-argument, no-result method, onTriggered.
 */
package app.events;

public interface Callback {
    void onTriggered();
}
