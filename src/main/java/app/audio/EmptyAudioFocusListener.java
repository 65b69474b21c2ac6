/*
 * Shared do-nothing focus listener: its single INSTANCE ignores every focus change passed to it.
 */
package app.audio;

import android.media.AudioManager;

public final class EmptyAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public static final EmptyAudioFocusListener INSTANCE = new EmptyAudioFocusListener();

   @Override
   public final void onAudioFocusChange(int focusChange) {
   }
}
