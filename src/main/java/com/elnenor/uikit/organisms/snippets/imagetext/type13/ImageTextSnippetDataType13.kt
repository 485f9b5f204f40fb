/*
 * Holds the content of one image-text snippet. Gson fills the fields marked with @Expose and
 * @SerializedName. The padding, span layout and rounded-corner settings are fields that code sets.
 * The snippet view's binder reads these fields to decide what to show, which colours and paddings
 * to use, and whether the card is clickable.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type13

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every serialized field is nullable, so any of them may be missing from the payload.
 * imagewithRoundedCorners defaults to true, and only an explicit false gives the image a zero
 * corner radius in the view.
 */
data class ImageTextSnippetDataType13(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle: TextData?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("tag") @Expose val tag: TagData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("visible_cards") @Expose override var visibleCards: Float?,
    var imagewithRoundedCorners: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, SpacingConfigurationHolder,
    CardVisibility, SpanLayoutProvider
