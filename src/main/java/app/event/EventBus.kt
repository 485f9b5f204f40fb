/*
 * Process-wide registry that maps event-type keys to lists of observers. dispatch calls every
 * observer under the event's key, in order of registration, on the caller's thread.
 */
package app.event

import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

object EventBus {
    @JvmField
    val instance: EventBus = this

    /**
     * The copy-on-write lists let an observer remove itself during dispatch without breaking the
     * iteration.
     */
    private val observers: HashMap<String, CopyOnWriteArrayList<Observer<Event>>> = HashMap()

    fun addObserver(type: EventType, observer: Observer<Event>) {
        // A type whose key is null never gets a list, so its observers are silently dropped.
        if (observers[type.getKey()] == null) {
            type.getKey()?.let {
                observers[it] = CopyOnWriteArrayList()
            }
        }
        observers[type.getKey()]?.let {
            if (!it.contains(observer))
                it.add(observer)
        }
    }

    fun removeObserver(type: EventType, observer: Observer<Event>) {
        observers[type.getKey()]?.remove(observer)
    }

    fun dispatch(event: Event) {
        observers[event.type.getKey()]?.forEach {
            it.onChanged(event)
        }
    }
}
