/*
 * Builds a holder for the family-member profile screen by inflating it and then looking up its
 * twenty-one child views by id, the path both inflate overloads share through bind. bind checks
 * each lookup in field order and throws at the first absent view, using missing to put the view's
 * resource name in the message; once it passes, every field is non-null and final. The public
 * constructor skips those checks entirely, so a caller using it must supply the views itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

/** View binding for fragment_family_member_profile.xml, written the way the ViewBinding generator writes it. */
public final class FamilyMemberProfileBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final ImageView ivUpdateProfile;
    /**
     * Declared as ShapeableImageView, so bind's lookup for iv_avatar casts to that class and the
     * layout must use it or a subclass there.
     */
    @NonNull public final ShapeableImageView ivAvatar;
    @NonNull public final ImageView ivPhoto;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvHrn;
    @NonNull public final TextView tvFatherName;
    @NonNull public final TextView tvDob;
    @NonNull public final TextView tvGender;
    @NonNull public final TextView tvIdType;
    @NonNull public final TextView tvIdNumber;
    @NonNull public final TextView tvNationality;
    @NonNull public final TextView tvCountry;
    @NonNull public final TextView tvState;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvTownship;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView tvEmergencyContactPerson;
    @NonNull public final TextView tvEmergencyContactNumber;
    @NonNull public final TextView tvSave;
    /**
     * The only ProgressBar field; bind requires pb_loading, so a layout variant without it cannot
     * be bound.
     */
    @NonNull public final ProgressBar pbLoading;

    /**
     * Public and unchecked: the twenty-two arguments must follow field order, and since sixteen
     * are TextViews, a swapped pair compiles and shows data in the wrong place.
     */
    public FamilyMemberProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackArrow, @NonNull ImageView ivUpdateProfile, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPhoto, @NonNull TextView tvName, @NonNull TextView tvHrn, @NonNull TextView tvFatherName, @NonNull TextView tvDob, @NonNull TextView tvGender, @NonNull TextView tvIdType, @NonNull TextView tvIdNumber, @NonNull TextView tvNationality, @NonNull TextView tvCountry, @NonNull TextView tvState, @NonNull TextView tvCity, @NonNull TextView tvTownship, @NonNull TextView tvAddress, @NonNull TextView tvEmergencyContactPerson, @NonNull TextView tvEmergencyContactNumber, @NonNull TextView tvSave, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.ivUpdateProfile = ivUpdateProfile;
        this.ivAvatar = ivAvatar;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvHrn = tvHrn;
        this.tvFatherName = tvFatherName;
        this.tvDob = tvDob;
        this.tvGender = tvGender;
        this.tvIdType = tvIdType;
        this.tvIdNumber = tvIdNumber;
        this.tvNationality = tvNationality;
        this.tvCountry = tvCountry;
        this.tvState = tvState;
        this.tvCity = tvCity;
        this.tvTownship = tvTownship;
        this.tvAddress = tvAddress;
        this.tvEmergencyContactPerson = tvEmergencyContactPerson;
        this.tvEmergencyContactNumber = tvEmergencyContactNumber;
        this.tvSave = tvSave;
        this.pbLoading = pbLoading;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * Shorthand for no parent and no attach; the root then has no parent to produce layout params
     * from, and the caller attaches getRoot later.
     */
    @NonNull public static FamilyMemberProfileBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static FamilyMemberProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always saying false lets the inflater build layout params from the
        // parent without adding the view, so the attach below happens only once.
        View root = inflater.inflate(R.layout.fragment_family_member_profile, parent, false);
        // attachToParent true needs a non-null parent, otherwise this throws NullPointerException;
        // false leaves adding the root to the caller.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Works on any inflated copy of this layout; findChildViewById searches only the root's
     * descendants, not the root, and the root must be a ConstraintLayout for the final cast.
     */
    @NonNull public static FamilyMemberProfileBinding bind(@NonNull View rootView) {
        // Checks run top to bottom: a layout missing both tv_city and tv_address fails on tv_city,
        // so the message names only the first gap.
        ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, R.id.iv_back_arrow);
        if (ivBackArrow == null) throw missing(rootView, R.id.iv_back_arrow);
        ImageView ivUpdateProfile = ViewBindings.findChildViewById(rootView, R.id.iv_update_profile);
        if (ivUpdateProfile == null) throw missing(rootView, R.id.iv_update_profile);
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (ivAvatar == null) throw missing(rootView, R.id.iv_avatar);
        ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
        if (ivPhoto == null) throw missing(rootView, R.id.iv_photo);
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) throw missing(rootView, R.id.tv_name);
        TextView tvHrn = ViewBindings.findChildViewById(rootView, R.id.tv_hrn);
        if (tvHrn == null) throw missing(rootView, R.id.tv_hrn);
        TextView tvFatherName = ViewBindings.findChildViewById(rootView, R.id.tv_father_name);
        if (tvFatherName == null) throw missing(rootView, R.id.tv_father_name);
        TextView tvDob = ViewBindings.findChildViewById(rootView, R.id.tv_dob);
        if (tvDob == null) throw missing(rootView, R.id.tv_dob);
        TextView tvGender = ViewBindings.findChildViewById(rootView, R.id.tv_gender);
        if (tvGender == null) throw missing(rootView, R.id.tv_gender);
        TextView tvIdType = ViewBindings.findChildViewById(rootView, R.id.tv_id_type);
        if (tvIdType == null) throw missing(rootView, R.id.tv_id_type);
        TextView tvIdNumber = ViewBindings.findChildViewById(rootView, R.id.tv_id_number);
        if (tvIdNumber == null) throw missing(rootView, R.id.tv_id_number);
        TextView tvNationality = ViewBindings.findChildViewById(rootView, R.id.tv_nationality);
        if (tvNationality == null) throw missing(rootView, R.id.tv_nationality);
        TextView tvCountry = ViewBindings.findChildViewById(rootView, R.id.tv_country);
        if (tvCountry == null) throw missing(rootView, R.id.tv_country);
        TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
        if (tvState == null) throw missing(rootView, R.id.tv_state);
        TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tv_city);
        if (tvCity == null) throw missing(rootView, R.id.tv_city);
        TextView tvTownship = ViewBindings.findChildViewById(rootView, R.id.tv_township);
        if (tvTownship == null) throw missing(rootView, R.id.tv_township);
        TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
        if (tvAddress == null) throw missing(rootView, R.id.tv_address);
        TextView tvEmergencyContactPerson = ViewBindings.findChildViewById(rootView, R.id.tv_emergency_contact_person);
        if (tvEmergencyContactPerson == null) throw missing(rootView, R.id.tv_emergency_contact_person);
        TextView tvEmergencyContactNumber = ViewBindings.findChildViewById(rootView, R.id.tv_emergency_contact_number);
        if (tvEmergencyContactNumber == null) throw missing(rootView, R.id.tv_emergency_contact_number);
        TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (tvSave == null) throw missing(rootView, R.id.tv_save);
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (pbLoading == null) throw missing(rootView, R.id.pb_loading);
        // Reached only when all twenty-one lookups succeeded; a root of another layout type throws
        // ClassCastException here, after the lookups.
        return new FamilyMemberProfileBinding((ConstraintLayout) rootView, ivBackArrow, ivUpdateProfile, ivAvatar, ivPhoto, tvName, tvHrn, tvFatherName, tvDob, tvGender, tvIdType, tvIdNumber, tvNationality, tvCountry, tvState, tvCity, tvTownship, tvAddress, tvEmergencyContactPerson, tvEmergencyContactNumber, tvSave, pbLoading);
    }

    /**
     * Returns rather than throws the exception, so each check reads as throw missing(...) and the
     * compiler sees that bind cannot fall through with a null local.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName returns the full package:type/entry name, one ending in id/tv_save for
        // example, and throws Resources.NotFoundException for an id the resources do not know.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
