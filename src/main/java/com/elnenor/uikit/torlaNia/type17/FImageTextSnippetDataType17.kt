/*
 * Gson-mapped data for a list item with title, subtitle and image that toggles between collapsed
 * and expanded views, pairing a button for each state with its ExpandedData content.
 */
package com.elnenor.uikit.torlaNia.type17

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

/**
 * isExpanded is a var so the state can flip in place after parsing; because bgColor and
 * spanLayoutConfig lack defaults there is no no-arg constructor, so Gson bypasses the Kotlin
 * defaults and a missing is_expanded key gives null rather than false.
 */
data class FImageTextSnippetDataType17(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
    @SerializedName("buttons") @Expose val buttons: BottomButtonsData? = null,
    @SerializedName("expanded_data") @Expose val expandedData: ExpandedData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : BaseTrackingData(), UniversalRvData, GenericCollectionItem
