/*
 * Carries the content of one type-28 image-and-text snippet, which Gson fills from the JSON keys
 * image, title, subtitle1 and click_action. The bgColor and spanLayoutConfig fields have no
 * serialized name and no default value, so every constructor call must pass them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type28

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

/**
 * The overridden clickAction, bgColor and spanLayoutConfig implement members declared by the
 * supertypes.
 */
data class V2ImageTextSnippetDataType28(
    @Expose @SerializedName("image")
    val imageData: ImageData?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle: TextData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(), UniversalRvData, GenericCollectionItem
