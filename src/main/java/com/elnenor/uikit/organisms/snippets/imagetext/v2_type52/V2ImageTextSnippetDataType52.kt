/*
 * Carries the raw type-52 snippet: the title, subtitle, image and click action come from their
 * JSON keys, along with a background colour, a span config and a visibleCards count.
 * ZV2ImageTextSnippetDataType52.from turns it into the display model.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type52

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.CardVisibility
import ui.callbacks.ElevationProvider

/**
 * As a data class, its equals and hashCode compare all seven constructor properties.
 */
data class V2ImageTextSnippetDataType52(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var visibleCards: Float?
) : InteractiveBaseSnippetData(), GenericCollectionItem, UniversalRvData, ElevationProvider, CardVisibility {
    /**
     * Reports no elevation, returning null on each read.
     */
    override val elevation: Float?
        get() = null
}
