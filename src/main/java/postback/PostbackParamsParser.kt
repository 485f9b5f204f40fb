/*
 * Parses a JSON object string into a map, passing an empty string for null.
 */
package postback

import com.elnenor.commons.helpers.JsonHelper

object PostbackParamsParser {
    fun parseMap(json: String?): HashMap<String, Any> = JsonHelper.fromJsonMap(json ?: "")
}
