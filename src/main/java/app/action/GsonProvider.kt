/*
 * Exposes a Gson instance, which may be null, for serialising JSON.
 */
package app.action

import com.google.gson.Gson

interface GsonProvider {
    fun gson(): Gson?
}
