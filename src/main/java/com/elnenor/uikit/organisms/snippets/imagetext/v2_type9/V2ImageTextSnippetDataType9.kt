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

import km.a_2
import km.c_2

import java.util.UUID

data class V2ImageTextSnippetDataType9(
    @a_2 @c_2("title") override val titleData: TextData?,
    @a_2 @c_2("image") override val imageData: ImageData?,
    @a_2 @c_2("subtitle1") override val subtitleData: TextData?,
    @a_2 @c_2("button") val bottomButton: ButtonData,
    @a_2 @c_2("checkbox") val checkBoxData: FormFieldCheckBoxData,
    @a_2 @c_2("bg_color") var snippetBgColor: ColorData? = null,
    @a_2 @c_2("border_color") val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var showLoader: Boolean = false
) : BaseSnippetData(), ImageDTInterface, UniversalRvData, GenericCollectionItem {

    /**
     * Created per instance outside the constructor, so it is left out of equals, hashCode and
     * copy. A copy() gets a new id.
     */
    val snippetUniqueId: String = UUID.randomUUID().toString()

}
