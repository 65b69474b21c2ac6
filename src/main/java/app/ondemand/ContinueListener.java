/*
 * Callback with one method, run when the user chooses to continue.
 */
package app.ondemand;

public interface ContinueListener {
    void onContinue();
}
