/*
 * Holds the content of one image-text snippet: a title, three subtitles, an image and a click
 * action, each mapped by Gson from the JSON key named in its annotation, plus two unannotated
 * fields that ZImageTextSnippetType12 reads when binding.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type12

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.Subtitle3Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last two fields are mutable and carry no Gson annotations. The view uses isDataForCrystal to
 * choose the image's bottom gradient, and passes markdownSubtitle3Text to subtitle3 as an override
 * of its text.
 */
data class ImageTextSnippetDataType12(

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData?,

    @SerializedName("subtitle3")
    @Expose
    override val subtitle3Data: TextData?,

    @SerializedName("image")
    @Expose
    val image: ImageData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    var isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null

) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, Subtitle3Interface
