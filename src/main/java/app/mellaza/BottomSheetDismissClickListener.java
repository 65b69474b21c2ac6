/*
 * Dismisses the BottomSheetDialog it was built with when its view is clicked.
 */
package app.mellaza;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissClickListener implements View.OnClickListener {
   /**
    * Set by whoever creates the listener; every value, listed or not, ends in the same dismiss
    * call, so the kind changes no behaviour.
    */
   public final int kind;
   public final BottomSheetDialog bottomSheetDialog;

   public BottomSheetDismissClickListener(BottomSheetDialog bottomSheetDialog, int kind) {
      this.kind = kind;
      this.bottomSheetDialog = bottomSheetDialog;
   }

   @Override
   public final void onClick(View view) {
      // kinds 0-2 come from the activity, the others from the fragment
      switch (this.kind) {
         case 0:
            this.bottomSheetDialog.dismiss();
            return;
         case 1:
            this.bottomSheetDialog.dismiss();
            return;
         case 2:
            this.bottomSheetDialog.dismiss();
            return;
         case 3:
            this.bottomSheetDialog.dismiss();
            return;
         case 4:
            this.bottomSheetDialog.dismiss();
            return;
         // Negative kinds and kinds above 4 land here and also just dismiss the sheet.
         default:
            this.bottomSheetDialog.dismiss();
            return;
      }
   }
}
