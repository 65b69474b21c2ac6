/*
 * Declares a single no-argument callback, onInvestigationSelected, for implementers.
 */
package app.investigation;

public interface InvestigationListener {
    void onInvestigationSelected();
}
