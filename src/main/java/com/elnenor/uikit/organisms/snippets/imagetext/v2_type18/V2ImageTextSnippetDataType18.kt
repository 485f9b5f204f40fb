/*
 * Gson-mapped data for the type-18 image-text snippet. Each property reads the JSON key named in
 * its SerializedName, and Serializable lets the whole object be stored in a Bundle or Intent.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * subtitleData has no default, so Kotlin callers must always pass it. The override properties
 * implement members declared by the listed interfaces.
 */
data class V2ImageTextSnippetDataType18(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

) : Serializable, UniversalRvData, SnippetMarker, DescriptiveTitleInterface,
    ImageDataProvider
