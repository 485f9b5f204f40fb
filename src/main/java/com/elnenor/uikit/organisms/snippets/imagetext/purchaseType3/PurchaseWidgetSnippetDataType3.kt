/*
 * Top-level data for the type-3 purchase snippet. It gathers the optional top, bottom and progress
 * containers with its own title, two subtitles, click action, gradient, corner radius and border
 * color. Through its base class and interfaces, the same object works as a clickable snippet, a
 * recycler item and a card whose visible fraction can be changed.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.Subtitle1Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchaseWidgetSnippetDataType3(
    @Expose @SerializedName("top_container") val topContainer: TopContainer?,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer?,
    @Expose @SerializedName("progress_container") val progressContainer: ProgressContainer?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitleData2: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    var subtitle1MinLines: Int = Int.MIN_VALUE,
    override var visibleCards: Float?,
    override val subtitleData: TextData?,
): InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, CardVisibility,
    Subtitle1Interface
