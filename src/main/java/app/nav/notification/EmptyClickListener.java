/*
 * One shared INSTANCE acts as a click listener whose onClick does nothing with the clicked view.
 */
package app.nav.notification;

import android.view.View;


public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // The click has no effect.
    }
}
