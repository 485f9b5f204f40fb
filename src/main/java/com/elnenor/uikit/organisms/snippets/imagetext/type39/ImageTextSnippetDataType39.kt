/*
 * Holds the data for one image-and-text snippet: main and left images, title, tags, five subtitle
 * slots, rating, stepper, click action, colours and a toggle button. Gson fills the @Expose fields
 * from the JSON keys named in @SerializedName. The class implements several snippet interfaces, so
 * shared card, collection and spacing code can read it through those contracts. Each spacing value
 * resolves to the SpacingConfigurationHolder implementation.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type39

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ExtraSnippetData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZStepperData
import com.elnenor.uikit.molecules.TextImageTagData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder

class ImageTextSnippetDataType39(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("tags") val tags: List<TagData>?,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData?,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData?,
    @Expose @SerializedName("rating") override val rating: RatingData?,
    @Expose @SerializedName("image_tag") val imageTag: TextImageTagData?,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData?,
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose @SerializedName("is_ad") override val isAd: Boolean,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("stepper") val stepper: ZStepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var extraData: ExtraSnippetData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    override var titleMinLines : Int? = Int.MIN_VALUE

) : BaseSnippetData(), ZResCardBaseData, Subtitle2Provider, GenericCollectionItem, SpacingConfigurationHolder {

    // The qualified super call picks the SpacingConfigurationHolder implementation for bottom
    // spacing. It does not use any other inherited one.
    override val bottomSpacing: Int
        get() = super<SpacingConfigurationHolder>.bottomSpacing

    // Left spacing comes from SpacingConfigurationHolder, the same way as bottomSpacing.
    override val leftSpacing: Int
        get() = super<SpacingConfigurationHolder>.leftSpacing

    // Right spacing also comes from SpacingConfigurationHolder.
    override val rightSpacing: Int
        get() = super<SpacingConfigurationHolder>.rightSpacing

    // Top spacing also comes from SpacingConfigurationHolder.
    override val topSpacing: Int
        get() = super<SpacingConfigurationHolder>.topSpacing

    // Passes the position unchanged to the inherited getItemSpan and returns its result as is.
    override fun getItemSpan(position: Int): Int = super.getItemSpan(position)

}
