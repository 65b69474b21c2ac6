/*
 * Single-method callback an implementer provides to refresh its content.
 */
package app.nav.packages;

public interface HomeServiceDetailListener {
    void onRefresh();
}
