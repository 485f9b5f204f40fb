package com.elnenor.uikit.organisms.snippets.helper

/** A view or view model told of its screen's lifecycle through a [ZLifecycleObserver]. */
interface LifecycleListener {
    fun onStart() {}
    fun onResume2() {}
    fun onResume3() {}
    fun onPause2() {}
    fun onStop() {}
    fun onDestroy2() {}
    fun onReset() {}
    fun onRefresh() {}
}
