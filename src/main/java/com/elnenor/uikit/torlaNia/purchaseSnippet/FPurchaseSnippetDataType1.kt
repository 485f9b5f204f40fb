/*
 * Describes one purchase snippet as parsed from JSON by Gson: a title, up to four subtitles, a
 * tag, a gradient, an offer-tag flag, optional top and bottom ContainerData blocks and a bottom
 * separator. It joins snippet rendering through its base class and the interfaces it implements.
 * Through them it supplies a background color, a click action, a span layout and an elevation.
 */
package com.elnenor.uikit.torlaNia.purchaseSnippet

import ui.callbacks.ElevationProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the first eleven properties have defaults. bgColor, borderColor, cornerRadius, clickAction
 * and spanLayoutConfig must be passed when the class is built in code. bgColor, borderColor,
 * cornerRadius and spanLayoutConfig are vars, so they can be reassigned after parsing.
 * spanLayoutConfig alone has no JSON annotations.
 */
data class FPurchaseSnippetDataType1(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("tag1") @Expose val tagData: TagData? = null,
    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
    @SerializedName("show_offer_tag") @Expose val showOfferTag: Boolean? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: ContainerData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparatorData: SnippetConfigSeparator? = null,
    @SerializedName("top_container") @Expose val topContainer: ContainerData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("border_color") @Expose var borderColor: ColorData?,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
) : InteractiveBaseSnippetData(), UniversalRvData, BackgroundColorProvider, ElevationProvider, GenericCollectionItem{

    /**
     * The getter returns null on every read, so this snippet never gives ElevationProvider a value
     * of its own.
     */
    override val elevation: Float? get() = null
}
