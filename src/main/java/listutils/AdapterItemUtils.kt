/*
 * Returns null for a null list or for an index outside its bounds.
 */
package listutils

object AdapterItemUtils {
    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)
}
