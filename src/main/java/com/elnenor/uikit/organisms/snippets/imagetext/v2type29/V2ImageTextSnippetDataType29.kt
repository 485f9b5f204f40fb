/*
 * Carries the content of one type-29 image-and-text snippet, which Gson reads from the keys image,
 * title, subtitle1, bg_color and click_action. Unlike the type-28 data, the card color comes from
 * JSON, and spanLayoutConfig defaults to null, so it can be left out when the object is built in
 * code.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type29

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2ImageTextSnippetDataType29(
    @Expose @SerializedName("image")
    val imageData: ImageData?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle: TextData?,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, GenericCollectionItem
