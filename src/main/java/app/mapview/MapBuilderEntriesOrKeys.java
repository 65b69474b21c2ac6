/*
 * Presents a Kotlin MapBuilder as a collection of either its entries or its keys, chosen by
 * variant. The object holds nothing but variant and backing, so every query and removal goes
 * straight to the map, and changes made here show up in the map. Adding is always rejected.
 * Methods whose behaviour depends on the view switch on variant, while clear, isEmpty, addAll,
 * removeAll and retainAll act the same for both views.
 */
package app.mapview;

import do_.d_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.builders.MapBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class MapBuilderEntriesOrKeys extends d_2 {
    // 0 = view over the map's entries, any other value = view over its keys
    public final int variant;
    /**
     * This field is final and set once, so every call in the view works on the same map.
     */
    public final MapBuilder backing;

    public MapBuilderEntriesOrKeys(MapBuilder backing, int variant) {
        // variant is not range-checked, so any nonzero value gives the key view, while backing is
        // rejected if null.
        this.variant = variant;
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        // In the entry view, add(null) fails the null check and a non-Entry argument fails the
        // cast, both before UnsupportedOperationException; the key view throws
        // UnsupportedOperationException for any argument.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection fails the null check instead of reaching
        // UnsupportedOperationException.
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                // Objects that are not Map.Entry answer false without consulting the map.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "element");
                    return this.backing.f(entry);
                }
                return false;
            default:
                // The key view passes obj unchanged to containsKey, so key equality follows the
                // map's rules.
                return this.backing.containsKey(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                return this.backing.e(collection);
            default:
                // The key view uses the superclass implementation instead of a method on the map.
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        // Both views have one element per mapping, so emptiness is the map's emptiness whatever
        // the variant.
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new MapBuilder.a_2<>(this.backing);
            default:
                return new MapBuilder.d_2<>(this.backing);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.variant) {
            case 0: {
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "element");
                MapBuilder map = this.backing;
                Objects.requireNonNull(map);
                // d() runs before the lookup, so it takes effect even when nothing matches and
                // false is returned.
                map.d();
                int index = map.h(entry.getKey());
                if (index < 0) {
                    return false;
                }
                Object[] values = map.u;
                Intrinsics.checkNotNull(values);
                // An entry is removed only when both key and value match, with null-safe value
                // comparison. Example: with the map {k=1}, removing k=2 finds k's index, compares
                // 1 with 2, returns false and leaves the map unchanged.
                if (!Intrinsics.areEqual(values[index], entry.getValue())) {
                    return false;
                }
                map.l(index);
                return true;
            }
            default: {
                MapBuilder map = this.backing;
                map.d();
                // The key view needs only the key's index; a negative index means the key is
                // absent.
                int index = map.h(obj);
                if (index < 0) {
                    return false;
                }
                map.l(index);
                return true;
            }
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // d() is called before delegating, so it applies even when the argument is empty.
        this.backing.d();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.d();
        return super.retainAll(collection);
    }
}
