/*
 * Maps a null string to an empty one; others pass unchanged.
 */
package d

fun String?.toNonNullString(): String = this ?: ""
