/*
 * Holds the personal-details page's inputs and pickers, all passed in already found; the binding
 * does no inflating or lookups and exposes the scroll view as its root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_sign_up_slider_one, the personal-details page of the sign-up pager. The root
 * scroll view is also handed in as llSliderOne.
 */
public final class FragmentSignUpSliderOneBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final EditText edHrn;
    @NonNull public final EditText edName;
    /**
     * Typed as NestedScrollView like rootView; the constructor stores the two separately and does
     * not compare them.
     */
    @NonNull public final NestedScrollView llSliderOne;
    @NonNull public final TextView tvGender;
    @NonNull public final TextView tvMaritalStatus;
    /**
     * Only edHrn and edName are EditTexts; this field and the other tv fields on this page are
     * plain TextViews.
     */
    @NonNull public final TextView tvNameTitle;
    @NonNull public final TextView tvNationality;

    public FragmentSignUpSliderOneBinding(@NonNull NestedScrollView rootView, @NonNull EditText edHrn,
            @NonNull EditText edName, @NonNull NestedScrollView llSliderOne, @NonNull TextView tvGender,
            @NonNull TextView tvMaritalStatus, @NonNull TextView tvNameTitle, @NonNull TextView tvNationality) {
        this.rootView = rootView;
        this.edHrn = edHrn;
        this.edName = edName;
        this.llSliderOne = llSliderOne;
        this.tvGender = tvGender;
        this.tvMaritalStatus = tvMaritalStatus;
        this.tvNameTitle = tvNameTitle;
        this.tvNationality = tvNationality;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
