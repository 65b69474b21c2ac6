/*
 * Builds a holder for the views of one of three alert dialog layouts, each with an action button,
 * an image and a message text. Each static factory inflates its layout with no parent, looks up
 * the required children in a fixed order and, if all are found, calls the constructor with a
 * layout code (0, 5 or 7) that is kept in layoutType. getRoot() and getRootLayout() hand back the
 * same ConstraintLayout whatever the code. A missing child ends the lookups at once and raises a
 * NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

public final class AccountDialogBinding implements androidx.viewbinding.ViewBinding {
  // Identifies the dialog layout this binding was created for
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds btn_try_again from the account-existed and invalid-referral layouts, and btn_action from
   * the one-action layout.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public static AccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToParent false, so the root comes back detached and no
    // parent layout params are generated for it.
    View rootView = inflater.inflate(R.layout.dialog_account_existed, null, false);
    // Set before each lookup, so when a lookup breaks out, id still names the view that was
    // missing; e.g. a layout without tv_message leaves id = R.id.tv_message for the message below.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The image must exist for the factory to succeed, but it is not kept in the binding.
      id = R.id.iv;
      ImageView ivImageAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImageAlert == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AccountDialogBinding((ConstraintLayout) rootView, actionButton, messageText, 0);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountDialogBinding inflateWithOneAction(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_heal_default_with_one_action, null, false);
    int id;
    missingId: {
      id = R.id.btn_action;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView ivImageAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImageAlert == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AccountDialogBinding((ConstraintLayout) rootView, actionButton, messageText, 5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountDialogBinding inflateInvalidReferralCode(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_invalid_referral_code, null, false);
    int id;
    missingId: {
      id = R.id.btn_try_again;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView ivImageAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImageAlert == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Code 7 has no case of its own in getRootLayout() and falls to default, which returns the
      // same root as the other cases.
      return new AccountDialogBinding((ConstraintLayout) rootView, actionButton, messageText, 7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Each case returns the same field, so the result does not depend on layoutType, including 7
    // or values none of these factories produce.
    switch (layoutType) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      case 4:
        return rootView;
      case 5:
        return rootView;
      case 6:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates to getRootLayout() in each case, so getRoot() and getRootLayout() return the same
    // instance.
    switch (layoutType) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      case 3:
        return getRootLayout();
      case 4:
        return getRootLayout();
      case 5:
        return getRootLayout();
      case 6:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * Public, so callers may pass any layoutType; since both root accessors ignore its value, any
   * code still yields rootView.
   */
  public AccountDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView messageText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
