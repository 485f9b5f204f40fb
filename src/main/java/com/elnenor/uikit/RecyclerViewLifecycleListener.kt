/*
 * Callback pair notified when a RecyclerView is attached or detached.
 */
package com.elnenor.uikit

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewLifecycleListener {
    fun onRecyclerAttached(recyclerView: RecyclerView)
    fun onRecyclerDetached(recyclerView: RecyclerView)
}
