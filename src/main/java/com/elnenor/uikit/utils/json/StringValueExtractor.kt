/*
 * Casts any value to String, yielding null for null or for any input that is not a String.
 */
package com.elnenor.uikit.utils.json

object StringValueExtractor : Function1<Any?, String?> {
    override fun invoke(p1: Any?): String? {
        return (p1 as? String)
    }
}
