/*
 * Sets the activity's actionChatEnd state flow to true on each click. Nothing here sets it back to
 * false, and a click while it is already true emits nothing new, since a StateFlow ignores equal
 * values.
 */
package app.chat;

import android.view.View;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;

public final class ShowProgressClickListener implements View.OnClickListener {
    public final ChatWithPractitionerActivity activity;

    @Override
    public final void onClick(View v) {
        ((kotlinx.coroutines.flow.MutableStateFlow)this.activity.actionChatEnd.getValue()).setValue(Boolean.TRUE);
    }

    public ShowProgressClickListener(ChatWithPractitionerActivity activity) {
        this.activity = activity;
    }
}
