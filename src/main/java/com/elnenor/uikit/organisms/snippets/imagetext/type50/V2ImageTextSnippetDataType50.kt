/*
 * Network model for the type 50 image-text snippet, which Gson reads through the serialized names
 * below and which is also Java-serializable. ZV2ImageTextSnippetDataType50.fromNetwork turns it
 * into the view model.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type50

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ui.callbacks.CardVisibility

/**
 * Every field is nullable. visibleCards and bgColor carry no Gson annotations and override the
 * CardVisibility and BackgroundColorProvider properties.
 */
data class V2ImageTextSnippetDataType50(
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    override var visibleCards: Float?,
    override var bgColor: ColorData?,
) : Serializable, UniversalRvData, SnippetMarker, CardVisibility,BackgroundColorProvider
