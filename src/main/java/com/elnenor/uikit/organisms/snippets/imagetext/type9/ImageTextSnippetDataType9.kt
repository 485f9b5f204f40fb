/*
 * Holds the content of one type-9 image-text snippet: image, click action, title, subtitle, two
 * tags, a value and selection, checkable and blur flags, each read from a named JSON key through
 * Gson annotations. It also holds layout fields for span, background color, minimum lines and
 * bottom spacing, and reports a fixed elevation. Its interfaces let it sit in a universal list,
 * and ZImageTextSnippetType9 reads it in setData to fill its views.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type9

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageTextInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BottomSpacingAware
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ElevationProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType9(
        @SerializedName("image")
        @Expose override val imageData: ImageData?,
        @SerializedName("click_action")
        @Expose override val clickAction: ActionItemData?,
        @SerializedName("title")
        @Expose override val titleData: TextData?,
        @SerializedName("subtitle")
        @Expose val subtitleData: TextData?,
        @SerializedName("top_left_tag")
        @Expose val tagData: TagData?,
        @SerializedName("is_selected")
        @Expose var isSelected: Boolean = false,
        @SerializedName("is_checkable")
        @Expose var checkable: Boolean = false,
        @SerializedName("value")
        @Expose val value: String? = null,
        @SerializedName("tag1")
        @Expose val tag1: TagData? = null,
        @SerializedName("show_blur_bg")
        @Expose val showBlurBg: Boolean? = null,
        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor: ColorData?,
        var minLinesCount: Int? = 1,
        override var bottomSpacing: Int
) : InteractiveBaseSnippetData(), UniversalRvData, ImageTextInterface, GenericCollectionItem,
    BottomSpacingAware, ElevationProvider {
    /**
     * Has no backing field and is read from a dimension resource on each access, so it is the same
     * for every instance and is not part of equals, hashCode or copy.
     */
    override val elevation: Float?
        get() = AppResources.getDimension2(R.dimen.sushi_spacing_micro)
}
