package com.elnenor.uikit.organisms.snippets.imagetext.typeX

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
import km.a_2
import km.c_2

/**
 * Every field is nullable. The last four are mutable and, unlike the others, carry no c_2 name.
 */
data class V2ImageTextSnippetDataType34(
    @c_2("image")
    @a_2
    val imageData: ImageData?,
    override @c_2("click_action")
    @a_2
    val clickAction: ActionItemData?,
    override @c_2("title")
    @a_2
    val titleData: TextData?,
    override @c_2("subtitle")
    @a_2
    val subtitleData: TextData?,
    @c_2("right_button")
    @a_2
    val rightButton: ButtonData?,
    @c_2("images")
    @a_2
    val imagesList: List<ImageData>?,
    @c_2("tag")
    @a_2
    val tagData: TagData?,
    @c_2("tag1")
    @a_2
    val tag1: TagData?,
    @c_2("rating")
    @a_2
    val ratingData: TagData?,
    @c_2("bottom_container")
    @a_2
    val bottomContainer: BottomContainer?,
    @c_2("button_data")
    @a_2
    val buttonData: ButtonItems?,
    var shouldShowShadow: Boolean?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var isSelected: Boolean?,
) : InteractiveBaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, GenericCollectionItem, ElevationProvider,
    SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData> {

    /**
     * Only an explicit true returns null, leaving the elevation unset; false or a missing flag
     * forces a flat 0f.
     */
    override val elevation: Float?
        get() = if (shouldShowShadow == true) null else 0f

    /**
     * Untitled snippets share one fallback id, and snippets with equal title text get equal ids.
     */
    override val id: Any? get() = titleData?.text ?: ""

    /**
     * A fresh TemplateClassType is built on each call.
     */
    override val templateClassType: Type get() = TemplateClassType().type

    override val defaultState get() =
        CornerRadiusBackgroundStrokeData(
            cornerRadius = AppResources.getDimension(R.dimen.dimen_12),
            backgroundColor = AppResources.getColor(R.color.sushi_white),
            strokeWidth= AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
            strokeColor = AppResources.getColor(R.color.sushi_grey_200)
        )

    /**
     * Same as the default state except the stroke colour, so selection changes only the border
     * colour. Both states re-read resources on each call.
     */
    override val selectedState get() =
        CornerRadiusBackgroundStrokeData(
            cornerRadius = AppResources.getDimension(R.dimen.dimen_12),
            backgroundColor = AppResources.getColor(R.color.sushi_white),
            strokeWidth= AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
            strokeColor = AppResources.getColor(R.color.sushi_black)
        )

    /**
     * A constant, so every instance falls into the same category.
     */
    override val categoryId: Any
        get() = "V2ImageTextSnippetDataType34"
}
