/*
 * Null-tolerant accessors. The four list getters return the element, or null for a null list or an
 * index out of range, and the three string helpers map null to an empty string.
 */
package helpers

object AdapterItemUtils {
    @JvmStatic
    fun <T> getItemOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun emptyIfNull(text: String?): String = text ?: ""

    @JvmStatic
    fun getSafeString(text: String?): String = text ?: ""

    @JvmStatic
    fun toSpanText(text: String?): String = text ?: ""
}
