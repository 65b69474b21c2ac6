/*
 * Contract a generated component offers to inject a ChatWithSpecialistFragment's members.
 */
package app.mellaza;

import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment;

public interface FragmentInjector {
   void injectChatWithSpecialistFragment(ChatWithSpecialistFragment fragment);
}
