/*
 * Click listener tied to the notification list screen. Variant 0 navigates up one destination, and
 * any other variant calls retry on the fragment's paging adapter.
 */
package app.nav.notification;

import android.view.View;


import dev.quatavel.heal.features.notification.NotificationFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final int variant;
    public final NotificationFragment fragment;

    public NotificationClickListener(NotificationFragment notificationFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is checked for null on every click, not once in the constructor.
        switch (variant) {
            case 0: {
                NotificationFragment notificationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // Pops one entry from the fragment's own NavController, returning to the previous
                // screen.
                NavHostFragment.findNavController(notificationFragment).navigateUp();
                break;
            }
            default: {
                NotificationFragment notificationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // The adapter is looked up at click time, so whichever adapter the fragment holds
                // then receives the retry.
                notificationFragment.getPagingAdapter().retry();
                break;
            }
        }
    }
}
