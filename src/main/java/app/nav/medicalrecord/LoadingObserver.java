/*
 * Pushes a Boolean observed value onto the medical record screen binding. The kind fixed at
 * construction picks the target: one kind shows or hides the loading view, and every other kind
 * sets the swipe-refresh spinner.
 */
package app.nav.medicalrecord;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.FragmentMedicalRecordMainBinding;

public final class LoadingObserver implements Observer {
    public final FragmentMedicalRecordMainBinding binding;

    /**
     * Fixed at construction, so each observer instance only ever drives one of the two views.
     */
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        final int id = kind;
        // 0 toggles the loading view, anything else drives the refresh indicator
        switch (id) {
            case 0:{
                // Any value that is not a Boolean fails this cast with ClassCastException.
                Boolean visible = (Boolean) value;
                // A null emission leaves the current visibility unchanged instead of hiding the
                // view.
                if (visible != null) {
                    // GONE removes the view from layout, not just from sight, so it frees its
                    // space while hidden.
                    binding.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                break;
            }
            default:{
                Boolean refreshing = (Boolean) value;
                // As with the loading view, a null value leaves the spinner in its current state.
                if (refreshing != null) {
                    binding.swipeRefreshLayout.setRefreshing(refreshing);
                }
                break;
            }
        }
    }

    public LoadingObserver(FragmentMedicalRecordMainBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }
}
