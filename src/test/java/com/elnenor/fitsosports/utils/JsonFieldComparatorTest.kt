/*
 * Sorts three JSON centre records with JsonFieldComparator under three type codes and checks the
 * resulting order of names. Type 1 compares name as text. Type 2 compares rank as integers, even
 * though one rank is stored as the string 3, giving 1, 3, 10. Type 3 compares distance as numbers,
 * 0.8 before 2.5, and the record without a distance is placed last.
 */
package com.elnenor.fitsosports.utils

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonFieldComparatorTest {

    private val centres = listOf(
        JSONObject("""{"name":"Baner","rank":"3","distance":2.5}"""),
        JSONObject("""{"name":"Aundh","rank":10}"""),
        JSONObject("""{"name":"Kothrud","rank":1,"distance":0.8}""")
    )

    /**
     * Each sorted record is mapped to its name, so the orders compare as plain lists.
     */
    private fun sortedBy(type: Int, key: String) = centres.sortedWith(JsonFieldComparator(type, key)).map { it.getString("name") }

    @Test
    fun sortsByTheFieldAsTextIntegerOrNumberWithMissingNumbersLast() {
        assertEquals(listOf("Aundh", "Baner", "Kothrud"), sortedBy(1, "name"))
        assertEquals(listOf("Kothrud", "Baner", "Aundh"), sortedBy(2, "rank"))
        assertEquals(listOf("Kothrud", "Baner", "Aundh"), sortedBy(3, "distance"))
    }
}
