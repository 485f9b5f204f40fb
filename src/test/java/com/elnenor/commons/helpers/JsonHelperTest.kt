/*
 * Robolectric tests of JsonHelper. For DeeplinkActionData, reading takes url and postback_params
 * but not requestCode. Writing emits url but neither the map nor requestCode. Malformed or empty
 * input gives null, an empty map or an empty JSONObject instead of throwing.
 */
package com.elnenor.commons.helpers

import com.elnenor.uikit.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonHelperTest {

    @Test
    fun onlyExposedFieldsAreReadAndWritten() {
        val parsed = JsonHelper.fromJson(
            """{"url":"sportsapp://my_bookings","postback_params":"{}","requestCode":7}""", DeeplinkActionData::class.java
        )
        assertEquals("sportsapp://my_bookings", parsed?.url)
        assertEquals("{}", parsed?.postbackParams)
        // The requestCode present in the JSON is not read.
        assertNull(parsed?.requestCode)

        val written = JsonHelper.toJson(DeeplinkActionData("sportsapp://login", null, null, hashMapOf("from" to "home"), 5))!!
        assertTrue(written, written.contains("\"url\":\"sportsapp://login\""))
        assertFalse(written, written.contains("from") || written.contains("requestCode"))
    }

    @Test
    fun badInputGivesEmptyResultsInsteadOfThrowing() {
        assertNull(JsonHelper.fromJson("{\"url\":", DeeplinkActionData::class.java))
        // Numbers come back as Double, so 7 reads as 7.0.
        assertEquals(hashMapOf<String, Any>("id" to 7.0, "name" to "Court 1"), JsonHelper.fromJsonMap("""{"id":7,"name":"Court 1"}"""))
        assertTrue(JsonHelper.fromJsonMap("").isEmpty())
        assertTrue(JsonHelper.fromJsonMap("[1,").isEmpty())
        assertEquals("x", JsonHelper.parseJsonObject("""{"a":"x"}""").getString("a"))
        // Text that is not JSON yields an empty object rather than an exception.
        assertEquals(0, JsonHelper.parseJsonObject("not json").length())
    }
}
