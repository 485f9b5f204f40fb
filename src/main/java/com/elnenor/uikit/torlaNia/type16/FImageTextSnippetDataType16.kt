/*
 * Holds one snippet's data, which Gson fills from the JSON keys named in each @SerializedName: an
 * image, a title, three subtitles, a tag, a bottom button, two info containers, a click action and
 * a border color. The last three properties (markdownTitleText, spanLayoutConfig, bgColor) have
 * neither @SerializedName nor @Expose. The class extends BaseTrackingData and implements several
 * list and snippet interfaces, so instances can go into the shared recycler-view item lists.
 */
package com.elnenor.uikit.torlaNia.type16

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ElevationProvider

/**
 * spanLayoutConfig and bgColor are nullable but have no defaults, so every caller must pass them.
 * markdownTitleText has a default but comes before them, so callers pass it by position or use
 * named arguments.
 */
data class FImageTextSnippetDataType16(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle1") @Expose val subtitleData1: TextData?,
    @SerializedName("subtitle2") @Expose val subtitleData2: TextData?,
    @SerializedName("subtitle3") @Expose val subtitleData3: TextData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    @SerializedName("bottom_button") @Expose val buttonData: ButtonData?,
    @SerializedName("info_container") @Expose val infoContainer: InfoContainer?,
    @SerializedName("info_container_2") @Expose val infoContainer2: InfoContainer?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    var markdownTitleText: CharSequence? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
) : BaseTrackingData(), UniversalRvData, GenericCollectionItem, SnippetMarker, ElevationProvider {

    /**
     * The getter runs on every read and always returns null, so this snippet gives
     * ElevationProvider no elevation of its own.
     */
    override val elevation: Float? get() = null

}
