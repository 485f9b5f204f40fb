/*
 * Gson-mapped model for the type-11 image-text snippet: background image, texts, optional
 * gradient, background colour and click action. It is consumed by FImageTextSnippetType11.
 */
package com.elnenor.uikit.torlaNia.type11

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FImageTextSnippetDataType11(

    @Expose
    @SerializedName("image") val imageData: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? ,


    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? ,

) : BaseTrackingData(), UniversalRvData, SnippetMarker, BackgroundColorProvider
