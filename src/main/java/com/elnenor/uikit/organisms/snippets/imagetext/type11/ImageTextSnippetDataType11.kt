/*
 * Holds the data for one image-and-text snippet card, with most properties filled from the JSON
 * keys named in @SerializedName and marked @Expose. Most properties override members of
 * BaseSnippetData and the four implemented interfaces. tagButton and promoBackgroundColor belong
 * to this type alone, and ZImageTextSnippetType11.setData reads them to style its tag button and
 * ticket background. spanLayoutConfig, spacingConfiguration and titleMinLines carry no
 * serialization annotations and are vars that code sets.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type11

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The binding view reads only titleData, imageData.url, tagButton (its text, tag color and border
 * color) and promoBackgroundColor; the other fields serve the implemented interfaces. bgColor,
 * borderColor, spanLayoutConfig, spacingConfiguration and titleMinLines are vars, so they can
 * change after construction. When a constructor call omits them, titleMinLines defaults to
 * Int.MIN_VALUE, and bgColor, borderColor and spacingConfiguration default to null.
 */
data class ImageTextSnippetDataType11(
    @SerializedName("is_inactive")
    @Expose
    override val isInActive: Boolean,
    @SerializedName("is_ad")
    @Expose
    override val isAd: Boolean,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitle: TextData?,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData?,

    @SerializedName("image")
    @Expose
    override val imageData : ImageData,

    @SerializedName("rightBottomFeatureImage")
    @Expose
    override val rightBottomFeatureImage : ImageData?,

    @SerializedName("rating")
    @Expose
    override val rating : RatingData,

    @SerializedName("tag")
    @Expose
    val tagButton : TagData,

    @SerializedName("click_action")
    @Expose
    override val clickAction : ActionItemData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null,

    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData?,

    @SerializedName("promoBackgroundColor")
    @Expose
    val promoBackgroundColor: ColorData?,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData?,

    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>?,

    override var titleMinLines: Int? = Int.MIN_VALUE

) : BaseSnippetData(),
    ZResCardBaseData,
    Subtitle2Provider,
    GenericCollectionItem,
    SpacingConfigurationHolder
