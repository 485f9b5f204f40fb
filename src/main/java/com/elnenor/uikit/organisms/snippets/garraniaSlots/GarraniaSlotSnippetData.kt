/*
 * Holds the data for one slot snippet, filled by Gson from the JSON keys named in @SerializedName.
 * Every JSON-backed field is nullable, so a missing key leaves null. The class carries tracking
 * data through BaseTrackingData and can be placed in a universal RecyclerView list. As a
 * GenericCollectionItem, it supplies its background colour, span layout config and item span.
 */
package com.elnenor.uikit.organisms.snippets.garraniaSlots

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GarraniaSlotSnippetData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("slot_id") val slotId: String?,
    @Expose @SerializedName("images") val images: List<ImageData>?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean?,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer?,
    @Expose @SerializedName("is_select") val isSelected: Boolean?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : BaseTrackingData(), UniversalRvData, GenericCollectionItem {

    /**
     * Passes totalSpanCount to the inherited GenericCollectionItem default unchanged, so the span
     * this item takes is decided there.
     */
    override fun getItemSpan(totalSpanCount: Int): Int {
        return super.getItemSpan(totalSpanCount)
    }
}
