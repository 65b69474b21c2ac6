/*
 * Read-and-remove collection view over a Kotlin MapBuilder's values. Adding is rejected, and
 * queries, clearing and removals go to the backing map. removeAll and retainAll use
 * AbstractCollection's iterator-based versions, so their removals pass through the iterator built
 * by iterator().
 */
package eo;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class b_2<V> extends AbstractCollection<V> implements oo.b_2 {
    public final MapBuilder<?, V> backing;

    public b_2(MapBuilder<?, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final int size() {
        // The size comes from the map's field A, not from counting.
        return this.backing.A;
    }

    @Override
    public final boolean add(V v) {
        // Values cannot be added without keys, so both add methods always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends V> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership uses the map's value search, so it follows the map's equality rules.
        return this.backing.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        MapBuilder<?, V> map = this.backing;
        return new MapBuilder.e_2<>(map);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder<?, V> map = this.backing;
        // d() runs first, even when no value matches and false is returned.
        map.d();
        int index = map.i((V) obj);
        if (index < 0) {
            return false;
        }
        // Only the single mapping at the returned index is removed, so at most one entry leaves
        // the map per call.
        map.l(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // d() runs before AbstractCollection walks the iterator and removes matching elements
        // through it.
        this.backing.d();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.d();
        return super.retainAll(collection);
    }
}
