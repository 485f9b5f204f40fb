/*
 * Holds the page list for the type 36 pager; a null or empty list draws nothing.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type36

import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class ImageTextSnippetDataType36Item(
    val data: List<ImageTextSnippetDataType36>? = null
) : UniversalRvData
