/*
 * Holds the data for one image-and-text snippet: an image, a title, two subtitles, a click action
 * and a tag, each read by Gson from the JSON key in its @SerializedName. spanLayoutConfig and
 * bgColor have neither annotation, so they get no JSON key of their own and stay mutable for the
 * caller to set.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.OptionalIDTInterface
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals and hashCode cover every constructor value, the mutable line counts
 * included, so changing them changes equality. Both line counts default to Int.MIN_VALUE.
 */
data class ImageTextSnippetDataType3(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val optionalTextData: TextData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var titleMinLines: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(),
    UniversalRvData, OptionalIDTInterface, GenericCollectionItem, TagInterface
