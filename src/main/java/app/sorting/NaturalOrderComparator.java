/*
 * Orders Comparable values by their own compareTo and is shared as one raw singleton. Its
 * reversed() returns the shared reverse-order singleton instead of wrapping itself. A null first
 * argument throws NullPointerException.
 */
package app.sorting;

import java.util.Comparator;

public final class NaturalOrderComparator<T extends Comparable<? super T>> implements Comparator<T> {

    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator();

    @Override
    public int compare(T o1, T o2) {
        return o1.compareTo(o2);
    }

    @Override
    public Comparator<T> reversed() {
        return ReverseOrderComparator.REVERSE_ORDER;
    }



}
