/*
 * Holds the views of one list row, which callers build elsewhere and pass in already made, since
 * nothing here inflates a layout. The root handed to the framework is the stored LinearLayout
 * whatever layoutType holds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemBinding implements ViewBinding {

  /**
   * Stored as given and read only by getRoot and getLinearLayout; 0 and every other value yield
   * the same linearLayout field.
   */
  public final int layoutType;

  // Common view fields
  public final LinearLayout linearLayout;
  public final ShapeableImageView imageView;
  public final ConstraintLayout container;

  // Text Views for different layouts
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;

  public ListItemBinding(
      @NonNull LinearLayout linearLayout,
      @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout container,
      @NonNull TextView logoTextView,
      @NonNull TextView service_title,
      @NonNull TextView subTitle,
      int layoutType) {

    this.layoutType = layoutType;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.container = container;
    // The text views are kept in parameter order: logoTextView becomes firstTextView,
    // service_title becomes secondTextView and subTitle becomes thirdTextView.
    this.firstTextView = logoTextView;
    this.secondTextView = service_title;
    this.thirdTextView = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Goes through getLinearLayout, so the root and the exposed LinearLayout are always the same
    // object.
    switch (layoutType) {
        case 0:
            return getLinearLayout();
        default:
            return getLinearLayout();
    }
  }

  @NonNull
  public LinearLayout getLinearLayout() {
    switch (layoutType) {
        case 0:
            return linearLayout;

        default:
            return linearLayout;
    }
  }
}
