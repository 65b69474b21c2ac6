/*
 * Orders Comparable values backwards by calling the second argument's compareTo with the first.
 * Its reversed() returns the shared natural-order singleton.
 */
package app.sorting;

import java.util.Comparator;

public final class ReverseOrderComparator<T extends Comparable<? super T>> implements Comparator<T> {

    public static final ReverseOrderComparator REVERSE_ORDER = new ReverseOrderComparator();

    @Override
    public int compare(T o1, T o2) {
        return o2.compareTo(o1);
    }

    @Override
    public Comparator<T> reversed() {
        return NaturalOrderComparator.NATURAL_ORDER;
    }

}
