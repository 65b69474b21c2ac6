/*
 * Holds the second add-family-member page's views exactly as a caller hands them to the public
 * constructor; nothing is inflated, looked up or checked here, so views from another page or in
 * the wrong order are only noticed when used. edNrcDigit is the same view as edNrc, so text read
 * through either name is identical.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** View binding for fragment_add_family_member_two.xml; AddFamilyMemberTwoFragment.createBinding builds it. */
public final class FamilyMemberTwoBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final EditText edFatherName;
    @NonNull public final EditText edName;
    @NonNull public final TextInputEditText edNrc;
    @NonNull public final EditText edPassport;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * toggling gpHaveHrn shows or hides those views together.
     */
    @NonNull public final Group gpHaveHrn;
    @NonNull public final LinearLayout llIdNumber;
    /**
     * Typed EditText despite the tv prefix, like tvNameTitle, so callers can read and edit its
     * text directly.
     */
    @NonNull public final EditText tvFatherNameTitle;
    @NonNull public final TextView tvGender;
    @NonNull public final TextView tvIdNumberLbl;
    @NonNull public final TextView tvIdType;
    @NonNull public final EditText tvNameTitle;
    @NonNull public final TextView tvNationality;
    @NonNull public final TextView tvNrcCode;
    @NonNull public final TextView tvNrcNo;
    @NonNull public final TextView tvNrcType;
    @NonNull public final TextView tvRelationship;
    /** The NRC's digits (ed_nrc) under the name the dialog's Next handler reads. */
    @NonNull public final TextInputEditText edNrcDigit;

    /**
     * Seventeen parameters, several sharing a type, so a swapped pair of TextViews or EditTexts
     * still compiles; match the order of the field list.
     */
    public FamilyMemberTwoBinding(@NonNull ScrollView rootView, @NonNull EditText edFatherName, @NonNull EditText edName,
            @NonNull TextInputEditText edNrc, @NonNull EditText edPassport, @NonNull Group gpHaveHrn,
            @NonNull LinearLayout llIdNumber, @NonNull EditText tvFatherNameTitle, @NonNull TextView tvGender,
            @NonNull TextView tvIdNumberLbl, @NonNull TextView tvIdType, @NonNull EditText tvNameTitle,
            @NonNull TextView tvNationality, @NonNull TextView tvNrcCode, @NonNull TextView tvNrcNo,
            @NonNull TextView tvNrcType, @NonNull TextView tvRelationship) {
        this.rootView = rootView;
        this.edFatherName = edFatherName;
        this.edName = edName;
        this.edNrc = edNrc;
        this.edPassport = edPassport;
        this.gpHaveHrn = gpHaveHrn;
        this.llIdNumber = llIdNumber;
        this.tvFatherNameTitle = tvFatherNameTitle;
        this.tvGender = tvGender;
        this.tvIdNumberLbl = tvIdNumberLbl;
        this.tvIdType = tvIdType;
        this.tvNameTitle = tvNameTitle;
        this.tvNationality = tvNationality;
        this.tvNrcCode = tvNrcCode;
        this.tvNrcNo = tvNrcNo;
        this.tvNrcType = tvNrcType;
        this.tvRelationship = tvRelationship;
        this.edNrcDigit = edNrc;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
