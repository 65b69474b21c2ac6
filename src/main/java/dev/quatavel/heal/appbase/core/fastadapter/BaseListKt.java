/*
 * Sets up a RecyclerView with a vertical list layout and a FastAdapter over a mutable copy of the
 * items. It registers a single binding whose predicate accepts every item, so all positions share
 * one view type and one bind function. It then attaches the adapter and returns it for further
 * configuration.
 */
package dev.quatavel.heal.appbase.core.fastadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.screenshot.ScreenshotItem;

public final class BaseListKt {
    public static final FastAdapter bind(RecyclerView bind, List list, Function3 singleBind) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(singleBind, "singleBind");
        bind.setLayoutManager(new LinearLayoutManager(bind.getContext()));
        FastAdapter adapter = new FastAdapter<>(CollectionsKt.toMutableList((java.util.Collection) list), bind);
        // Every item matches the single binding.
        Function2<Object, Integer, Boolean> predicate = (item, position) -> Boolean.TRUE;
        Intrinsics.checkNotNullParameter(predicate, "predicated");
        // The post-increment gives this binding the adapter's current view-type counter, which is
        // 0 for a new adapter because the field starts at zero, and advances the counter for any
        // later binding.
        adapter.bindings.add(new ScreenshotItem(adapter.nextViewType++, singleBind, predicate));
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // This FastAdapter constructor leaves viewPager null, so from this function only the
        // RecyclerView branch attaches the adapter.
        ViewPager2 viewPager = adapter.viewPager;
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        return adapter;
    }
}
