/*
 * Callbacks for text being entered or cleared, each receiving a string.
 */
package com.elnenor.uikit.molecules

interface TextListener {
    fun onTextEntered(data: String)
    fun onTextCleared(type: String)
}
