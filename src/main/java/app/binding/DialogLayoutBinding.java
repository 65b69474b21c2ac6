/*
 * Builds a typed handle on one of two dialog layouts, each made by its own static factory. A
 * factory inflates its layout with no parent, looks up the button, message and title views in a
 * fixed order, and stops at the first one that is missing. When all three are found, it wraps the
 * root, button and message with a kind of 0 or 1; the title is only checked, not kept. A missing
 * view ends in a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

public final class DialogLayoutBinding implements ViewBinding {
  /**
   * 0 for dialog_activate_trial_family_chat, 1 for dialog_warn_child_family_member.
   */
  public final int kind;

  /**
   * Root of the inflated dialog. Both factories cast the inflated view to ConstraintLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Primary dialog button: btn_go_to_chat or btn_ok, depending on the layout.
   */
  @NonNull
  public final Button button;

  /**
   * Message text of either dialog.
   */
  @NonNull
  public final TextView message;

  public DialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView message, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @NonNull
  public static DialogLayoutBinding inflateTrialDialog(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, unattached, for the
    // caller to place.
    View rootView = inflater.inflate(R.layout.dialog_activate_trial_family_chat, null, false);
    int id;
    // id always holds the ID being looked up, so a break leaves the missing one in it; if
    // tv_message is absent, id equals R.id.tv_message when the throw below runs.
    missingId: {
      id = R.id.btn_go_to_chat;
      Button btnGoToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToChat == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutBinding((ConstraintLayout) rootView, btnGoToChat, tvMessage, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLayoutBinding inflateWarnDialog(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_warn_child_family_member, null, false);
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutBinding((ConstraintLayout) rootView, btnOk, tvMessage, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
