/*
 * Receives a tab pill selection as two positions plus the pill data.
 */
package com.elnenor.uikit.organisms.snippets.filter

interface TabPillInteraction {
    fun onPositionSelected(position: Int, itemPosition: Int, itemData: ZTabSnippetType2PillsData)
}
