/*
 * Holds the data for one snippet as Gson parses it from JSON. Each field is read from the key
 * named in its SerializedName annotation and is marked Expose. Text, tags, nested item responses,
 * images, buttons, border, gradient and click action are plain stored fields. Only the elevation
 * is computed, and it comes from cornerRadius.
 */
package com.elnenor.uikit.torlaNia.type19

import ui.callbacks.ElevationProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The first six fields default to null, so code that builds this class may leave them out. The
 * rest must be passed, but each still accepts null.
 */
data class FImageTextSnippetDataType19(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("tag1") @Expose val topTagData: TagData? = null,
    @SerializedName("items") @Expose val items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("bg_image") @Expose var bgImageData: ImageData?,
    @SerializedName("left_image") @Expose var leftImageData: ImageData?,
    @SerializedName("right_button") @Expose val rightButton: ButtonData?,
    @SerializedName("footer") @Expose val footerButton: ButtonData?,
    @SerializedName("border_color") @Expose var borderColor: ColorData?,
    @SerializedName("gradient") @Expose var gradientColor: GradientColorData?,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int?,
    @SerializedName("border_width") @Expose var borderWidth: Int?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, BackgroundColorProvider, ElevationProvider,
    SnippetMarker {

    // A zero corner radius also removes the elevation; otherwise the default is used.
    override val elevation: Float? get() {
        // For example, cornerRadius 0 gives 0.0f. Both 8 and null give null, because a null Int?
        // never equals 0.
        if (cornerRadius == 0) {
            return 0.0f
        }
        return null
    }

}
