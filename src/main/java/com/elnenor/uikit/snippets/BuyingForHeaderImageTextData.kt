/*
 * Holds a header row's right image, optional colours and image-text items for recycler-view
 * display.
 */
package com.elnenor.uikit.snippets

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class BuyingForHeaderImageTextData(
    val rightImage: ZImageData,
    val bgColor: ZColorData?,
    val borderColor: ZColorData?,
    val items: List<V2ImageTextSnippetDataType10>?
) : UniversalRvData {
    companion object {
        @JvmField
        val defaultImageSize = AppResources.getDimensionPixelOffset2(R.dimen.size_140)
    }
}
