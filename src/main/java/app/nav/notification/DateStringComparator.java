/*
 * Sorts date strings newest first by parsing each one with a fixed pattern and comparing the
 * resulting LocalDates with the arguments reversed.
 */
package app.nav.notification;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateStringComparator implements Comparator<String> {
    public static final DateStringComparator INSTANCE = new DateStringComparator();

    @Override
    public final int compare(String firstDate, String secondDate) {
        Intrinsics.checkNotNullExpressionValue(firstDate, "firstDate");
        Intrinsics.checkNotNullExpressionValue(secondDate, "secondDate");
        // The month needs exactly two digits and the day takes one or two, so 3 and 03 both parse
        // as day three. Text that fails to parse throws DateTimeParseException out of compare.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-d", Locale.US);
        LocalDate first = LocalDate.parse(firstDate, formatter);
        // Newest date first.
        return LocalDate.parse(secondDate, formatter).compareTo(first);
    }
}
