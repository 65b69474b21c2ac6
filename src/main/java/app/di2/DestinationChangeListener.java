/*
 * Responds to each navigation destination change in the host activity. It logs the new and
 * previous destinations, then sets the visibility of the floating buttons, the bottom app bar and
 * the notification area, along with the drawer lock mode. The appointment, doctor paging and
 * pharmacy screens share one arrangement, home has its own, and every other screen gets a third.
 * The user selection sheet changes nothing. All views are looked up through the activity's view
 * binding on every call.
 */
package app.di2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.NavHostViewModel;

import app.ui2.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/* Shows or hides the host's bottom bar, buttons and drawer for the new destination. */
public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {

    /**
     * Host whose navigation controller, view model and view binding are read on every change.
     */
    public final NavHostActivity activity;

    public DestinationChangeListener(NavHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, android.os.Bundle arguments) {
        NavHostActivity hostActivity = this.activity;
        NavHostActivity.Companion companion = NavHostActivity.Companion;
        Intrinsics.checkNotNullParameter(hostActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("destination-change");
        // Logs the display name of the destination just reached.
        logger.d("Current: %s", navDestination.getDisplayName());
        logger.tag("destination-change");
        Object[] args = new Object[1];
        // The previous entry comes from the activity's own controller; when there is none, or it
        // has no destination, null is logged.
        NavBackStackEntry previousEntry = hostActivity.getNavController().getPreviousBackStackEntry();
        NavDestination previousDestination;
        args[0] = (previousEntry == null || (previousDestination = previousEntry.getDestination()) == null) ? null : previousDestination.getDisplayName();
        logger.d("Previous: %s", args);
        int destinationId = navDestination.getId();
        // These three screens share one arrangement of controls, but only when the view model
        // reports editing.
        if (destinationId == R.id.appointmentFragment || destinationId == R.id.doctorPagingFragment || destinationId == R.id.pharmacyFragment) {
            // When not editing, the no-internet dialog is shown and the method returns, leaving
            // every control and the drawer lock mode as they were.
            if (!((NavHostViewModel) hostActivity.getNavHostViewModel()).isEditing()) {
                hostActivity.showNoInternetDialog();
                return;
            }
            // Unlike home, this branch hides the notification area and leaves the drawer lock mode
            // untouched.
            hostActivity.getViewBinding().fabMenu.show();
            hostActivity.getViewBinding().fabAdd.show();
            BottomAppBar bottomAppBar = hostActivity.getViewBinding().bottomAppBar;
            Intrinsics.checkNotNullExpressionValue(bottomAppBar, "binding.bottomAppBar");
            ViewExtensionsKt.show(bottomAppBar);
            FloatingActionButton fabSearch = hostActivity.getViewBinding().fabSearch;
            Intrinsics.checkNotNullExpressionValue(fabSearch, "binding.fabSearch");
            ViewExtensionsKt.hideGone(fabSearch);
            ConstraintLayout clNotification = hostActivity.getViewBinding().clNotification;
            Intrinsics.checkNotNullExpressionValue(clNotification, "binding.clNotification");
            ViewExtensionsKt.hideGone(clNotification);
        } else if (destinationId == R.id.homeFragment) {
            // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so the drawer can be swiped open on
            // home again after another screen locked it.
            hostActivity.getViewBinding().nvDrawer.setDrawerLockMode(0);
            hostActivity.getViewBinding().fabMenu.show();
            hostActivity.getViewBinding().fabAdd.show();
            BottomAppBar bottomAppBar = hostActivity.getViewBinding().bottomAppBar;
            Intrinsics.checkNotNullExpressionValue(bottomAppBar, "binding.bottomAppBar");
            ViewExtensionsKt.show(bottomAppBar);
            ConstraintLayout clNotification = hostActivity.getViewBinding().clNotification;
            Intrinsics.checkNotNullExpressionValue(clNotification, "binding.clNotification");
            ViewExtensionsKt.show(clNotification);
            FloatingActionButton fabSearch = hostActivity.getViewBinding().fabSearch;
            Intrinsics.checkNotNullExpressionValue(fabSearch, "binding.fabSearch");
            ViewExtensionsKt.hideGone(fabSearch);
        } else if (destinationId != R.id.selectUserSheetFragment) {
            FloatingActionButton fabMenu = hostActivity.getViewBinding().fabMenu;
            Intrinsics.checkNotNullExpressionValue(fabMenu, "binding.fabMenu");
            ViewExtensionsKt.hideGone(fabMenu);
            FloatingActionButton fabAdd = hostActivity.getViewBinding().fabAdd;
            Intrinsics.checkNotNullExpressionValue(fabAdd, "binding.fabAdd");
            ViewExtensionsKt.hideGone(fabAdd);
            FloatingActionButton fabSearch = hostActivity.getViewBinding().fabSearch;
            Intrinsics.checkNotNullExpressionValue(fabSearch, "binding.fabSearch");
            ViewExtensionsKt.hideGone(fabSearch);
            BottomAppBar bottomAppBar = hostActivity.getViewBinding().bottomAppBar;
            Intrinsics.checkNotNullExpressionValue(bottomAppBar, "binding.bottomAppBar");
            ViewExtensionsKt.hideGone(bottomAppBar);
            ConstraintLayout clNotification = hostActivity.getViewBinding().clNotification;
            Intrinsics.checkNotNullExpressionValue(clNotification, "binding.clNotification");
            ViewExtensionsKt.hideGone(clNotification);
            // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED: the drawer is closed and cannot
            // be swiped open on these screens.
            hostActivity.getViewBinding().nvDrawer.setDrawerLockMode(1);
        }
    }
}
