/*
 * Checks that NaturalOrderComparator sorts in ascending order and that its reversed form sorts in
 * descending order. Reversing twice returns the same instance. compareNullsFirst puts null before
 * strings.
 */
package app.util.comparators

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ComparatorsTest {

    @Test
    fun naturalOrderItsReverseAndNullsFirst() {
        @Suppress("UNCHECKED_CAST")
        val values = listOf(3, 1, 2) as List<Comparable<Any>>
        assertEquals(listOf(1, 2, 3), values.sortedWith(NaturalOrderComparator))
        assertEquals(listOf(3, 2, 1), values.sortedWith(NaturalOrderComparator.reversed()))
        assertSame(NaturalOrderComparator, NaturalOrderComparator.reversed().reversed())
        assertEquals(listOf(null, "a", "b"), listOf("b", null, "a").sortedWith { x, y -> ComparableUtils.compareNullsFirst(x, y) })
    }
}
