/*
 * Describes one item shown within a tab, parsed from JSON by Gson; every field is nullable with a
 * null default, so missing keys are tolerated.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type2

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanroMexSnippetType2ItemData(
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle2: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("type") @Expose val id : String? = null,
    @SerializedName("notice") @Expose val notice: TextData? = null,
) : UniversalRvData, Serializable
