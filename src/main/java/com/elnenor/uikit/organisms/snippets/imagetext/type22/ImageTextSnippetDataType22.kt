package com.elnenor.uikit.organisms.snippets.imagetext.type22

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * Payload for the type 22 image-text snippet. A null field hides the matching child view. The play
 * button shows only when show_play is exactly 1.
 */
data class ImageTextSnippetDataType22(
    @c_2("image") @a_2 val imageData: ImageData?,
    @c_2("show_play") @a_2 val showPlayButton: Int? = 0,
    @c_2("title") @a_2 val titleData: TextData?,
    @c_2("logo") @a_2 val logoData: ImageData?,
    @c_2("subtitle1") @a_2 val subtitleData: TextData?,
    @c_2("subtitle2") @a_2 val subtitle2Data: TextData?,
    @c_2("subtitle3") @a_2 val subtitle3Data: TextData?,
    @c_2("button") @a_2 val button: ButtonData?,
    @c_2("info") @a_2 val infoData: TextData?,
    @c_2("click_action") @a_2
    override val clickAction: ActionItemData?,
    override var visibleCards: Float?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, CardVisibility {
    /**
     * Click and impression tracking are both turned off here. Impressions are reported through the
     * listener in setData instead.
     */
    override fun disableClickTracking(): Boolean = true
    
    override fun disableImpressionTracking(): Boolean = true
    
}
