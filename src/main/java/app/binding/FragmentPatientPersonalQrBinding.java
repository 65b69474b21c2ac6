/*
 * Inflates the patient QR screen and binds its back button and QR image. inflate confirms both IDs
 * exist, throwing on the first one absent, then builds the binding from fresh lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_patient_personal_qr: back and the patient's QR image. */
public final class FragmentPatientPersonalQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageButton ibBackArrow;
  @NonNull
  public final ImageView ivPatientQr;

  public FragmentPatientPersonalQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBackArrow,
      @NonNull ImageView ivPatientQr) {
    this.rootView = rootView;
    this.ibBackArrow = ibBackArrow;
    this.ivPatientQr = ivPatientQr;
  }

  @NonNull
  public static FragmentPatientPersonalQrBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_patient_personal_qr, null, false);
    // With two IDs, the back arrow is reported if both are missing, because it is checked first.
    int[] ids = {R.id.ib_back_arrow, R.id.iv_patient_qr};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // Repeats lookups the loop has already confirmed, so both arguments are present; the cast
    // needs a ConstraintLayout at the top of the layout.
    return new FragmentPatientPersonalQrBinding((ConstraintLayout) root, root.findViewById(R.id.ib_back_arrow),
        root.findViewById(R.id.iv_patient_qr));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
