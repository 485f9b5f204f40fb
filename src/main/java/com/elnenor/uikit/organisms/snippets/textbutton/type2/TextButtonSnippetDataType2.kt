/*
 * Gson model for the type-2 text-button snippet. Each field is mapped to its JSON key through
 * @SerializedName and defaults to null when the key is absent.
 */
package com.elnenor.uikit.organisms.snippets.textbutton.type2

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * title and subtitle implement the DescriptiveTitleInterface members, and the key button_subtitle
 * fills priceData, not a subtitle field.
 */
data class TextButtonSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button_subtitle")
    @Expose
    val priceData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
) : BaseTrackingData(), UniversalRvData, DescriptiveTitleInterface
