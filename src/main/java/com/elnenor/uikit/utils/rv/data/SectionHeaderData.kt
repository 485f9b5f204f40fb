/*
 * Describes a list section header: a title, an optional subtitle, right image, tag, bottom button
 * and alignment, all read by Gson. It also has a background colour that is set only in code,
 * because it has no JSON key. The companion invoke builds a header from just a title, subtitle and
 * image and leaves the other fields at their defaults.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * subtitle also reads the key "subtitle1"; as a data class, equals and copy cover only these
 * constructor fields, not state inherited from BaseTrackingData.
 */
data class SectionHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle", alternate = ["subtitle1"])
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,
    override var bgColor: ColorData? = null,
) : BaseTrackingData(), UniversalRvData, BackgroundColorProvider {
    companion object {
        /** The names other snippets build a header with. */
        operator fun invoke(titleData: TextData?, subtitleData: TextData? = null, imageData: ImageData? = null): SectionHeaderData =
            SectionHeaderData(title = titleData, subtitle = subtitleData, rightImage = imageData)
    }
}
