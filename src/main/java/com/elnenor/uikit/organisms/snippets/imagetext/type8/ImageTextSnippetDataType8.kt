/*
 * Holds the data for one image-text snippet of type 8, in the form Gson reads it from JSON. Only
 * the properties marked with @Expose and @SerializedName map to named JSON keys; spanLayoutConfig,
 * bgColor, resID, extraData, shouldAnimate and layoutConfigData have neither.
 * ZImageTextSnippetType8.setData reads this object: ratingData decides the image overlay,
 * ratingBottomData fills the rating strip and clickAction decides whether the card is clickable.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type8

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.Carousel8Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ExtraSnippetData

/**
 * JSON keys and property names differ: subtitle1 fills subtitleData, subtitle2 fills
 * optionalTextData, tag fills leftTagData and rating_snippets fills ratingBottomData. Only
 * optionalTextData and the trailing vars have defaults, so every other property must be passed,
 * even when null.
 */
data class ImageTextSnippetDataType8(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("subtitle2")
    override val optionalTextData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("rating")
    override val ratingData: TagData?,
    @Expose
    @SerializedName("rating_snippets")
    val ratingBottomData: List<RatingSnippetItemData>?,
    @Expose
    @SerializedName("tag")
    override val leftTagData: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var resID: Int = 0,
    var extraData: ExtraSnippetData? = null,
    var shouldAnimate: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    Carousel8Interface,
    GenericCollectionItem
