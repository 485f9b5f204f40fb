/*
 * List item data for a page header with a title, an optional subtitle and its colour, an image URL
 * and side padding; the secondary constructors chain so each sets one more field.
 */
package com.elnenor.uikit.nitro

import androidx.annotation.ColorInt
import com.elnenor.uikit.CustomRecyclerViewData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import rvbinding.TypedItem

open class PageHeaderItem() : CustomRecyclerViewData(), TypedItem, UniversalRvData {
    var imageUrl: String? = null
    var sidePadding: Int = 0
    var pageTitle: String? = null
    var pageSubtitle: String? = null

    @ColorInt
    var subtitleColor: Int = 0

    init {
        // Runs for every constructor, since each one delegates down to the primary.
        type = 0
    }

    constructor(pageTitle: String?) : this() {
        this.pageTitle = pageTitle
    }

    constructor(pageTitle: String?, pageSubtitle: String) : this(pageTitle) {
        this.pageSubtitle = pageSubtitle
    }

    constructor(
        pageTitle: String,
        pageSubtitle: String,
        @ColorInt subtitleColor: Int,
    ) : this(pageTitle, pageSubtitle) {
        this.subtitleColor = subtitleColor
    }
}
