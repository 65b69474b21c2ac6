/*
 * Turns fragment_profile into a typed view holder in two steps: inflate produces the view tree,
 * and bind resolves each required child by id and passes them all to the constructor. bind checks
 * the ids one by one in a fixed order and throws at the first one that is absent, so a binding is
 * returned only when all seventeen child views exist. The public constructor stores whatever it is
 * given without any checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

/** View binding for fragment_profile.xml, written the way the ViewBinding generator writes it. */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Private; reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final ImageView ivQr;
    @NonNull public final ShapeableImageView ivProfileAvatar;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvDob;
    @NonNull public final TextView tvHrn;
    @NonNull public final TextView tvEmergencyContact;
    @NonNull public final Button btnProfileDetail;
    @NonNull public final Button btnCorporate;
    /**
     * A ConstraintLayout Group: setting its visibility sets the visibility of each view it
     * references.
     */
    @NonNull public final Group groupCorporate;
    @NonNull public final TextView tvPersonalHealthcareInformation;
    @NonNull public final RecyclerView recHealthcare;
    @NonNull public final TextView tvAddMember;
    /**
     * Typed as SwitchCompat despite the radio prefix, so it behaves as an on/off switch.
     */
    @NonNull public final SwitchCompat radioRemove;
    @NonNull public final RecyclerView rvFamilyMember;

    /**
     * Assigns only; bind is the path that guarantees every argument is non-null.
     */
    public FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar pbLoading, @NonNull ImageView ivBackArrow, @NonNull ImageView ivQr, @NonNull ShapeableImageView ivProfileAvatar, @NonNull TextView tvName, @NonNull TextView tvDob, @NonNull TextView tvHrn, @NonNull TextView tvEmergencyContact, @NonNull Button btnProfileDetail, @NonNull Button btnCorporate, @NonNull Group groupCorporate, @NonNull TextView tvPersonalHealthcareInformation, @NonNull RecyclerView recHealthcare, @NonNull TextView tvAddMember, @NonNull SwitchCompat radioRemove, @NonNull RecyclerView rvFamilyMember) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pbLoading = pbLoading;
        this.ivBackArrow = ivBackArrow;
        this.ivQr = ivQr;
        this.ivProfileAvatar = ivProfileAvatar;
        this.tvName = tvName;
        this.tvDob = tvDob;
        this.tvHrn = tvHrn;
        this.tvEmergencyContact = tvEmergencyContact;
        this.btnProfileDetail = btnProfileDetail;
        this.btnCorporate = btnCorporate;
        this.groupCorporate = groupCorporate;
        this.tvPersonalHealthcareInformation = tvPersonalHealthcareInformation;
        this.recHealthcare = recHealthcare;
        this.tvAddMember = tvAddMember;
        this.radioRemove = radioRemove;
        this.rvFamilyMember = rvFamilyMember;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * Delegates with no parent and attachToParent false, so the root comes back detached.
     */
    @NonNull public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches here, so the parent builds LayoutParams from
        // the root's layout_ attributes while adding the view stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or this line throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull public static FragmentProfileBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself. A null result throws at once with the id's resource name, so later ids
        // are never looked up.
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
        if (swipeRefreshLayout == null) throw missing(rootView, R.id.swipe_refresh_layout);
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (pbLoading == null) throw missing(rootView, R.id.pb_loading);
        ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, R.id.iv_back_arrow);
        if (ivBackArrow == null) throw missing(rootView, R.id.iv_back_arrow);
        ImageView ivQr = ViewBindings.findChildViewById(rootView, R.id.iv_qr);
        if (ivQr == null) throw missing(rootView, R.id.iv_qr);
        ShapeableImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_profile_avatar);
        if (ivProfileAvatar == null) throw missing(rootView, R.id.iv_profile_avatar);
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) throw missing(rootView, R.id.tv_name);
        TextView tvDob = ViewBindings.findChildViewById(rootView, R.id.tv_dob);
        if (tvDob == null) throw missing(rootView, R.id.tv_dob);
        TextView tvHrn = ViewBindings.findChildViewById(rootView, R.id.tv_hrn);
        if (tvHrn == null) throw missing(rootView, R.id.tv_hrn);
        TextView tvEmergencyContact = ViewBindings.findChildViewById(rootView, R.id.tv_emergency_contact);
        if (tvEmergencyContact == null) throw missing(rootView, R.id.tv_emergency_contact);
        Button btnProfileDetail = ViewBindings.findChildViewById(rootView, R.id.btn_profile_detail);
        if (btnProfileDetail == null) throw missing(rootView, R.id.btn_profile_detail);
        Button btnCorporate = ViewBindings.findChildViewById(rootView, R.id.btn_corporate);
        if (btnCorporate == null) throw missing(rootView, R.id.btn_corporate);
        Group groupCorporate = ViewBindings.findChildViewById(rootView, R.id.group_corporate);
        if (groupCorporate == null) throw missing(rootView, R.id.group_corporate);
        TextView tvPersonalHealthcareInformation = ViewBindings.findChildViewById(rootView, R.id.tv_personal_healthcare_information);
        if (tvPersonalHealthcareInformation == null) throw missing(rootView, R.id.tv_personal_healthcare_information);
        RecyclerView recHealthcare = ViewBindings.findChildViewById(rootView, R.id.rec_healthcare);
        if (recHealthcare == null) throw missing(rootView, R.id.rec_healthcare);
        TextView tvAddMember = ViewBindings.findChildViewById(rootView, R.id.tv_add_member);
        if (tvAddMember == null) throw missing(rootView, R.id.tv_add_member);
        SwitchCompat radioRemove = ViewBindings.findChildViewById(rootView, R.id.radio_remove);
        if (radioRemove == null) throw missing(rootView, R.id.radio_remove);
        RecyclerView rvFamilyMember = ViewBindings.findChildViewById(rootView, R.id.rv_family_member);
        if (rvFamilyMember == null) throw missing(rootView, R.id.rv_family_member);
        // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
        // and it runs only after all lookups have passed.
        return new FragmentProfileBinding((ConstraintLayout) rootView, swipeRefreshLayout, pbLoading, ivBackArrow, ivQr, ivProfileAvatar, tvName, tvDob, tvHrn, tvEmergencyContact, btnProfileDetail, btnCorporate, groupCorporate, tvPersonalHealthcareInformation, recHealthcare, tvAddMember, radioRemove, rvFamilyMember);
    }

    /**
     * Returns the exception rather than throwing it, so call sites write throw missing(...) and
     * the compiler sees the branch end. For example, an absent rv_family_member gives the message
     * 'Missing required view with ID: ' followed by its full name, <package>:id/rv_family_member.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
