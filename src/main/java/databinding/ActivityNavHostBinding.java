/*
 * Holds the nav host activity's views once they have been found. This class does no inflating or
 * lookups, and its public constructor only stores what it is given. getRoot returns drawer.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/** Binding for activity_nav_host, built by NavHostActivity.binding; the root DrawerLayout is also nvDrawer. */
public final class ActivityNavHostBinding implements ViewBinding {
    /**
     * The root returned by getRoot.
     */
    @NonNull public final DrawerLayout drawer;
    @NonNull public final BottomAppBar bottomAppBar;
    @NonNull public final BottomNavigationView bottomNavigation;
    @NonNull public final ConstraintLayout clNotification;
    /**
     * A second DrawerLayout field, filled from its own constructor argument; nothing here checks
     * how it relates to drawer.
     */
    @NonNull public final DrawerLayout nvDrawer;
    @NonNull public final FloatingActionButton fabAdd;
    @NonNull public final FloatingActionButton fabMenu;
    @NonNull public final FloatingActionButton fabNoti;
    @NonNull public final FloatingActionButton fabNotifyBadge;
    @NonNull public final FloatingActionButton fabSearch;
    /**
     * layoutRalvaVio, layoutFindHospital and layoutMakeAppointment are the three cards, all
     * MaterialCardView.
     */
    @NonNull public final MaterialCardView layoutRalvaVio;
    @NonNull public final MaterialCardView layoutFindHospital;
    @NonNull public final MaterialCardView layoutMakeAppointment;
    @NonNull public final NavigationView navigationView;
    /**
     * Typed as plain View, so callers get only View methods.
     */
    @NonNull public final View viewBlack;

    /**
     * Arguments are stored positionally and without checks. With five FloatingActionButtons, three
     * cards and two DrawerLayouts of the same types, two swapped arguments still compile.
     */
    public ActivityNavHostBinding(@NonNull DrawerLayout drawer, @NonNull BottomAppBar bottomAppBar,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout clNotification,
            @NonNull DrawerLayout nvDrawer, @NonNull FloatingActionButton fabAdd,
            @NonNull FloatingActionButton fabMenu, @NonNull FloatingActionButton fabNoti,
            @NonNull FloatingActionButton fabNotifyBadge, @NonNull FloatingActionButton fabSearch,
            @NonNull MaterialCardView layoutRalvaVio, @NonNull MaterialCardView layoutFindHospital,
            @NonNull MaterialCardView layoutMakeAppointment, @NonNull NavigationView navigationView,
            @NonNull View viewBlack) {
        this.drawer = drawer;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigation = bottomNavigation;
        this.clNotification = clNotification;
        this.nvDrawer = nvDrawer;
        this.fabAdd = fabAdd;
        this.fabMenu = fabMenu;
        this.fabNoti = fabNoti;
        this.fabNotifyBadge = fabNotifyBadge;
        this.fabSearch = fabSearch;
        this.layoutRalvaVio = layoutRalvaVio;
        this.layoutFindHospital = layoutFindHospital;
        this.layoutMakeAppointment = layoutMakeAppointment;
        this.navigationView = navigationView;
        this.viewBlack = viewBlack;
    }

    /**
     * Returns drawer typed as DrawerLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawer;
    }
}
