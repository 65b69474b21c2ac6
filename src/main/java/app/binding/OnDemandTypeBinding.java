/*
 * Holds the views of the on-demand type screen, passed in ready-made: a back button, the rvGp and
 * rvSpecialist lists, a heading text and a nested binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_ondemand_gp_sp (the on-demand type screen), built by
 * OnDemandTypeFragment.createBinding; includePlaceholder is the loading/retry block.
 */
public final class OnDemandTypeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A binding rather than a View, so the placeholder's widgets are reached through this object's
     * own fields.
     */
    @NonNull
    public final MultiLayoutBinding includePlaceholder;

    @NonNull
    public final ImageButton backArrow;

    @NonNull
    public final RecyclerView rvGp;

    @NonNull
    public final RecyclerView rvSpecialist;

    @NonNull
    public final TextView tvSpecialistOndemand;

    public OnDemandTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultiLayoutBinding includePlaceholder, @NonNull ImageButton backArrow,
            @NonNull RecyclerView rvGp, @NonNull RecyclerView rvSpecialist,
            @NonNull TextView tvSpecialistOndemand) {
        this.rootView = rootView;
        this.includePlaceholder = includePlaceholder;
        this.backArrow = backArrow;
        this.rvGp = rvGp;
        this.rvSpecialist = rvSpecialist;
        this.tvSpecialistOndemand = tvSpecialistOndemand;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
