/*
 * Holds the data for an image-and-title card, read from JSON through Gson annotations for the
 * title, image, background color and click action. Through its interfaces it can be used as a
 * recycler item, supply a background color, and carry a visible card count.
 */
package com.elnenor.uikit.torlaNia.type18

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.CardVisibility

/**
 * bgColor, clickAction and visibleCards have no defaults, so code that builds this class directly
 * must pass all three.
 */
data class FImageTextSnippetDataType18(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var visibleCards: Float?,
) : InteractiveBaseSnippetData(), UniversalRvData, BackgroundColorProvider, SnippetMarker,
    CardVisibility
