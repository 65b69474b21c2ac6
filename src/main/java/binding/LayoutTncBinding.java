/*
 * Finds the two policy links inside an already inflated layout_tnc view and holds them. bind is
 * the only place where views are looked up, and it fails at once instead of returning a
 * half-filled binding.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for layout_tnc: the links to the terms and conditions and to the privacy policy. */
public final class LayoutTncBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final TextView tvTermsConditions;
  @NonNull
  public final TextView tvPrivacyPolicy;

  public LayoutTncBinding(@NonNull View rootView, @NonNull TextView tvTermsConditions, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.tvTermsConditions = tvTermsConditions;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @NonNull
  public static LayoutTncBinding bind(@NonNull View root) {
    // findChildViewById searches the children of root and returns null when the id is absent.
    TextView tvTermsConditions = ViewBindings.findChildViewById(root, R.id.tv_terms_conditions);
    TextView tvPrivacyPolicy = ViewBindings.findChildViewById(root, R.id.tv_privacy_policy);
    // If either link is missing, the layout does not match, so the method throws a
    // NullPointerException that names layout_tnc instead of storing null in a @NonNull field.
    if (tvTermsConditions == null || tvPrivacyPolicy == null) {
      throw new NullPointerException("Missing required view in layout_tnc");
    }
    return new LayoutTncBinding(root, tvTermsConditions, tvPrivacyPolicy);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
