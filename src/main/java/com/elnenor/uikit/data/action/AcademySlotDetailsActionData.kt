/*
 * Serializable data class for an academy slot, with optional ids for the academy slot, summer-camp
 * slot, product category and product, plus a nested snippet and a list of slot info lines.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APSubtitleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AcademySlotDetailsActionData(
    @SerializedName("academy_slot_id")
    @Expose
    var academySlotId: Int?,
    @SerializedName("summercamp_slot_id")
    @Expose
    var summerCampSlotId: Int?,
    @SerializedName("product_category_id")
    @Expose
    var productCategoryId: Int?,
    @SerializedName("product_id")
    @Expose
    var productId: Int?,
    @SerializedName("snippet_data")
    @Expose
    var snippet: V2ImageTextSnippetDataType31?,
    @SerializedName("slot_info")
    @Expose
    var slotInfo: List<APSubtitleData>?,
) :
    Serializable
