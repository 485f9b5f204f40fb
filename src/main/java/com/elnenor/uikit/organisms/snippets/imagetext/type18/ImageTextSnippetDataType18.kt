/*
 * Gson model for the type-18 image-text snippet. It maps the JSON keys image, title, subtitle1 and
 * click_action onto nullable properties that implement the base snippet data and image interfaces.
 * ZImageTextSnippetType18 binds the image, title and subtitle.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type18

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a payload without any of these keys still yields an instance
 * whose missing parts are null.
 */
data class ImageTextSnippetDataType18(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?
): InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, SnippetMarker {

    /**
     * Returns true unconditionally for every instance.
     */
    override fun disableClickTracking() = true

    /**
     * Also fixed to true; the view reports impressions itself through its listener in setData.
     */
    override fun disableImpressionTracking() = true
}
