/*
 * Collects string event parameters into one Bundle; adding the same key again overwrites the
 * earlier value.
 */
package params

import android.os.Bundle

class EventParamsBuilder {
    val bundle = Bundle()

    fun addParam(key: String, value: String) {
        bundle.putString(key, value)
    }
}
