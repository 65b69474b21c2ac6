/*
 * LiveData observer of Boolean values, where kind picks which view in the binding follows the
 * value. Kind 0 drives the progress bar's visibility, and any other kind drives the swipe-refresh
 * spinner. Null values leave the views unchanged.
 */
package app.pharmacy2;

import androidx.lifecycle.Observer;

import app.binding.PharmacyMainBinding;

public final class PharmacyLoadingObserver implements Observer {

    public final  int kind;

    public final PharmacyMainBinding binding;

    public PharmacyLoadingObserver(PharmacyMainBinding binding, int kind) {
        this.kind =kind;
        this.binding =binding;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                Boolean isShowing = (Boolean) o;
                if (isShowing != null) {
                    boolean visible = isShowing;
                    // true maps to 0 (View.VISIBLE) and false maps to 8 (View.GONE).
                    binding.progressBar.setVisibility((Boolean.valueOf(visible).booleanValue() ? 1 : 0) != 0 ? 0 : 8);
                }


                return;
            default:
                Boolean isLoading = (Boolean) o;
                if (isLoading != null) {
                    boolean refreshing = isLoading;
                    binding.swipeRefresh.setRefreshing(Boolean.valueOf(refreshing).booleanValue());
                }
                return;
        }
    }
}
