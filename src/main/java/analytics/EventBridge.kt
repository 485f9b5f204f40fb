/*
 * Holds one globally shared, nullable callback for named events with parameter maps.
 */
package analytics

class EventBridge {
    interface EventCallback {
        fun onEvent(name: String, params: HashMap<String, Any?>)
    }

    companion object {
        var eventListener: EventCallback? = null
    }
}
