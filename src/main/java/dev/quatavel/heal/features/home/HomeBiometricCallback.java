/*
 * Reacts to biometric events on the home screen. onItemChanged picks a path by event code: code 11
 * unlinks biometrics and offers the security settings, codes 1 and 12 start verification, and any
 * other code is ignored. onFinished verifies when biometrics are linked and otherwise navigates to
 * the screen that enables fingerprint login.
 */
package dev.quatavel.heal.features.home;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.biometric.SupportBiometric;

import app.listener.EventListener;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeBiometricCallback implements EventListener {
   public final HomeFragment fragment;

   public HomeBiometricCallback(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemChanged(String s, int i) {
      switch(i) {
         case 11:
            // The link is removed before the dialog shows, whichever button the user then presses.
            fragment.getSupportBiometric().unLink();
            // Ok dismisses the dialog and opens the system security settings; Cancel only
            // dismisses it.
            AlertDialog.Builder builder = (new AlertDialog.Builder(this.fragment.getContext())).setMessage((CharSequence)"You need to set up the Biometric.").setTitle((CharSequence)"Biometric").setPositiveButton((CharSequence)"Ok", new SecuritySettingsListener(this.fragment)).setNegativeButton((CharSequence)"Cancel", DismissDialogListener.INSTANCE);
            Dialog dialog = builder.create();
            dialog.show();
            break;
         case 0:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         default:
            break;
         case 1:
         case 12:
            HomeFragment target = this.fragment;
            new BiometricVerifyParamsLambda(target).invoke();
      }

   }

   @Override
   public final void onFinished() {
      // A stored ciphertext means biometrics are already linked
      boolean hasCiphertext = fragment.getSupportBiometric().getLinkedState().getValue();
      NavController controller;
      androidx.navigation.ActionOnlyNavDirections directions;
      if (hasCiphertext) {
         HomeFragment target = this.fragment;
         // Verification uses the fragment's verify params as they are when this call runs.
         target.getSupportBiometric().verify(target.getBiometricVerifyParams());
      } else {
         controller = NavHostFragment.findNavController(this.fragment);
         // With no link there is nothing to verify, so the user is sent to enable fingerprint
         // login instead.
         directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_homeFragment_to_enableFingerprintFragment);
         controller.navigate(directions);
      }

   }


}
