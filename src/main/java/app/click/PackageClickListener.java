/*
 * Click handler for a PublicFragment whose behavior is fixed by the type code chosen at
 * construction. Type 0 navigates to the sale-package navigation graph. Any other value reloads the
 * user's packages through the fragment's view model.
 */
package app.click;

import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.mypackage.tab.PublicFragment;

import app.di2.BuilderHelpers;
import androidx.navigation.fragment.NavHostFragment;

public final class PackageClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final PublicFragment fragment;

    public PackageClickListener(PublicFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    PublicFragment fragment = this.fragment;
                    BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_myPackageFragment_to_sale_package_nav_graph, null);
                    return;
                }
            default:
                {
                    PublicFragment fragment = this.fragment;
                    Number number = fragment.userId;
                    // Nothing happens while the fragment's userId is still null; a set id is
                    // unboxed to a long for the request.
                    if (number != null) {
                        long longValue = number.longValue();
                        fragment.getMyPackageViewModel().getMyPackages(longValue, 1);
                    }
                    return;
                }
        }
    }
}
