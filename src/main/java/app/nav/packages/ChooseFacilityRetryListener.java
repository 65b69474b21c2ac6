/*
 * Single-method callback that an implementer provides to react to a retry.
 */
package app.nav.packages;

public interface ChooseFacilityRetryListener {
    void onRetry();
}
