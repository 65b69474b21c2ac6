/*
 * Inflates the confirm dialog layout and resolves its title, message and two buttons, throwing as
 * soon as one is absent. Only the message is kept as a TextView; the title and buttons are exposed
 * as plain View, so callers cast them before setting text or use only View methods such as click
 * listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** The binding of dialog_confirm.xml: a title, a message and cancel/confirm buttons. */
public final class DialogView implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View textTitle;

  @NonNull public final TextView textMessage;

  @NonNull public final View buttonCancel;

  @NonNull public final View buttonConfirm;

  private DialogView(@NonNull ConstraintLayout rootView, @NonNull View textTitle,
      @NonNull TextView textMessage, @NonNull View buttonCancel, @NonNull View buttonConfirm) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textMessage = textMessage;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogView inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so whatever shows it must add getRoot itself.
    View root = inflater.inflate(R.layout.dialog_confirm, null, false);
    // Tracks the lookup in progress; a break leaves it on the missing view's id, which the throw
    // below turns into a resource name ending in id/btn_cancel, for example.
    int id;
    missingId: {
      id = R.id.tv_title;
      View textTitle = ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.tv_message;
      TextView textMessage = ViewBindings.findChildViewById(root, id);
      if (textMessage == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      View buttonCancel = ViewBindings.findChildViewById(root, id);
      if (buttonCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      View buttonConfirm = ViewBindings.findChildViewById(root, id);
      if (buttonConfirm == null) {
        break missingId;
      }
      return new DialogView((ConstraintLayout) root, textTitle, textMessage, buttonCancel, buttonConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
