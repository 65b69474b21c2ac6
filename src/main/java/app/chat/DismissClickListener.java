/*
 * Dismisses a dialog on click, with the action code choosing the cast. Code 0 treats the dialog as
 * an android.app.AlertDialog, and every other code treats it as a BottomSheetDialog.
 * ChatActivityClickListener passes code 1 for its attachment sheet's cancel button.
 */
package app.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener
  implements View.OnClickListener {
  public final int action;
  public final Dialog dialog;

  @Override
  public final void onClick(View argument) {
    switch (action) {
      case 0: {
        // The cast needs an android.app.AlertDialog; any other dialog type given with code 0
        // throws ClassCastException.
        AlertDialog alertDialog = (AlertDialog)this.dialog;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        alertDialog.dismiss();
        return;
      }
      default: {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)this.dialog;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        // Only this branch checks for a null dialog up front; in the code 0 branch a null would
        // fail at dismiss().
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        bottomSheetDialog.dismiss();
        return;
      }
    }
  }

  public DismissClickListener(Dialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }
}
