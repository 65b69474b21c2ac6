/*
 * ViewPager2 adapter for package tabs that works in one of two modes, fixed by the constructor
 * used. Mode 0 returns fragments from a caller-supplied list. Mode 1 builds new tab fragments from
 * a package type string. The single data field holds either the list or the string, and
 * createFragment and getItemCount both switch on mode before casting it.
 */
package activitybase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dev.quatavel.heal.features.mypackage.expire.ExpirePackageFragment;
import dev.quatavel.heal.features.mypackage.tab.CorporateFragment;
import dev.quatavel.heal.features.mypackage.tab.PublicFragment;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PackageTabsAdapter extends FragmentStateAdapter {
    // 0: fixed fragment list, 1: tabs chosen by the package type string
    public final int mode;
    /**
     * ArrayList in mode 0 and String in mode 1. The casts in createFragment and getItemCount
     * depend on this pairing.
     */
    public final Serializable data;

    public PackageTabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String packageType) {
        super(fragmentManager, lifecycle);
        this.mode = 1;
        this.data = packageType;
    }

    /**
     * fragment.getChildFragmentManager() is evaluated first, so a null fragment throws there, before
     * checkNotNullParameter runs.
     */
    public PackageTabsAdapter(Fragment fragment, ArrayList fragmentList) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.mode = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        this.data = fragmentList;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        switch (this.mode) {
            case 0:
                // Returns the same list instance each time for a position. A position outside the
                // list throws IndexOutOfBoundsException.
                Object obj = ((ArrayList) this.data).get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "fragmentList[position]");
                return (Fragment) obj;
            default:
                // "PUBLIC" gives PublicFragment at 0 and ExpirePackageFragment after that. Any
                // other type, null included, gives Public, Corporate, Expire. For example, type
                // "CORPORATE" at position 1 gives CorporateFragment, and at position 2 gives
                // ExpirePackageFragment.
                if (Intrinsics.areEqual((String) this.data, "PUBLIC")) {
                    return i == 0 ? new PublicFragment() : new ExpirePackageFragment();
                }
                return i != 0 ? i != 1 ? new ExpirePackageFragment() : new CorporateFragment() : new PublicFragment();
        }
    }

    /**
     * Must stay in step with createFragment: list size in mode 0, otherwise 2 tabs for "PUBLIC" and 3 for
     * anything else.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.data).size();
            default:
                return Intrinsics.areEqual((String) this.data, "PUBLIC") ? 2 : 3;
        }
    }
}
