package com.elnenor.uikit.organisms.snippets.imagetext.type39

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
import km.a_2
import km.c_2

/**
 * titleMinLines defaults to Int.MIN_VALUE rather than null, so a null check alone will not treat
 * the default as unset. spanLayoutConfig, bgColor, borderColor, spacingConfiguration, extraData
 * and titleMinLines are var and can change after construction.
 */
class ImageTextSnippetDataType39(
    @a_2 @c_2("image") override val imageData: ImageData?,
    @a_2 @c_2("left_image") val leftImageData: ImageData?,
    @a_2 @c_2("title") override val titleData: TextData?,
    @a_2 @c_2("tags") val tags: List<TagData>?,
    @a_2 @c_2("subtitle1") override val subtitle: TextData?,
    @a_2 @c_2("subtitle2") override val subtitle2: TextData?,
    @a_2 @c_2("subtitle3") val subtitle3: TextData?,
    @a_2 @c_2("subtitle4") val subtitle4: TextData?,
    @a_2 @c_2("subtitle5") val subtitle5: TextData?,
    @a_2 @c_2("rating") override val rating: RatingData?,
    @a_2 @c_2("image_tag") val imageTag: TextImageTagData?,
    @a_2 @c_2("top_left_tag") val topLeftTagData: TagData?,
    @a_2 @c_2("is_inactive") override val isInActive: Boolean,
    @a_2 @c_2("is_ad") override val isAd: Boolean,
    @a_2 @c_2("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @a_2 @c_2("click_action") override val clickAction: ActionItemData?,
    @a_2 @c_2("stepper") val stepper: ZStepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @a_2 @c_2("bg_color") override var bgColor: ColorData? = null,
    @a_2 @c_2("border_color") override var borderColor: ColorData? = null,
    @a_2 @c_2("info_title") override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var extraData: ExtraSnippetData? = null,
    @a_2 @c_2("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @a_2 @c_2("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    override var titleMinLines : Int? = Int.MIN_VALUE

) : BaseSnippetData(), ZResCardBaseData, Subtitle2Provider, GenericCollectionItem, SpacingConfigurationHolder {

    // The qualified super picks SpacingConfigurationHolder's implementation. An unqualified super
    // would not compile if another supertype also supplied one.
    override val bottomSpacing: Int
        get() = super<SpacingConfigurationHolder>.bottomSpacing

    // Same explicit choice of SpacingConfigurationHolder as for bottomSpacing.
    override val leftSpacing: Int
        get() = super<SpacingConfigurationHolder>.leftSpacing

    // Same explicit choice of SpacingConfigurationHolder as for bottomSpacing.
    override val rightSpacing: Int
        get() = super<SpacingConfigurationHolder>.rightSpacing

    // Same explicit choice of SpacingConfigurationHolder as for bottomSpacing.
    override val topSpacing: Int
        get() = super<SpacingConfigurationHolder>.topSpacing

    // The unqualified super compiles only because exactly one supertype supplies a body, so this
    // override just forwards to it.
    override fun getItemSpan(position: Int): Int = super.getItemSpan(position)

}
