/*
 * Recolours the intro slider's page indicators each time ViewPager2 selects a page. For every
 * entry in the fragment's fragments list, it finds the TextView in the binding's container tagged
 * with that entry's index. The selected index gets colorPrimary and every other index gets
 * colorPrimaryLight. Each selection repaints all indicators, not just the old and new ones.
 */
package dev.quatavel.heal.features.onboarding.introslider;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.punhlaing.healapp.R;

import app.binding.PagerLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class IntroSliderPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroSliderPagerFragment fragment;

    public IntroSliderPageChangeListener(IntroSliderPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        IntroSliderPagerFragment fragment = this.fragment;
        int i = 0;
        // For example, with three pages and position 1, index 1 becomes colorPrimary while indices
        // 0 and 2 become colorPrimaryLight.
        for (Object item : fragment.fragments) {
            int i2 = i + 1;
            // Throws if the index counter wraps past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Fragment page = (Fragment) item;
            // Each indicator view is tagged with the index of its page
            if (i == position) {
                ViewBinding binding = fragment.binding;
                // Throws NullPointerException if the fragment's view binding is null.
                Intrinsics.checkNotNull(binding);
                // findViewWithTag compares with equals, so the tag must be the Integer i. A tag
                // like the String "1" would not match, textView would be null, and setTextColor
                // would throw into the catch.
                TextView textView = (TextView) ((PagerLayoutBinding) binding).container.findViewWithTag(Integer.valueOf(i));
                try {
                    textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                } catch (Exception e) {
                    // Colouring is best effort; the indicator is left as it is
                }
            } else {
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Same lookup as above. A missing view or a detached fragment ends in the catch
                // below.
                TextView textView2 = (TextView) ((PagerLayoutBinding) binding).container.findViewWithTag(Integer.valueOf(i));
                try {
                    textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryLight));
                } catch (Exception e) {
                    // Colouring is best effort; the indicator is left as it is
                }
            }
            i = i2;
        }
    }
}
