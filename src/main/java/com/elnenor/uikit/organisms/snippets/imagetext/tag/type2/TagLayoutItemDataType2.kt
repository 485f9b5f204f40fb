/*
 * Describes a tag snippet as it comes from the network: Gson fills the title, subtitle, image,
 * click action, border color and background color from the JSON keys named in each SerializedName
 * annotation. The span layout config carries no Gson annotations.
 * ZTagLayoutItemDataType2.fromNetworkData later turns an instance into the view-ready model.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ActionItemInterface
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

data class TagLayoutItemDataType2(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val actionItemData: ActionItemData? = null,
    @SerializedName("border_color") @Expose val borderColorData: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, SnippetMarker, DescriptiveTitleInterface, ImageDataProvider,
    ActionItemInterface, SpanLayoutProvider {
    /**
     * Delegates to the SpanLayoutProvider default. The supertype is named explicitly because
     * Kotlin makes the class choose when more than one supertype supplies getItemSpan.
     */
    override fun getItemSpan(position: Int): Int = super<SpanLayoutProvider>.getItemSpan(position)
}
