/*
 * Holds the data for one title row in a recycler list: a title, a subtitle, a background color, an
 * optional button and image, and vertical subtitles. When Gson is set to honor @Expose, it reads
 * and writes only the annotated fields. The image, caps flag, text styling, letter spacing,
 * LiveData, id and layout config are then set in code.
 */
package com.elnenor.uikit.utils.rv.data

import androidx.lifecycle.LiveData
import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.IdentifiableItem

/**
 * The title, background color and id parameters override members of the implemented interfaces, so
 * one object can act as title, background provider, identifiable item and header.
 */
data class TitleRvData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData?,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("button")
    var buttonData: ButtonData? = null,

    val titleImage: ImageData? = null,

    val isAllCaps: Boolean = false,

    var textData: ZTextData? = null,

    var letterSpacing: Float = 0f,

    val hideRightButtonLD: LiveData<Boolean>? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    override val id: String? = null,

    var layoutConfigData: LayoutConfigData? = null

) : TitleInterface, UniversalRvData, BackgroundColorProvider, IdentifiableItem, HeaderSnippetData
