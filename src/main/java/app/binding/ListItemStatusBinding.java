/*
 * Wraps a list row whose root is a MaterialCardView and holds its name, result and status texts.
 * bind looks up four IDs in order and throws a NullPointerException naming the first one that is
 * absent. Otherwise it builds the binding with variant 1.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a MaterialCardView list item. Every branch of getRoot() and getCardRoot returns the same
 * root, so the variant does not change the result.
 */
public final class ListItemStatusBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind sets this to 1; any other value comes only from a direct constructor call.
   */
  public final int variant;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView status;

  public ListItemStatusBinding(@NonNull MaterialCardView root, @NonNull TextView name,
      @NonNull TextView result, @NonNull TextView status, int variant) {
    this.variant = variant;
    this.root = root;
    this.name = name;
    this.result = result;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getCardRoot();
      default:
        return getCardRoot();
    }
  }

  @NonNull
  public MaterialCardView getCardRoot() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ListItemStatusBinding bind(@NonNull View rootView) {
    // id holds the ID being checked, so after a break it names the missing view.
    int id;
    missingId: {
      // iv_forward must be present for bind to succeed, but it is not stored, so callers cannot
      // reach it through this binding.
      id = R.id.iv_forward;
      ImageView forward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException here instead of the missing-ID message.
      return new ListItemStatusBinding((MaterialCardView) rootView, name, result, status, 1);
    }
    throw new NullPointerException(""
        .concat("Missing required view with ID: ")
        .concat(rootView.getResources().getResourceName(id)));
  }
}
