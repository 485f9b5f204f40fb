/*
 * Null when the list is null or the index is outside it, else that element.
 */
package utils

fun <T> List<T>?.getItemAt(index: Int): T? = this?.getOrNull(index)
