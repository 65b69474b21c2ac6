/*
 * Dialog button listener that closes the dialog and then opens the system security settings from
 * the fragment.
 */
package dev.quatavel.heal.features.home;

import android.content.DialogInterface;
import android.content.Intent;

public final class SecuritySettingsListener implements DialogInterface.OnClickListener {
   public final HomeFragment fragment;
   public SecuritySettingsListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // Fragment.startActivity throws IllegalStateException if the fragment is not attached to a
      // host.
      fragment.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
   }
}
