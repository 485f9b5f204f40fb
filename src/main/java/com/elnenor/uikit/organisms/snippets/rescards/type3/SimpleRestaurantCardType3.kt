/*
 * Holds the data for a type-3 restaurant card, read from JSON through Gson, with each annotated
 * property bound to the key in its @SerializedName. It fills the ZResCardBaseData and
 * Subtitle2Provider contracts so that a shared helper can render it, while ZRestaurantCardType3
 * reads icon itself.
 */
package com.elnenor.uikit.organisms.snippets.rescards.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SimpleRestaurantCardType3(
    @Expose
    @SerializedName("image")
    override var imageData: ImageData,

    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,

    @Expose
    @SerializedName("title")
    override var titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override var subtitle: TextData?,

    @Expose
    @SerializedName("subtitle2")
    override var subtitle2: TextData?,

    @Expose
    @SerializedName("rating")
    override var rating: RatingData,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,

    @Expose
    @SerializedName("icon")
    var icon : String? = null,

    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,

    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData : List<RatingSnippetItemData>?,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,

    override var titleMinLines: Int?

): BaseSnippetData(),
    ZResCardBaseData,
    Subtitle2Provider,
    UniversalRvData {
    /**
     * These three are fixed in the class body rather than taken as constructor parameters, so
     * data-class equals, hashCode and copy leave them out.
     */
    override val isAd: Boolean? = false

    override val isInActive: Boolean? = false

    override val infoTitle: TextData? = null
}
