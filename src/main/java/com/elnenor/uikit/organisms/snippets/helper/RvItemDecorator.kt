package com.elnenor.uikit.organisms.snippets.helper

/**
 * Per-position decoration queries for a RecyclerView. A null answer sets no value for that
 * position.
 */
interface RvItemDecorator {

    /**
     * Whether to hide or not the divider above an item in the RV.
     */
    fun hasDividerAbove(position: Int): Boolean?

    /**
     * Whether to hide or not the divider below an item in the RV.
     */
    fun hasDividerBelow(position: Int): Boolean?

    fun isLineSeparator(position: Int): Boolean?

    fun getItemSpacing(position: Int): Int?

    fun getTopPadding(position: Int): Int?

    fun getBottomPadding(position: Int): Int?
}
