/*
 * Response model for the type 5 image-text snippet, which Gson fills by mapping the JSON keys
 * named in @SerializedName onto the constructor properties. It also takes part in selection and
 * tagging through the interfaces it implements: isSelected and checkable are mutable so that
 * selection state can change after parsing. spanLayoutConfig, bgColor, extraData and id carry no
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation leaves them unset,
 * while a plain Gson maps them by their field names.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type5

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TaggedImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.textfield.CheckableFormFieldData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ExtraSnippetData

/**
 * Because several parameters have no default, the class has no no-argument constructor, so Gson
 * creates instances without running Kotlin's default-value code.
 */
data class ImageTextSnippetDataType5(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("tag")
    @Expose
    override val tagData: TagData?,

    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean = false,

    @SerializedName("is_checkable")
    @Expose
    override var checkable: Boolean = false,

    @SerializedName("value")
    @Expose
    val value : String? = null,

    override var spanLayoutConfig: SpanLayoutConfig?,

    override var bgColor: ColorData?,

    var extraData: ExtraSnippetData? = null,

    override var id: String? = null

) : InteractiveBaseSnippetData(), CheckableFormFieldData, TaggedImageDTInterface, GenericCollectionItem
