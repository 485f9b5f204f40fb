/*
 * Maps a null string to an empty one; others pass unchanged.
 */
package extensions

fun String?.emptyIfNull(): String = this ?: ""
