/*
 * One click handler serves several controls of the navigation host activity, and the int action
 * given at construction decides what a click does. Actions 0 and 1 open the personal profile
 * graph, uncheck the drawer's current item and close the drawer. Action 2 shows a sheet, and
 * action 3 opens the notification category screen for the activity's pending type. Action 4 opens
 * wireless settings and dismisses the no-internet dialog. Any other value starts the 401 logout.
 */
package app.di2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.NavHostActivity;

import androidx.appcompat.app.AlertDialog;

import timber.log.Timber;

public final class NavDrawerClickListener implements View.OnClickListener{

    public final NavHostActivity activity;
    /**
     * Fixed once built; for example 7 or -1 falls through to the 401 logout branch.
     */
    public final int action;

    public NavDrawerClickListener(NavHostActivity activity, int action){
        this.action = action;
        this.activity = activity;
    };

    @Override
    public void onClick(View v) {
        switch (action){
            case 0 -> {
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                activity.getNavController().navigate(R.id.personal_profile_nav_graph, null, null);
                MenuItem selected =
                        activity.getViewBinding().navigationView.getCheckedItem();
                // getCheckedItem returns null when no drawer item is checked, so the uncheck is
                // skipped then.
                if (selected != null) {
                    selected.setChecked(false);
                }
                activity.getViewBinding().drawer.closeDrawers();
            }
            case 1 -> {
                NavHostActivity.Companion companion2 = NavHostActivity.Companion;
                activity.getNavController().navigate(R.id.personal_profile_nav_graph, null, null);
                MenuItem selected =
                        activity.getViewBinding().navigationView.getCheckedItem();
                if (selected != null) {
                    selected.setChecked(false);
                }
                activity.getViewBinding().drawer.closeDrawers();
            }
            case 2 -> {
                NavHostActivity.Companion companion3 = NavHostActivity.Companion;
                activity.showRalvaVioSheet();            }
            case 3 -> {
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                // The badge reset runs before the try block, so it still takes effect if
                // navigation below throws.
                activity.getNotifyBadge().getShowAll().setValue(false);
                // Any exception from building the bundle, logging or navigating is swallowed, and
                // the click then only resets the badge.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_type", activity.getPendingType());
                    Timber.Forest logger = Timber.Forest;
                    // Timber applies this tag to the next log call only.
                    logger.tag("app-status");
                    logger.d("Nav host noti type %s", activity.getPendingType());
                    activity.getNavController().navigate(R.id.notificationCategoryFragment, bundle, null);
                } catch (Exception ignored) {
                }
            }
            case 4 -> {
                NavHostActivity.Companion companion2 = NavHostActivity.Companion;
                activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                // getNoInternetDialog may return null, and then only the settings screen opens.
                AlertDialog dialogHolder = activity.getNoInternetDialog();
                if (dialogHolder != null) {
                    dialogHolder.dismiss();
                }
            }
            default -> {
                NavHostActivity.Companion companion3 = NavHostActivity.Companion;
                activity.getCommonViewModel().logoutFor401(activity);
            }
        }
    }

}
