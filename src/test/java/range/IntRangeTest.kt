/*
 * Checks IntRange as a closed range. Both ends are included in membership and in iteration, and
 * the range prints as start..end. Any range whose start is past its end, such as 5..2, is empty:
 * it holds and yields nothing and equals IntRange.EMPTY with the same hash code.
 */
package range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntRangeTest {
    @Test
    fun emptyRangesAreEqualAndHoldNothing() {
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(IntRange.EMPTY.hashCode(), IntRange(5, 2).hashCode())
        assertFalse(3 in IntRange(5, 2))
        assertEquals(emptyList<Int>(), IntRange(5, 2).toList())
    }

    @Test
    fun rangeHoldsAndIteratesBothEnds() {
        val range = IntRange(2, 5)
        assertTrue(2 in range && 5 in range)
        assertFalse(6 in range)
        assertEquals(listOf(2, 3, 4, 5), range.toList())
        assertEquals("2..5", range.toString())
    }
}
