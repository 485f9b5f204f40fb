/*
 * Holds the content of the type-36 image-and-text snippet: the image, title, subtitle, right icon
 * and click action are read by Gson from the JSON keys shown, and
 * ZV2ImageTextSnippetType36.setData reads this model to fill its views.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type36

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Overrides properties of several provider interfaces, so shared list code can read the image,
 * texts, span config and background colour without knowing this type; imageLayoutCOnfigData
 * defaults to null, and setData applies it as padding and margins on the image.
 */
class V2ImageTextSnippetDataType36(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("right_icon") val rightIconData: IconData?,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var imageLayoutCOnfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData, ImageDataProvider, DescriptiveTitleInterface, BackgroundColorProvider, GenericCollectionItem
