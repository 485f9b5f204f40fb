/*
 * Maps a string key to a reflection Type, or null.
 */
package app.action

import java.lang.reflect.Type

interface JsonTypeResolver {
    fun resolveType(key : String): Type?
}
