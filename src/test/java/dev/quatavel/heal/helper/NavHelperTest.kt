package dev.quatavel.heal.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class NavHelperTest {

    @Test
    fun amountsAndDatesAreShownTheWayTheScreensPrintThem() {
        assertEquals("25,000", "25000".formatAmount())
        assertEquals("1,234.5", 1234.5.formatAmount())
        assertEquals("05 Mar 2024", "2024-03-05T10:15:00.000Z".formatDate())
        assertEquals("2:30 PM", "14:30:00".formatTime())
        // A value the server sends in another shape is shown as it came.
        assertEquals("n/a", "n/a".formatAmount())
    }
}
