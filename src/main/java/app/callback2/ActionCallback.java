/*
 * Single-method callback that is invoked when an action is triggered.
 */
package app.callback2;

public interface ActionCallback {
    void onActionTriggered();
}
