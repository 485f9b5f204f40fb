package com.elnenor.uikit.organisms.snippets.imagetext.v2_type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.MultiTagData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.MultiTagProvider
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ImageDataProvider
import km.a_2
import km.c_2

/**
 * Every field is nullable, so any of them may be absent and consumers must handle null.
 * spanLayoutConfig and bgColor are var and carry no annotations, unlike the others, so they can be
 * reassigned after construction. As a data class, equals, hashCode and copy cover all thirteen
 * constructor properties, including those two mutable ones, so changing either also changes
 * equality.
 */
data class V2ImageTextSnippetDataType1(
    @c_2("image") @a_2 override val imageData: ImageData?,
    @c_2("click_action") @a_2 val actionitemData : ActionItemData?,
    @c_2("right_toggle_button") @a_2 override val rightToggleButton: ToggleButtonData?,
    @c_2("vertical_subtitles") @a_2 override val verticalSubtitles : List<VerticalSubtitleListingData>?,
    @c_2("title") @a_2 override val titleData: TextData?,
    @c_2("subtitle1") @a_2 override val subtitleData: TextData?,
    @c_2("rating") @a_2 val rating: RatingData?,
    @c_2("rating_snippets") @a_2 val ratingData: List<RatingSnippetItemData>?,
    @c_2("multi_tag") @a_2 override val multiTagData: MultiTagData?,
    @c_2("tag") @a_2 val topTag: TagData?,
    @c_2("bottom_right_tag") @a_2 val bottomRightTag: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, MultiTagProvider, ImageDataProvider, GenericCollectionItem, VerticalSubtitlesProvider,
    RightToggleButtonProvider
