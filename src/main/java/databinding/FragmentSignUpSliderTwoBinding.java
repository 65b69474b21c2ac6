/*
 * Builds the address page's binding from fragment_sign_up_slider_two, either attached to a parent
 * or detached, and resolves the address field and the four location pickers by id when it is
 * created. inflate passes the same inflated scroll view as both rootView and llSliderTwo, so the
 * two fields always refer to one object when built that way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding of fragment_sign_up_slider_two, the address page of the sign-up pager. The root scroll
 * view is also handed in as llSliderTwo.
 */
public final class FragmentSignUpSliderTwoBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final EditText edAddress;
    @NonNull public final NestedScrollView llSliderTwo;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvCountry;
    @NonNull public final TextView tvState;
    @NonNull public final TextView tvTownship;

    public FragmentSignUpSliderTwoBinding(@NonNull NestedScrollView rootView, @NonNull EditText edAddress,
            @NonNull NestedScrollView llSliderTwo, @NonNull TextView tvCity, @NonNull TextView tvCountry,
            @NonNull TextView tvState, @NonNull TextView tvTownship) {
        this.rootView = rootView;
        this.edAddress = edAddress;
        this.llSliderTwo = llSliderTwo;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
        this.tvState = tvState;
        this.tvTownship = tvTownship;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpSliderTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent supplies the LayoutParams; the view
        // is added on the next line only when asked.
        View view = inflater.inflate(R.layout.fragment_sign_up_slider_two, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        NestedScrollView root = (NestedScrollView) view;
        // findViewById yields null for an absent id, and these results go straight to the
        // constructor without being checked.
        return new FragmentSignUpSliderTwoBinding(root, view.findViewById(R.id.ed_address), root,
                view.findViewById(R.id.tv_city), view.findViewById(R.id.tv_country),
                view.findViewById(R.id.tv_state), view.findViewById(R.id.tv_township));
    }
}
