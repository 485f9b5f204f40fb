/*
 * Holds the JSON-parsed data for one purchase snippet, with each field read from the key in its
 * @SerializedName. Under a Gson setup that excludes fields without @Expose, spanLayoutConfig is
 * never read from JSON and must be set in code. Through the interfaces it implements, the same
 * object serves as a recycler-view item, a background-color source, an elevation source and a
 * generic collection item.
 */
package com.elnenor.uikit.torlaNia.purchaseSnippet2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.torlaNia.purchaseSnippet.ContainerData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ElevationProvider

/**
 * Thirteen properties default to null, but bgColor, borderColor, cornerRadius, clickAction,
 * infoData and spanLayoutConfig have no defaults, so Kotlin callers must pass all six. JSON key
 * "tag" fills topTag and "tag1" fills tagData. bgColor, borderColor, cornerRadius and
 * spanLayoutConfig are var, so they can be changed after parsing.
 */
data class FPurchaseSnippetDataType2(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("tag")
    val topTag: TagData? = null,
    @Expose
    @SerializedName("tag1")
    val tagData: TagData? = null,

    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("show_offer_tag")
    val showOfferTag: Boolean? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ContainerData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparatorData: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("top_container")
    val topContainer: ContainerData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    @SerializedName("subtitles_list")
    @Expose
    val infoData: List<DescriptionItemSnippetData>?,

    override var spanLayoutConfig: SpanLayoutConfig?
) :
    InteractiveBaseSnippetData(),
    UniversalRvData,
    BackgroundColorProvider,
    ElevationProvider,
    GenericCollectionItem
{
    // A getter with no backing field, so it is neither stored nor serialized, and the elevation it
    // reports is null for every instance.
    override val elevation: Float? get() = null
}
