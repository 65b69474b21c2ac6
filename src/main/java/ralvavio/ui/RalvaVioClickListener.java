/*
 * Handles clicks in the RalvaVio bottom sheet by actionType. Action 0 dismisses the sheet and
 * opens the phone dialer for the selected ambulance; any other value only dismisses it.
 * selectedAmbulance is written by RalvaVioSelectionObserver, so the dial branch depends on an
 * earlier selection.
 */
package ralvavio.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dev.quatavel.heal.features.home.ralvavio.RalvaVioBottomSheetFragment;

import model.Ambulance;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RalvaVioClickListener implements View.OnClickListener {

   public final RalvaVioBottomSheetFragment fragment;

   @Override
   public final void onClick(View view) {
      RalvaVioBottomSheetFragment fragment = this.fragment;
      switch(actionType){
         case 0: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            // With no ambulance selected, the click only dismisses the sheet.
            if (fragment.selectedAmbulance != null) {
               // ACTION_DIAL opens the dialer with the number filled in rather than placing the
               // call, so no call permission is needed. Example: phone 5550100 gives the URI
               // tel:5550100.
               Intent intent = new Intent("android.intent.action.DIAL");
               StringBuilder builder = ObjectUtils.newBuilder("tel:");
               Ambulance ambulance = fragment.selectedAmbulance;
               String phone;
               if (ambulance != null) {
                  phone = ambulance.phone;
               } else {
                  phone = null;
               }

               intent.setData(Uri.parse(builder.append(phone).toString()));
               fragment.startActivity(intent);
            }

            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            return;
         }
      }
   }

   public final int actionType;

   public RalvaVioClickListener(RalvaVioBottomSheetFragment fragment, int actionType) {
      this.actionType = actionType;
      this.fragment = fragment;
   }
}
