/*
 * Supplies pages to a ViewPager2 through FragmentStateAdapter. adapterType is fixed by the
 * constructor and decides how createFragment works. Types 0 to 4 return the fragment stored at
 * that position. Any other type builds a new ServiceInfoFragment for position 0 and a new
 * ServiceDoctorPagingFragment for any other position. The page count is the size of fragments for
 * every type.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dev.quatavel.heal.features.belmedex.detail.ServiceInfoFragment;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * This field is public and not final, so callers can replace it after construction. Type 4
     * starts with an empty list, giving zero pages until the list is filled or replaced.
     */
    public List fragments;
    public final int adapterType;

    @SuppressWarnings("unchecked")
    public FragmentListAdapter(Fragment fragment, List fragmentList) {
        // The fragment supplies both the manager, through getChildFragmentManager(), and the lifecycle, through getLifecycle().
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        adapterType = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        fragments = fragmentList;
    }

    /**
     * type is stored as passed; the three-argument constructor uses 1. A value such as 5, 6 or -1
     * selects the fragment-building branch in createFragment.
     */
    @SuppressWarnings("unchecked")
    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List fragmentList, int type) {
        super(fragmentManager, lifecycle);
        adapterType = type;



        if (type == 2) {
            // A null fragmentList fails this check in every branch.
            Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
            fragments = fragmentList;
        }

        else if (type == 3) {
            Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
            fragments = fragmentList;
        }

        else if (type == 5) {
            Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
            fragments = fragmentList;
        }

        else {
            Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
            fragments = fragmentList;
        }
    }

    /** Serves the given fragments in order, as the service detail screens call it. */
    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List fragmentList) {
        this(fragmentManager, lifecycle, fragmentList, 1);
    }

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        adapterType = 4;
        fragments = new ArrayList();
    }

    @Override
    public Fragment createFragment(int position) {
        switch (adapterType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // A position at or beyond the list size throws IndexOutOfBoundsException.
                return (Fragment) fragments.get(position);

            default:
                // Example: type 5 with a two-item list gives two pages, a fresh
                // ServiceInfoFragment at position 0 and a fresh ServiceDoctorPagingFragment at
                // position 1; the list's own items are never returned.
                return position == 0 ? new ServiceInfoFragment() : new ServiceDoctorPagingFragment();
        }
    }

    @Override
    public int getItemCount() {
        switch (adapterType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return fragments.size();

            default:
                return fragments.size();
        }
    }
}
