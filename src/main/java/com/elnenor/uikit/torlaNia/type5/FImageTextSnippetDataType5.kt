/*
 * Holds the server-sent data for an image-and-text snippet: Gson fills the @Expose/@SerializedName
 * fields (image, title, several subtitles, tag, bottom button, click action). The two markdown
 * fields and the layout, background and selection fields have no annotations, so they are set in
 * code. The class joins the recycler-list, selection and elevation contracts through its
 * interfaces. When selected, it switches between two border styles that differ only in their final
 * color argument.
 */
package com.elnenor.uikit.torlaNia.type5

import ui.callbacks.ElevationProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class FImageTextSnippetDataType5(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitleData1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitleData2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitleData3: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("bottom_button") val buttonData: ButtonData?,
    @Expose @SerializedName("click_action") val click_action: ActionItemData?,
    var markdownTtitleText: CharSequence? = null,
    var markdownSubtitle3Text: CharSequence? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var isSelected: Boolean?
) : BaseTrackingData(), UniversalRvData, GenericCollectionItem, ElevationProvider, SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData> {

    /**
     * A fixed string, so every instance falls into the same category whatever its content.
     */
    override val categoryId: Any get() = "FImageTextSnippetDataType5"

    /**
     * Falls back to an empty string when titleData or its text is null, so snippets without a
     * title share one id.
     */
    override val id: Any? get() = titleData?.text ?: ""

    /**
     * Always null, so this snippet supplies no elevation value of its own.
     */
    override val elevation: Float? get() = null

    /**
     * The anonymous TypeToken subclass keeps the full generic type, which erasure would otherwise
     * lose at runtime; a new token is built on each read.
     */
    override val templateClassType: Type get() = object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type

    /**
     * A getter, so each read builds a fresh object and resolves the resources again.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData get() {
        return CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.dimen_12),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
            AppResources.getColor(R.color.sushi_grey_200)
        )
    }


    /**
     * Uses the same arguments as defaultState except the last color, sushi_black instead of
     * sushi_grey_200.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData get() {
        return CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.dimen_12),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
            AppResources.getColor(R.color.sushi_black)
        )
    }
}
