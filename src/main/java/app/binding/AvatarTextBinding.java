/*
 * Holds a constraint-layout root, an avatar image and a text label, and returns the root as the
 * binding's view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView label;

  /**
   * Only stores the three given views; nothing here looks them up or checks them, and this class
   * has no factory that finds them.
   */
  public AvatarTextBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView avatar,
      @NonNull TextView label) {
    this.root = root;
    this.avatar = avatar;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
