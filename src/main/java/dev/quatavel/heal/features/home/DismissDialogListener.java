/*
 * Dialog button listener that only closes the dialog; it holds no state, so one shared INSTANCE
 * serves every dialog.
 */
package dev.quatavel.heal.features.home;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
