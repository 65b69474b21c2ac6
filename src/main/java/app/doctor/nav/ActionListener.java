/*
 * Single no-argument callback for reacting to an action.
 */
package app.doctor.nav;

public interface ActionListener {
    void onAction();
}
