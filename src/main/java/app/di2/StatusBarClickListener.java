/*
 * Click handler that links the add button's expanded state to the status bar's look in the
 * navigation host activity, with the int action choosing the behaviour. Expanding sets a
 * translucent grey status bar colour and clears the light status bar flag. Collapsing restores the
 * normal colour and the flag. Action 0 toggles, 1 collapses, 2 collapses and selects the doctor
 * tab, and any other value collapses and navigates to the find hospital graph.
 */
package app.di2;

import android.view.View;

import databinding.ActivityNavHostBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.punhlaing.healapp.R;

import androidx.core.content.ContextCompat;

import dev.quatavel.heal.NavHostActivity;

public final class StatusBarClickListener implements View.OnClickListener {

    public final ActivityNavHostBinding binding;
    public final NavHostActivity activity;
    public final int action;

    public StatusBarClickListener(ActivityNavHostBinding activityBinding,  NavHostActivity activity, int action){
        this.action = action;
        this.binding = activityBinding;
        this.activity = activity;
    }

    /**
     * Takes the same values as the other constructor with activity and binding in swapped order;
     * both set the same fields.
     */
    public StatusBarClickListener(NavHostActivity activity, ActivityNavHostBinding activityBinding, int action){
        this.action = action;
        this.activity = activity;
        this.binding = activityBinding;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0 -> {
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                FloatingActionButton fabButton = binding.fabAdd;
                // The check reads the button's current expanded state, so a second tap undoes the
                // first.
                if (fabButton.isExpanded()) {
                    fabButton.setExpanded(false);
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                            R.color.statusBarColor));
                    // This call replaces the whole visibility flag set, so any other system UI
                    // flags on the decor view are cleared too.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.
                            SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    fabButton.setExpanded(true);
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                            R.color.colorGreyTransparentStatusBar));
                    // Zero clears the light status bar flag, so status bar icons are drawn light
                    // over the grey colour.
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
            case 1 -> {
                NavHostActivity.Companion companion2 = NavHostActivity.Companion;
                binding.fabAdd.setExpanded(false);
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                        R.color.statusBarColor));
                activity.getWindow().getDecorView().setSystemUiVisibility(View.
                        SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            case 2 -> {
                NavHostActivity.Companion companion2 = NavHostActivity.Companion;
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                        R.color.statusBarColor));
                activity.getWindow().getDecorView().setSystemUiVisibility(View.
                        SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // The status bar is reset before collapsing here, the reverse of action 1's order.
                binding.fabAdd.setExpanded(false);
                // Tab selection goes through the bottom navigation view's own item handling
                // instead of calling navigate directly.
                binding.bottomNavigation.setSelectedItemId(R.id.doctor_nav_graph);
            }
            default -> {
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                        R.color.statusBarColor));
                activity.getWindow().getDecorView().setSystemUiVisibility(View.
                        SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                binding.fabAdd.setExpanded(false);
                // Unlike action 2, this navigates directly and leaves the selected bottom tab
                // unchanged.
                activity.getNavController().navigate(R.id.find_hospital_nav_graph, null, null);
            }
        }
    }
}
