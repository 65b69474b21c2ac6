/*
 * Pairs a ConstraintLayout top view with a ShapeableImageView the caller has already looked up;
 * the constructor only stores them, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapedImageBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ShapeableImageView imageView;

  @Override
  public View getRoot() {
    return root;
  }

  public ShapedImageBinding(ConstraintLayout root, ShapeableImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }
}
