/*
 * Receives a Boolean through e and applies it as the visibility of one view in a
 * PharmacyDeliveryBinding, chosen by the kind fixed at construction. True shows the view, false
 * hides it, and null leaves it as it is. Kind 0 drives primaryView and kind 1 drives
 * secondaryView.
 */
package pharmacy.delivery;

import androidx.lifecycle.v_2;

import app.binding.PharmacyDeliveryBinding;

import dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryFragment;

/**
 * Shows or hides one of three views of the delivery screen, chosen by {@code kind}.
 */
public final class PharmacyVisibilityObserver implements v_2 {
    public final int kind;
    public final PharmacyDeliveryBinding binding;

    public PharmacyVisibilityObserver(PharmacyDeliveryBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void e(Object o) {
        // The incoming value must be a Boolean or null; any other type throws ClassCastException
        // here.
        final Boolean on = (Boolean) o;
        final PharmacyDeliveryBinding binding2;
        switch (this.kind) {
            case 0: {
                binding2 = this.binding;
                final int defaultIndex = PharmacyDeliveryFragment.DEFAULT_INDEX;

                if (on != null) {
                    final boolean it = on;
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its
                    // layout space.
                    final int isVisible = it ? 0 : 8;
                    binding2.primaryView.setVisibility(isVisible);
                }
                break;
            }
            case 1: {
                binding2 = this.binding;
                final int defaultIndex = PharmacyDeliveryFragment.DEFAULT_INDEX;

                if (on != null) {
                    final boolean it = on;
                    final int isVisible = it ? 0 : 8;
                    binding2.secondaryView.setVisibility(isVisible);
                }
                break;
            }
            // Any kind other than 0 or 1, negative values included, drives tertiaryView.
            default: {
                binding2 = this.binding;
                final int defaultIndex = PharmacyDeliveryFragment.DEFAULT_INDEX;

                if (on != null) {
                    final boolean it = on;
                    final int isVisible = it ? 0 : 8;
                    binding2.tertiaryView.setVisibility(isVisible);
                }
            }
        }
    }
}
