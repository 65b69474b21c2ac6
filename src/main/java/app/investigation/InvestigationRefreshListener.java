/*
 * Declares a single no-argument callback, onRefresh, for implementers.
 */
package app.investigation;

public interface InvestigationRefreshListener {
    void onRefresh();
}
