/*
 * Declares one no-argument callback, onDeliverySelected.
 */
package pharmacy.delivery;

public interface PharmacyDeliveryListener {
    void onDeliverySelected();
}
