package com.elnenor.uikit.overlay

/** Told when the retry of a NitroOverlay is tapped; resultCode 0 is a plain retry. */
fun interface OverlayClickInterface {
    fun onStatusClick(resultCode: Int, data: String?)
}
