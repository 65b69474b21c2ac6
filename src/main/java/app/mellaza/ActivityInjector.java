/*
 * Contract the generated activity component is cast to for member injection.
 */
package app.mellaza;

import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity;

public interface ActivityInjector {
   void injectActivity(ChatWithSpecialistActivity activity);
}
