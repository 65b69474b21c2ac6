/*
 * Inflates the add-family-member dialog layout and holds its close button, pager, back and next
 * buttons for the dialog code. inflate creates the view, and the private constructor finds each
 * child once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.punhlaing.healapp.R;

/** View binding for dialog_add_family_member.xml; AddFamilyMemberDialogFragment.createBinding builds it. */
public final class AddFamilyMemberDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView closeButton;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final Button backButton;
    @NonNull public final Button nextButton;

    /**
     * Looks up each child with findViewById at construction; the fields keep those references for
     * the binding's lifetime.
     */
    private AddFamilyMemberDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.iv_add_family_close);
        this.viewPager = rootView.findViewById(R.id.vp_add_family_member);
        this.backButton = rootView.findViewById(R.id.btn_add_family_back);
        this.nextButton = rootView.findViewById(R.id.btn_add_family_next);
    }

    @NonNull
    public static AddFamilyMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned
        // root; the cast requires the layout's root to be a LinearLayout.
        return new AddFamilyMemberDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_add_family_member, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
