/*
 * Injects members into a HiltInjectableActivity once it has a context, by casting its generated
 * component to ActivityInjector and the activity to ChatWithSpecialistActivity; any other subclass
 * fails with ClassCastException.
 */
package app.mellaza;

import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity;

public final class ActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
   public final HiltInjectableActivity<?> activity;

   public ActivityInjectionListener(HiltInjectableActivity<?> activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      // inject only once, on the first available context
      HiltInjectableActivity<?> injectable = this.activity;
      if (!injectable.injected) {
         // The flag is set before the call, so an exception thrown by injectActivity still leaves
         // it true and no later context tries again.
         injectable.injected = true;
         ((ActivityInjector) injectable.generatedComponent()).injectActivity((ChatWithSpecialistActivity) injectable);
      }
   }
}
