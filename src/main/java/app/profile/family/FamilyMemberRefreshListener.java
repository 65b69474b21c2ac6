/*
 * Declares a single no-argument refresh callback.
 */
package app.profile.family;

public interface FamilyMemberRefreshListener {
    void onRefresh();
}
