package app.chat;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;

/**
 * This is the component returned by InjectableActivity.generatedComponent(). ActivityInjectionListener calls inject
 * once per activity.
 */
public interface ActivityInjector {
    void injectChatWithPractitionerActivity(ChatWithPractitionerActivity activity);
}
