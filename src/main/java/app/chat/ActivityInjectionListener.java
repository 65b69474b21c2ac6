package app.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public ActivityInjectionListener(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity owner = this.owner;
        // Injects the activity only once
        if (!owner.injected) {
            // The flag is set before injecting, so a repeated onContextAvailable() call during injection does not
            // inject twice. The owner must be a ChatWithPractitionerActivity, or the cast throws.
            owner.injected = true;
            ((ActivityInjector)owner.generatedComponent()).injectChatWithPractitionerActivity((ChatWithPractitionerActivity)owner);
        }
    }
}
