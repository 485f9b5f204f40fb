/*
 * Callback through which a pill reports the pill the user selected.
 */
package com.elnenor.uikit.organisms.snippets.filter

interface PillInteraction {
    fun onPillSelected(data: ZPillSnippetData?)
}
