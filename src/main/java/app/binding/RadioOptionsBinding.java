/*
 * Pairs a LinearLayout root with a RadioGroup; the constructor stores both, getRoot returns the
 * layout, and there is no factory to find or check the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioGroup radioGroup;

  public RadioOptionsBinding(@NonNull LinearLayout root, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
