package app.nav.notification;

import android.view.View;

import dev.quatavel.heal.features.notification.NotificationPagingAdapter;

/**
 * Holds no state, so the single shared INSTANCE can be attached to any number of views.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads the adapter's static field; the click has no other effect.
        int i = NotificationPagingAdapter.NotificationViewHolder.VIEW_TYPE;
    }
}
