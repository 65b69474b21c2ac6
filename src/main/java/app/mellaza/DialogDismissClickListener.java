package app.mellaza;

import android.app.AlertDialog;
import android.view.View;

/**
 * Both branches only dismiss the dialog, so the kind value changes nothing at run time; it only
 * separates callers.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;

   public DialogDismissClickListener(AlertDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // kind 0 is used by the activity, any other value by the fragment
      switch (this.kind) {
         case 0:
            this.dialog.dismiss();
            return;
         default:
            this.dialog.dismiss();
            return;
      }
   }
}
