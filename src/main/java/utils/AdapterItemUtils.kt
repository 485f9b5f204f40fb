package utils

object AdapterItemUtils {
    @JvmStatic
    fun <T> getItemAt(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAtIndex(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    /** The cache key of an image is its URL without surrounding blanks; no URL gives "". */
    @JvmStatic
    fun toCacheKey(url: String?): String = url?.trim() ?: ""
}
