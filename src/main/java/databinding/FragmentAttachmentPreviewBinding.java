/*
 * Holds the attachment preview's root, its back and download buttons, and the PhotoView image,
 * which the library makes pinch-zoomable. There is no inflate method here, so the caller finds the
 * views and passes them to the constructor. getRoot returns the constraint root.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/** The attachment preview (fragment_attachment_preview): back and download buttons over a zoomable image. */
public final class FragmentAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton ivBackArrow;

  @NonNull
  public final ImageButton ivDownload;

  /**
   * PhotoView extends ImageView, so images are set on it the same way as on any ImageView.
   */
  @NonNull
  public final PhotoView ivImage;

  public FragmentAttachmentPreviewBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ivBackArrow,
      @NonNull ImageButton ivDownload, @NonNull PhotoView ivImage) {
    this.root = root;
    this.ivBackArrow = ivBackArrow;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
