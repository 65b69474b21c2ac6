/*
 * Inflates the fourth add-family-member page and wires its two upload cards and the two included
 * upload-photo layouts, each include bound through UploadPhotoLayoutBinding.bind. Only the
 * birth-certificate include gets its label replaced here; the family-photo include is left as
 * bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

/** View binding for fragment_add_family_member_four.xml; AddFamilyMemberFourFragment.createBinding builds it. */
public final class FamilyMemberFourBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialCardView cvUploadFamilyPho;
    @NonNull public final MaterialCardView cvBirthCertificatePho;
    @NonNull public final UploadPhotoLayoutBinding includeUploadFamilyPhoto;
    @NonNull public final UploadPhotoLayoutBinding includeBirthCertificate;
    /** The page's root under the name the dialog's Next handler shows its prompts on. */
    @NonNull public final LinearLayout svFmSliderFour;

    private FamilyMemberFourBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.svFmSliderFour = rootView;
        this.cvUploadFamilyPho = rootView.findViewById(R.id.cv_upload_family_pho);
        this.cvBirthCertificatePho = rootView.findViewById(R.id.cv_birth_certificate_pho);
        this.includeUploadFamilyPhoto = UploadPhotoLayoutBinding.bind(rootView.findViewById(R.id.include_upload_family_photo));
        this.includeBirthCertificate = UploadPhotoLayoutBinding.bind(rootView.findViewById(R.id.include_birth_certificate));
        // Must run after the include is bound on the line above, because it writes through that
        // binding; both includes use the same binding class, so this label is what sets the second
        // apart.
        this.includeBirthCertificate.textView1.setText(R.string.lbl_family_birth_certificate);
    }

    @NonNull
    public static FamilyMemberFourBinding inflate(@NonNull LayoutInflater inflater) {
        return new FamilyMemberFourBinding((LinearLayout) inflater.inflate(R.layout.fragment_add_family_member_four, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
