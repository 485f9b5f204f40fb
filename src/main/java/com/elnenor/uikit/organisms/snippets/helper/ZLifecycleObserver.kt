package com.elnenor.uikit.organisms.snippets.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

/**
 * Hands a screen's lifecycle on to the snippets that registered with [addObserver]. Listeners are
 * held weakly, so recycled views drop out by themselves.
 */
open class ZLifecycleObserver : LifecycleEventObserver {

    private val listeners: MutableSet<LifecycleListener> =
        Collections.newSetFromMap(WeakHashMap<LifecycleListener, Boolean>())

    fun addObserver(listener: LifecycleListener) {
        listeners.add(listener)
    }

    fun removeObserver(listener: LifecycleListener) {
        listeners.remove(listener)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    protected fun dispatch(event: (LifecycleListener) -> Unit) {
        listeners.toList().forEach(event)
    }

    fun onStart() = dispatch { it.onStart() }

    fun onResume() = dispatch {
        it.onResume2()
        it.onResume3()
    }

    fun onPause() = dispatch { it.onPause2() }

    fun onStop() = dispatch { it.onStop() }

    fun onDestroy() = dispatch { it.onDestroy2() }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}
