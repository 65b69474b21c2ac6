/*
 * Inflates the pharmacy pickup screen and resolves each view once, in the private constructor,
 * through find, which fails fast with the missing id's resource name instead of leaving a null
 * field. The terms row is an included layout: its root is found first, then the nested Tnc holder
 * looks up the link text inside it. inflate is the entry point, since the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_pharmacy_pick_up: the patient, the bill, the pickup location and its terms
 * row.
 */
public final class FragmentPharmacyPickUpBinding implements ViewBinding {
    /** The terms row and its link. */
    public static final class Tnc {
        @NonNull public final TextView tvTnc;

        Tnc(@NonNull View root) {
            // Searches only below the include's root, so a tv_tnc elsewhere on the screen is not
            // matched.
            this.tvTnc = find(root, R.id.tv_tnc);
        }
    }

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBackArrow;
    @NonNull public final ImageButton ibMedicine;
    @NonNull public final TextView tvFullName;
    @NonNull public final TextView tvMobileNumber;
    @NonNull public final TextView tvPharmacyBills;
    @NonNull public final TextView tvTotalAmount;
    @NonNull public final TextView tvLocation;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnConfirm;
    @NonNull public final Tnc layoutTnc;

    private FragmentPharmacyPickUpBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ibBackArrow = find(rootView, R.id.ib_back_arrow);
        this.ibMedicine = find(rootView, R.id.ib_medicine);
        this.tvFullName = find(rootView, R.id.tv_full_name);
        this.tvMobileNumber = find(rootView, R.id.tv_mobile_number);
        this.tvPharmacyBills = find(rootView, R.id.tv_pharmacy_bills);
        this.tvTotalAmount = find(rootView, R.id.tv_total_amount);
        this.tvLocation = find(rootView, R.id.tv_location);
        this.pbLoading = find(rootView, R.id.pb_loading);
        this.btnCancel = find(rootView, R.id.btn_cancel);
        this.btnConfirm = find(rootView, R.id.btn_confirm);
        // Order matters here: layout_tnc must be found before Tnc can search inside it, and find
        // throws if it is absent.
        this.layoutTnc = new Tnc(find(rootView, R.id.layout_tnc));
    }

    /**
     * Package-private and generic: the type T comes from the assignment target, so a view of
     * another class at that id fails with ClassCastException where the result is stored. For
     * example, a layout missing tv_location throws NullPointerException whose message ends with
     * the full resource name, such as <package>:id/tv_location.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPharmacyPickUpBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentPharmacyPickUpBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_pharmacy_pick_up, null, false));
    }
}
