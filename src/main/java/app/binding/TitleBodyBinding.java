/*
 * Binds a ConstraintLayout holding a body text and a title text, using the same two IDs for each
 * entry point. The three bind methods differ only in the variant they store. Each checks tv_body
 * before tv_title and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * The variant is 0 from bind, 1 from bindSecondary and 2 from bindTertiary. getRoot() returns the same
 * root for every variant.
 */
public final class TitleBodyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Nothing reads it except the two switches below.
   */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView title;

  /**
   * Parameter body is stored as bodyText; no argument is checked.
   */
  public TitleBodyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView title, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.bodyText = body;
    this.title = title;
  }

  /**
   * Declared with the covariant return type ConstraintLayout, so callers get the root without
   * casting it from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Returns rootView directly; unlike the other bindings no cast is needed, because the field is
   * already typed.
   */
  @NonNull
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Checks tv_body, then tv_title, so if both are absent the message names tv_body.
   */
  @NonNull
  public static TitleBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows both lookups, so a wrong root type throws
      // ClassCastException only after they pass.
      return new TitleBodyBinding((ConstraintLayout) rootView, body, title, 0);
    }
    // id still holds the ID that failed, and getResourceName turns it into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses the same lookups in the same order as bind; only the stored variant differs, so the
   * results behave alike.
   */
  @NonNull
  public static TitleBodyBinding bindSecondary(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleBodyBinding((ConstraintLayout) rootView, body, title, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Also identical to bind in its lookups and its failure message.
   */
  @NonNull
  public static TitleBodyBinding bindTertiary(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleBodyBinding((ConstraintLayout) rootView, body, title, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
