package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds rootView, recyclerView and emptyView as given. Nothing is looked up or null-checked here,
 * and getRoot() returns rootView.
 */
public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    public ListScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
