/*
 * Describes one card of an image-and-text snippet, read from JSON by Gson under the serialized
 * names. It carries an image, a play-button flag, a title, a logo, three subtitles, a button, an
 * info label and a click action. The card view reads these fields when it binds the card.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Every field is nullable. visibleCards has no serialized name or expose annotation, so it is not
 * read from the JSON keys like the other fields.
 */
data class ImageTextSnippetDataType22(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("show_play") @Expose val showPlayButton: Int? = 0,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("logo") @Expose val logoData: ImageData?,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("button") @Expose val button: ButtonData?,
    @SerializedName("info") @Expose val infoData: TextData?,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData?,
    override var visibleCards: Float?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, CardVisibility {
    /**
     * Always returns true, whatever the data holds.
     */
    override fun disableClickTracking(): Boolean = true
    
    /**
     * Always returns true, as disableClickTracking does.
     */
    override fun disableImpressionTracking(): Boolean = true
    
}
