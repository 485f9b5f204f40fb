/*
 * Holds the footer's button group, its layout config and optional per-button weights, with Gson
 * reading only the button_data and button_weight fields. It is used as footer data, as a recycler
 * item and as snippet data.
 */
package com.elnenor.uikit.organisms.snippets.footer

import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData

data class FooterSnippetType2Data @JvmOverloads constructor(
    @SerializedName("button_data")
    @Expose
    val buttonItems: ButtonItems? = null,
    val buttonLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("button_weight")
    @Expose
    var buttonWeight: ArrayList<Float>? = null
) : BaseSnippetData(), UniversalRvData, FooterData, SnippetMarker
