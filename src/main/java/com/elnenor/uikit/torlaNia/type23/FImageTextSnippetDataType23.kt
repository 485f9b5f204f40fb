/*
 * Holds the content of a type 23 image-text snippet parsed from JSON, including an optional list
 * of BuddyItemSnippetData items. Through SnippetMarker and BackgroundColorProvider it also exposes
 * a background color.
 */
package com.elnenor.uikit.torlaNia.type23

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.checkbox.CheckBoxData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.util.ArrayList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, bgColor, borderColor and cornerRadius have no default value, so Kotlin
 * callers must pass them, even if only as null. These three are var and can be changed after
 * creation. bgColor overrides the property from BackgroundColorProvider.
 */
data class FImageTextSnippetDataType23(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxData? = null,
    @SerializedName("items")
    @Expose
    val items: ArrayList<BuddyItemSnippetData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData?,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int?,
    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null
) : BaseTrackingData(), UniversalRvData, SnippetMarker, BackgroundColorProvider
