/*
 * Inflates fragment_sign_up and resolves the views the sign-up screen drives into final fields.
 * inflate builds the root with no parent and hands it to the private constructor. The constructor
 * looks up each view through require, in the order the fields are declared. A missing id throws
 * there, so a finished binding holds a non-null view in each field. getRoot returns that same
 * root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.punhlaing.healapp.R;

/**
 * Binding of fragment_sign_up, the three-page sign-up form. The pager is read as vpSignUp by the
 * fragment and as viewPager by its next/previous listener; both name the same view.
 */
public final class SignUpBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final TextView tvSlideOne;
    @NonNull public final TextView tvSlideTwo;
    @NonNull public final TextView tvSlideThree;
    @NonNull public final ViewPager2 vpSignUp;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final Button btnPrevious;
    @NonNull public final Space btnSpace;
    @NonNull public final Button btnNext;
    @NonNull public final TextView tvAlreadyAccount;
    @NonNull public final TextView tvGetHelp;

    private SignUpBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivBackArrow = require(rootView, R.id.iv_back_arrow);
        this.tvSlideOne = require(rootView, R.id.tv_slide_one);
        this.tvSlideTwo = require(rootView, R.id.tv_slide_two);
        this.tvSlideThree = require(rootView, R.id.tv_slide_three);
        this.vpSignUp = require(rootView, R.id.vp_sign_up);
        // Copied from the field rather than looked up again, so no second lookup runs and both
        // fields hold one instance.
        this.viewPager = this.vpSignUp;
        this.btnPrevious = require(rootView, R.id.btn_previous);
        this.btnSpace = require(rootView, R.id.btn_space);
        this.btnNext = require(rootView, R.id.btn_next);
        this.tvAlreadyAccount = require(rootView, R.id.tv_already_account);
        this.tvGetHelp = require(rootView, R.id.tv_get_help);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class fails with
     * ClassCastException at that assignment in the constructor. A missing id fails here with a
     * NullPointerException whose message carries the full resource name, e.g.
     * com.punhlaing.healapp:id/btn_next.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is attached nowhere, and the caller places getRoot() itself. The
        // layout's root must be a ConstraintLayout or the cast throws.
        return new SignUpBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_sign_up, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
