/*
 * Receives the new count each time a count changes.
 */
package com.elnenor.fitsosports.buyMembership.viewModel

interface CountListener {
    fun onCountChanged(newCount: Int)
}
