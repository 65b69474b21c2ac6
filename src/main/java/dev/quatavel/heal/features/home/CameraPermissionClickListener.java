/*
 * Starts a call-permission request when the view is clicked, and hands the fragment and
 * appointment to a CallPermissionCallback that receives the result.
 */
package dev.quatavel.heal.features.home;

import android.view.View;

import appointment.AppointmentDetail;

public final class CameraPermissionClickListener implements View.OnClickListener {
   public final HomeFragment fragment;
   public final AppointmentDetail detail;


   public CameraPermissionClickListener(HomeFragment fragment, AppointmentDetail detail) {
      this.fragment = fragment;
      this.detail = detail;
   }

   @Override
   public final void onClick(View view) {
      HomeFragment target = fragment;
      AppointmentDetail appointmentDetail = detail;
      // Bluetooth connect became a runtime permission at API 31, so only those devices are asked
      // for it; older devices are asked for camera and microphone only.
      if (android.os.Build.VERSION.SDK_INT >= 31) {

         target.getPermissionHandler().askMultiplePermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"}, new CallPermissionCallback(target, appointmentDetail));
      } else {
         target.getPermissionHandler().askMultiplePermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new CallPermissionCallback(target, appointmentDetail));
      }

   }
}
