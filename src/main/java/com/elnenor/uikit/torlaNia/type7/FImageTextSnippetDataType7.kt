/*
 * Holds the fields of a type 7 image-text snippet, each read by Gson from the JSON key in its
 * SerializedName. Every field is nullable and defaults to null, so a missing key leaves that field
 * null. bgColor overrides BackgroundColorProvider, and bgColor, borderColor and clickAction are
 * var so they can be reassigned after parsing; the other fields stay read-only.
 */
package com.elnenor.uikit.torlaNia.type7

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some property names differ from their keys, e.g. subtitleData reads subtitle1 and button reads
 * bottom_button.
 */
data class FImageTextSnippetDataType7(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("separator_color") val separatorColor: ColorData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") val button: ButtonData? = null
) : Serializable, UniversalRvData, SnippetMarker, BackgroundColorProvider
