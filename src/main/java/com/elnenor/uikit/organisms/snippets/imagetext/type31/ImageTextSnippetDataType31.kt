/*
 * Holds the data for an image-and-text snippet of type 31, which Gson fills from the JSON keys
 * named in @SerializedName. It overrides the image, background color, title, subtitle and span
 * layout members of the interfaces it implements, so code that works with those interfaces can
 * read the same fields.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type31

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType31(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") val actionitemData: ActionItemData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override var titleData: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("is_image_overlay_required") var isImageOverlayRequired: Boolean? = true,
    override var spanLayoutConfig: SpanLayoutConfig?
) : BaseSnippetData(), UniversalRvData, ImageDataProvider,
        DescriptiveTitleInterface, BackgroundColorProvider, GenericCollectionItem
