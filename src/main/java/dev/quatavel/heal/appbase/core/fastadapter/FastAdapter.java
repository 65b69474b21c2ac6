/*
 * Provides a RecyclerView adapter that maps each item to a view type through an ordered list of
 * bindings. getItemViewType picks the first binding whose filter accepts the item and position,
 * and returns that binding's type number. onCreateViewHolder inflates the matching binding's
 * layout into a holder tagged with that type, and onBindViewHolder finds the binding again by the
 * tag and runs its bind function. Bindings must be registered before the adapter is attached, or
 * lookups find nothing.
 */
package dev.quatavel.heal.appbase.core.fastadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.screenshot.ScreenshotItem;
import app.screenshot.ScreenshotViewHolder;

public final class FastAdapter<T> extends RecyclerView.Adapter {
    /**
     * Order matters here: for each position the first binding whose filter returns true decides
     * the view type.
     */
    public ArrayList<ScreenshotItem> bindings;

    public List<T> items;
    /**
     * Starts at zero and serves as a counter that callers post-increment to number each new
     * binding.
     */
    public int nextViewType;

    public RecyclerView recyclerView;

    public ViewPager2 viewPager;

    /**
     * Rejects ViewPager2 mode and requires a RecyclerView, since checkNotNull throws when
     * recyclerView is null. It returns this so calls can be chained.
     */
    public final FastAdapter<T> layoutManager(RecyclerView.LayoutManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        if (this.viewPager != null) {
            throw new UnsupportedOperationException("layoumanager not needed for ViewPager2");
        }
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(manager);
        return this;
    }

    /**
     * Bindings start empty and nextViewType stays at zero; the list is kept as given, not copied.
     */
    public FastAdapter(List<T> list, RecyclerView recyclerView) {
        this.items = list;
        this.recyclerView = recyclerView;
        this.viewPager = null;
        this.bindings = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with bindings 0 (filter accepts even positions) and 1 (filter accepts
        // everything), position 3 fails the first filter and returns 1. Besides the no-match case,
        // an exception thrown by a filter or by items.get is also caught here and yields 0.
        try {
            Iterator<ScreenshotItem> it = this.bindings.iterator();
            while (true) {
                if (it.hasNext()) {
                    ScreenshotItem matchedItem = it.next();
                    if (((Boolean) matchedItem.filter.invoke(this.items.get(position), Integer.valueOf(position))).booleanValue()) {
                        return matchedItem.position;
                    }
                } else {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
        } catch (Exception e) {
            // no binding matched: fall back to view type 0
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder, which stores the view type
        // as holder.index; a missing binding throws uncaught here.
        ScreenshotViewHolder holder = (ScreenshotViewHolder) viewHolder;
        T item = this.items.get(position);
        Iterator<ScreenshotItem> it = this.bindings.iterator();
        while (true) {
            if (it.hasNext()) {
                ScreenshotItem next = it.next();
                if (next.position == holder.index) {
                    Function3 function3 = next.bind;
                    Intrinsics.checkNotNullParameter(function3, "func");
                    // The bind function gets the holder's current binding-adapter position, not
                    // the position argument, so it reflects later list moves.
                    function3.invoke(holder.view, item, Integer.valueOf(holder.getBindingAdapterPosition()));
                    return;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Iterator<ScreenshotItem> it = this.bindings.iterator();
        while (true) {
            if (it.hasNext()) {
                ScreenshotItem next = it.next();
                if (next.position == viewType) {
                    // Passing parent with attachToRoot false gives the view the parent's layout
                    // params without adding it to the parent, as RecyclerView requires.
                    View inflate = LayoutInflater.from(parent.getContext()).inflate(next.layoutRes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026lse\n                    )");
                    return new ScreenshotViewHolder<>(inflate, viewType);
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
