/*
 * Data for the bottom copy row of a scratch-card snippet: a title, a background color and an icon.
 * Gson fills it from "title", "bg_color" and "icon". The title is reachable through
 * TitleInterface.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type20

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchCardCopyContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("icon") @Expose val copyIcon: IconData? = null
) : Serializable, TitleInterface
