package com.elnenor.uikit.utils.rv.adapter

/** A row that reports its impression when its view is attached, if it asks to be tracked. */
interface Trackable {
    fun shouldTrack(): Boolean
    fun trackImpression(position: Int)
}
