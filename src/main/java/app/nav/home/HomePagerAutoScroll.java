/*
 * Runnable that moves the HomeFragment's view pager forward by one page each time it runs, reading
 * the pager through the fragment's binding cast to HomeBinding.
 */
package app.nav.home;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import app.binding.HomeBinding;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;
import dev.quatavel.heal.features.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAutoScroll implements java.lang.Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewBinding home = fragment.binding;
        // Throws if the binding is null at the time this runs; with the current item at 2, the
        // pager is asked for page 3.
        Intrinsics.checkNotNull(home);
        ViewPager2 pager = ((HomeBinding) home).viewPager;
        ViewBinding home2 = fragment.binding;
        Intrinsics.checkNotNull(home2);
        // Advance the pager to the next page with smooth scrolling.
        pager.setCurrentItem(((HomeBinding) home2).viewPager.getCurrentItem() + 1, true);
    }

    public HomePagerAutoScroll(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
