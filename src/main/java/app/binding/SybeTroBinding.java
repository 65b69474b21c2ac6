/*
 * Wraps an already inflated view rather than inflating one. bind finds the tv_plan_of_care text
 * view under that view, casts the view itself to ConstraintLayout, and tags the binding with
 * variant 0. getRoot delegates to getRootLayout, so both return that same root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBindings;

public final class SybeTroBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Identifies the layout this binding was created for.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView sybeTroView;

    public SybeTroBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView sybeTroView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.sybeTroView = sybeTroView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * If the text view is missing, its resource name goes into the NullPointerException. Throwing
     * this early leaves no partly built binding, and the root cast runs only after the lookup
     * succeeds.
     */
    @NonNull
    public static SybeTroBinding bind(@NonNull View view) {
        int id = R.id.tv_plan_of_care;
        TextView sybeTroView = (TextView) ViewBindings.findChildViewById(view, id);
        if (sybeTroView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SybeTroBinding((ConstraintLayout) view, sybeTroView, 0);
    }
}
