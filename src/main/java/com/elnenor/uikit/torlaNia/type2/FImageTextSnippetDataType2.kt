/*
 * Describes a snippet as up to six optional containers under the top, center, bottom, rating,
 * alert and info keys. It also carries the background colour, span layout and click action it
 * overrides from InteractiveBaseSnippetData. Collection code can treat it as a
 * GenericCollectionItem.
 */
package com.elnenor.uikit.torlaNia.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FImageTextSnippetDataType2(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer?,
    @SerializedName("center_container")
    @Expose
    val centerContainer: CenterContainer?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer?,
    @SerializedName("rating_container")
    @Expose
    val ratingContainer: RatingContainer?,
    @SerializedName("alert_container")
    @Expose
    val alertContainer: AlertContainer?,
    @SerializedName("info_container")
    @Expose
    val infoContainer: AlertContainer?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override val clickAction: ActionItemData?,
) : InteractiveBaseSnippetData(), UniversalRvData, GenericCollectionItem {

    override fun toString(): String {
        // bgColor and spanLayoutConfig are var, so this shows their values at the moment of the
        // call.
        return "FImageTextSnippetDataType2(topContainer=$topContainer, centerContainer=$centerContainer, bottomContainer=$bottomContainer, ratingContainer=$ratingContainer, alertContainer=$alertContainer, infoContainer=$infoContainer, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig, clickAction=$clickAction)"
    }
}
