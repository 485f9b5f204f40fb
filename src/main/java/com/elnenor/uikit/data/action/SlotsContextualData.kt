/*
 * Holds the JSON fields Gson maps for a slot card: display texts, an image, slot and product ids,
 * and a list of slot info entries. It is Serializable rather than an ActionData.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APSubtitleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable, so any key absent from the JSON stays null, including either slot id.
 */
data class SlotsContextualData(
    @Expose @SerializedName("snippet_id") val snippetId: Int?,
    @Expose @SerializedName("title_text") val titleText: String?,
    @Expose @SerializedName("subtitle_text") val subtitleText: String?,
    @Expose @SerializedName("rating_text") val ratingText: String?,
    @Expose @SerializedName("image_url") val imageUrl: String?,
    @Expose @SerializedName("bottom_container_text") val bottomContainerText: String?,
    @Expose @SerializedName("academy_slot_id") val academySlotId: Int?,
    @Expose @SerializedName("summercamp_slot_id") val summerCampSlotId: Int?,
    @Expose @SerializedName("product_category_id") val productCategoryId: Int?,
    @Expose @SerializedName("product_id") val productId: Int?,
    @Expose @SerializedName("slot_info") val slotInfo: List<APSubtitleData>?
): Serializable
