/*
 * Holds the data for an image-and-text snippet in a collection, with its title, subtitle, image,
 * tag, button and click action read from JSON by Gson under the names given in @SerializedName. It
 * fills the text, image and tag properties required by ImageDTInterface and TagInterface, and the
 * span layout and background color required by UniversalRvData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type14

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The layout, tail button, tracking, span and background fields carry no Gson annotations, and
 * spanLayoutConfig and bgColor have no defaults, so every constructor call must pass them, even as
 * null.
 */
data class V2ImageTextSnippetDataType14(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,

    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    var layoutConfig: LayoutConfigData = LayoutConfigData(),
    var subtitleTailButton: ButtonData? = null,
    var customTrackingData: CustomTrackingData? = null,

    // region universal rv

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?

    // endregion

) : BaseSnippetData(), ImageDTInterface, TagInterface, UniversalRvData, GenericCollectionItem {

    /**
     * Every field defaults to null, so CustomTrackingData() is valid; only orderType can be
     * reassigned after construction.
     */
    data class CustomTrackingData(
        var orderType: String? = null,
        val resId: Int? = null,
        val voucherCode: String? = null,
        val index: Int? = null
    ) : Serializable
}
