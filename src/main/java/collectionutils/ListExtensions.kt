/*
 * Index lookup that gives null for a null list or an out-of-range index, e.g. index 3 of a 2-item
 * list.
 */
package collectionutils

fun <T> List<T>?.getItemAt(index: Int): T? = this?.getOrNull(index)
