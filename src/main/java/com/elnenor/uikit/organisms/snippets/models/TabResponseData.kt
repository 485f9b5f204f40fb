/*
 * Describes one tab as Gson parses it from a response, with the raw snippets shown under it and
 * whether it starts selected.
 */
package com.elnenor.uikit.organisms.snippets.models

import ui.callbacks.IdentifiableItem
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabResponseData : BaseTrackingData(), TitleInterface, SelectableItem, IdentifiableItem {

    @SerializedName("id")
    @Expose
    override val id: String? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null

    /**
     * Raw snippet payloads, not yet turned into recycler items; an absent key leaves this null.
     */
    @SerializedName("snippets")
    @Expose
    val snippets: List<SnippetResponseData>? = null

    /**
     * Declared var, unlike the other fields, so the selection can change after parsing.
     */
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = false
}
