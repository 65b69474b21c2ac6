/*
 * Carries every view of the profile edit screen in one object. These include the avatar with its
 * update icon, name and ID fields, NRC parts, passport, date of birth, gender and marital status.
 * Also held are email and phone with a country code picker, contact person details, address and
 * location texts, a save text, a loading bar and three visibility groups. The fragment builds it
 * once from views it found and then reads or updates the fields directly. The class adds no
 * behaviour beyond getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * View binding for fragment_profile_edit.xml. ProfileUpdateFragment looks its views up itself and
 * hands them in, so only the constructor is given.
 */
public final class ProfileUpdateBinding implements ViewBinding {
    /**
     * The only private field: outside code reaches the root solely through getRoot, which returns
     * it as the NestedScrollView it is.
     */
    @NonNull private final NestedScrollView rootView;
    @NonNull public final CountryCodePicker ccpPhoneNumber;
    /**
     * Declared as plain EditText while the other entry fields are TextInputEditText, so code
     * treating them alike must use EditText, the type they share.
     */
    @NonNull public final EditText edFatherName;
    @NonNull public final TextInputEditText etNrc;
    @NonNull public final TextInputEditText etAddress;
    @NonNull public final TextInputEditText etContactPerson;
    @NonNull public final TextInputEditText etContactPhoneNumber;
    @NonNull public final TextInputEditText etDob;
    @NonNull public final TextInputEditText etEmail;
    @NonNull public final TextInputEditText etPassport;
    @NonNull public final TextInputEditText etPhoneNumber;
    /**
     * Three ConstraintLayout Groups; a visibility set on one is applied to every view it
     * references, so each block shows or hides as a unit.
     */
    @NonNull public final Group groupEmail;
    @NonNull public final Group groupFatherName;
    @NonNull public final Group groupMobileNumber;
    @NonNull public final ShapeableImageView ivAvatar;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final ImageView ivUpdateProfile;
    @NonNull public final LinearLayout llNrc;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvCountry;
    @NonNull public final TextView tvFatherNameTitle;
    @NonNull public final TextView tvGender;
    @NonNull public final TextView tvGenderLbl;
    @NonNull public final TextView tvId;
    @NonNull public final TextView tvIdType;
    @NonNull public final TextView tvMaritalStatus;
    @NonNull public final TextView tvMaritalStatusLbl;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvNationality;
    @NonNull public final TextView tvNrcCode;
    @NonNull public final TextView tvNrcNo;
    @NonNull public final TextView tvNrcType;
    @NonNull public final TextView tvSave;
    @NonNull public final TextView tvState;
    @NonNull public final TextView tvTownship;

    /**
     * Thirty-six arguments, stored in declaration order with no checks. Seventeen TextView
     * parameters run back to back from tvCity to tvTownship, and eight TextInputEditText
     * parameters from etNrc to etPhoneNumber. A swapped pair compiles and wires text to the wrong
     * field, so matching the argument order to the field list is the only guard.
     */
    public ProfileUpdateBinding(@NonNull NestedScrollView rootView, @NonNull CountryCodePicker ccpPhoneNumber, @NonNull EditText edFatherName, @NonNull TextInputEditText etNrc, @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etContactPerson, @NonNull TextInputEditText etContactPhoneNumber, @NonNull TextInputEditText etDob, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassport, @NonNull TextInputEditText etPhoneNumber, @NonNull Group groupEmail, @NonNull Group groupFatherName, @NonNull Group groupMobileNumber, @NonNull ShapeableImageView ivAvatar, @NonNull ImageButton ivBackArrow, @NonNull ImageView ivUpdateProfile, @NonNull LinearLayout llNrc, @NonNull ProgressBar pbLoading, @NonNull TextView tvCity, @NonNull TextView tvCountry, @NonNull TextView tvFatherNameTitle, @NonNull TextView tvGender, @NonNull TextView tvGenderLbl, @NonNull TextView tvId, @NonNull TextView tvIdType, @NonNull TextView tvMaritalStatus, @NonNull TextView tvMaritalStatusLbl, @NonNull TextView tvName, @NonNull TextView tvNationality, @NonNull TextView tvNrcCode, @NonNull TextView tvNrcNo, @NonNull TextView tvNrcType, @NonNull TextView tvSave, @NonNull TextView tvState, @NonNull TextView tvTownship) {
        this.rootView = rootView;
        this.ccpPhoneNumber = ccpPhoneNumber;
        this.edFatherName = edFatherName;
        this.etNrc = etNrc;
        this.etAddress = etAddress;
        this.etContactPerson = etContactPerson;
        this.etContactPhoneNumber = etContactPhoneNumber;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etPassport = etPassport;
        this.etPhoneNumber = etPhoneNumber;
        this.groupEmail = groupEmail;
        this.groupFatherName = groupFatherName;
        this.groupMobileNumber = groupMobileNumber;
        this.ivAvatar = ivAvatar;
        this.ivBackArrow = ivBackArrow;
        this.ivUpdateProfile = ivUpdateProfile;
        this.llNrc = llNrc;
        this.pbLoading = pbLoading;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
        this.tvFatherNameTitle = tvFatherNameTitle;
        this.tvGender = tvGender;
        this.tvGenderLbl = tvGenderLbl;
        this.tvId = tvId;
        this.tvIdType = tvIdType;
        this.tvMaritalStatus = tvMaritalStatus;
        this.tvMaritalStatusLbl = tvMaritalStatusLbl;
        this.tvName = tvName;
        this.tvNationality = tvNationality;
        this.tvNrcCode = tvNrcCode;
        this.tvNrcNo = tvNrcNo;
        this.tvNrcType = tvNrcType;
        this.tvSave = tvSave;
        this.tvState = tvState;
        this.tvTownship = tvTownship;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, which the interface permits, so
     * callers can use the scroll container without a cast.
     */
    @Override @NonNull public NestedScrollView getRoot() { return rootView; }
}
