/*
 * Stores views handed in by its caller; it inflates and looks up nothing. root and llSliderThree
 * are separate parameters, so when the caller passes the same ConstraintLayout for both, getRoot()
 * and llSliderThree return one object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_sign_up_slider_three: the emergency contact page of the sign-up pager. The
 * root is also handed in as llSliderThree.
 */
public final class SignUpSliderThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final EditText edEmergencyContactPerson;
  @NonNull
  public final EditText edPhone;
  @NonNull
  public final ConstraintLayout llSliderThree;

  public SignUpSliderThreeBinding(@NonNull ConstraintLayout root, @NonNull EditText edEmergencyContactPerson,
      @NonNull EditText edPhone, @NonNull ConstraintLayout llSliderThree) {
    this.root = root;
    this.edEmergencyContactPerson = edEmergencyContactPerson;
    this.edPhone = edPhone;
    this.llSliderThree = llSliderThree;
  }

  /**
   * Returns root, not llSliderThree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
