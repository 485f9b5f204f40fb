/*
 * The element at index, or null for a null list or an index out of range.
 */
package utils

fun <T> List<T>?.getSafely(index: Int): T? = this?.getOrNull(index)
