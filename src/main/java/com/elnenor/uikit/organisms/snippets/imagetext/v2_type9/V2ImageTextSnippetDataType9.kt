/*
 * Holds the data for an image-text snippet: title, image, subtitle, a required button and
 * checkbox, colors, span layout config and a loader flag. Fields with @SerializedName are mapped
 * from the named JSON keys. bgColor, spanLayoutConfig and showLoader carry no such annotation and
 * are not mapped from those keys.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type9

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.form.FormFieldCheckBoxData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData


import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class V2ImageTextSnippetDataType9(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("button") val bottomButton: ButtonData,
    @Expose @SerializedName("checkbox") val checkBoxData: FormFieldCheckBoxData,
    @Expose @SerializedName("bg_color") var snippetBgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var showLoader: Boolean = false
) : BaseSnippetData(), ImageDTInterface, UniversalRvData, GenericCollectionItem {

    /**
     * A new random UUID is made for each instance. It sits outside the constructor, so it is left
     * out of equals and hashCode, and copy() makes a new id.
     */
    val snippetUniqueId: String = UUID.randomUUID().toString()

}
