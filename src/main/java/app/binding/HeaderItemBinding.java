/*
 * Binds the header item layout, a LinearLayout with one TextView, and records a caller-chosen
 * variant. inflate builds it without attaching to parent and always passes variant 1; both root
 * accessors return the same LinearLayout whatever the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderItemBinding implements ViewBinding {
  // Which layout variant this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public LinearLayout getRootLayout() {
    // Both branches return rootView, so any variant value yields the same layout.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params here; the caller must add the returned root to a
    // container itself.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(root, R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // Requires a LinearLayout root element; the trailing 1 becomes variant.
      return new HeaderItemBinding((LinearLayout) root, tvText, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
