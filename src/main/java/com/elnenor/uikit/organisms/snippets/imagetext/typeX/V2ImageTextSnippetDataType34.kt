/*
 * Holds the Gson-parsed data for one image-and-text snippet: images, title, subtitle, tags,
 * rating, buttons and a bottom container, each read from its own JSON key. The interface
 * properties are not stored but derived on every read. Elevation comes from the shadow flag, the
 * id from the title text and the category from a fixed string, while the default and selected
 * styles are built from app resources. The style pair is described at runtime through
 * TemplateClassType, which carries the same generic type.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.typeX

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ElevationProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

/**
 * Every field is nullable. The last four are mutable and, unlike the others, carry no SerializedName name.
 */
data class V2ImageTextSnippetDataType34(
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    override @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    override @SerializedName("title")
    @Expose
    val titleData: TextData?,
    override @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("images")
    @Expose
    val imagesList: List<ImageData>?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("tag1")
    @Expose
    val tag1: TagData?,
    @SerializedName("rating")
    @Expose
    val ratingData: TagData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer?,
    @SerializedName("button_data")
    @Expose
    val buttonData: ButtonItems?,
    var shouldShowShadow: Boolean?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var isSelected: Boolean?,
) : InteractiveBaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, GenericCollectionItem, ElevationProvider,
    SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData> {

    /**
     * Only an explicit true returns null; false and a missing flag both give 0f, so the shadow is
     * opt-in: shouldShowShadow = null gives 0f.
     */
    override val elevation: Float?
        get() = if (shouldShowShadow == true) null else 0f

    /**
     * Falls back to an empty string when the title or its text is null, so every snippet without
     * title text shares one id.
     */
    override val id: Any? get() = titleData?.text ?: ""

    /**
     * A new TypeToken subclass is created on each read; its type keeps the generic argument that
     * erasure would otherwise drop.
     */
    override val templateClassType: Type get() = TemplateClassType().type

    /**
     * Rebuilt from resources on every read; it has the same values as selectedState except the
     * stroke colour, which is grey here.
     */
    override val defaultState get() =
        CornerRadiusBackgroundStrokeData(
            cornerRadius = AppResources.getDimension(R.dimen.dimen_12),
            backgroundColor = AppResources.getColor(R.color.sushi_white),
            strokeWidth= AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
            strokeColor = AppResources.getColor(R.color.sushi_grey_200)
        )

    /**
     * The black stroke colour is the only value that sets the selected look apart from
     * defaultState.
     */
    override val selectedState get() =
        CornerRadiusBackgroundStrokeData(
            cornerRadius = AppResources.getDimension(R.dimen.dimen_12),
            backgroundColor = AppResources.getColor(R.color.sushi_white),
            strokeWidth= AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
            strokeColor = AppResources.getColor(R.color.sushi_black)
        )

    /**
     * A constant, so every instance reports the same category.
     */
    override val categoryId: Any
        get() = "V2ImageTextSnippetDataType34"
}
