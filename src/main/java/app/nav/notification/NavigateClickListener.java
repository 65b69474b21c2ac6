/*
 * Click listener that navigates up one destination from whichever notification screen owns it. The
 * constructor takes a plain Fragment and a variant number. On each click, onClick casts the
 * fragment to the screen class that variant selects and asks that fragment's NavController to pop
 * back. Only variant 2 also writes a debug log line before going up.
 */
package app.nav.notification;

import android.view.View;

import androidx.fragment.app.Fragment;

import timber.log.Timber;

import dev.quatavel.heal.features.notification.NewNotificationFragment;
import dev.quatavel.heal.features.notification.NotificationCategoryFragment;
import dev.quatavel.heal.features.notification.NotificationErrorFragment;
import dev.quatavel.heal.features.notification.PublicNotificationFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    /**
     * Selects the cast target: 0 is the new-notification screen, 1 the category screen, 2 the
     * error screen, and any other value the public-notification screen.
     */
    public final int variant;
    public final Fragment fragment;

    public NavigateClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The variant must match the fragment's real class. A mismatch throws ClassCastException
        // at click time, not at construction, for example variant 1 paired with a
        // NewNotificationFragment.
        switch (variant) {
            case 0: {
                NewNotificationFragment newNotificationFragment = (NewNotificationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(newNotificationFragment, "this$0");
                NavHostFragment.findNavController(newNotificationFragment).navigateUp();
                break;
            }
            case 1: {
                NotificationCategoryFragment notificationCategoryFragment = (NotificationCategoryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(notificationCategoryFragment, "this$0");
                NavHostFragment.findNavController(notificationCategoryFragment).navigateUp();
                break;
            }
            case 2: {
                NotificationErrorFragment notificationErrorFragment = (NotificationErrorFragment) this.fragment;
                Intrinsics.checkNotNullParameter(notificationErrorFragment, "this$0");
                // Logged before navigating, so the line appears even if navigateUp finds nothing
                // to pop.
                Timber.d("Try Again Clicked!");
                NavHostFragment.findNavController(notificationErrorFragment).navigateUp();
                break;
            }
            default: {
                PublicNotificationFragment publicNotificationFragment = (PublicNotificationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(publicNotificationFragment, "this$0");
                NavHostFragment.findNavController(publicNotificationFragment).navigateUp();
                break;
            }
        }
    }
}
