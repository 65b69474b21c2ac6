/*
 * Declares a single no-argument callback, onCompleted, for implementers.
 */
package app.investigation;

public interface InvestigationCompletionListener {
    void onCompleted();
}
