/*
 * Holds the first add-family-member page's views as passed in by whoever constructs it; it
 * performs no inflation or lookup, so the caller must supply views from the same page. Three
 * fields are second names for the date-of-birth, HRN input and confirm checkbox views, so reading
 * or changing through either name touches the same view.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding for fragment_add_family_member_one.xml; AddFamilyMemberOneFragment.createBinding builds it. */
public final class FamilyMemberOneBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;
    @NonNull public final CheckBox hrnNumberConfirm;
    @NonNull public final EditText hrnNumberEdit;
    @NonNull public final NestedScrollView svFmSliderOne;
    @NonNull public final TextView dateOfBirthView;
    @NonNull public final TextView tvHrnLbl;
    /** The same views under the names the dialog's Next handler reads. */
    @NonNull public final TextView tvDateOfBirth;
    @NonNull public final EditText etHrnNumber;
    @NonNull public final CheckBox cbHrnNumberConfirm;

    public FamilyMemberOneBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox hrnNumberConfirm,
            @NonNull EditText hrnNumberEdit, @NonNull NestedScrollView svFmSliderOne, @NonNull TextView dateOfBirthView,
            @NonNull TextView tvHrnLbl) {
        this.rootView = rootView;
        this.hrnNumberConfirm = hrnNumberConfirm;
        this.hrnNumberEdit = hrnNumberEdit;
        // svFmSliderOne is taken as its own argument and is not tied to rootView here; it equals
        // the root only if the caller passes the same view.
        this.svFmSliderOne = svFmSliderOne;
        this.dateOfBirthView = dateOfBirthView;
        this.tvHrnLbl = tvHrnLbl;
        this.tvDateOfBirth = dateOfBirthView;
        this.etHrnNumber = hrnNumberEdit;
        this.cbHrnNumberConfirm = hrnNumberConfirm;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
