/*
 * Holds one image-and-text snippet's data, mostly filled from JSON keys named by @SerializedName,
 * and exposes it through the list, image, title, background, card-visibility and selection
 * interfaces it implements. isClosedByUser and spanLayoutConfig have no JSON mapping, so only code
 * sets them. The selection-style getters return null, while the category and template-type getters
 * give fixed class-level values.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type33

import ui.callbacks.CardVisibility
import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The seven var properties can change after parsing; being constructor properties of a data class,
 * they also count in equals and hashCode, so flipping isClosedByUser or isSelected changes the
 * item's equality. Kotlin defaults make isInactive true but isSelected, isSelectable and
 * showSeparator false.
 */
data class ImageTextSnippetDataType33(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData?,
    @SerializedName("right_image") @Expose val rightImageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("corner_radius") @Expose val cornerRadiusData: Int?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("id") @Expose override val id: String?,
    @SerializedName("should_show_cross") @Expose val shouldShowCross: Int?,
    @SerializedName("visible_cards") @Expose override var visibleCards: Float?,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData?,
    var isClosedByUser: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("is_selected") @Expose
    override var isSelected: Boolean? = false,
    @SerializedName("is_selectable") @Expose val isSelectable: Boolean? = false,
    @SerializedName("is_inactive") @Expose var isInactive: Boolean? = true,
    @SerializedName("show_separator") @Expose var showSeparator: Boolean? = false,
    @SerializedName("tag1") @Expose val tagData: TagData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider,
    DescriptiveTitleInterface, BackgroundColorProvider, GenericCollectionItem, CardVisibility,
    SelectableStateData<CornerRadiusBackgroundStrokeData>, SelectableCategoryData {

    // Null means this item supplies no corner, background or stroke style for its unselected
    // state.
    override val defaultState: CornerRadiusBackgroundStrokeData? get() = null

    // Likewise null for the selected state, so selection shows no per-item style from here.
    override val selectedState: CornerRadiusBackgroundStrokeData? get() = null

    // Using the Class object gives every instance the same category, one distinct from other
    // snippet classes.
    override val categoryId: Any get() = ImageTextSnippetDataType33::class.java

    override val templateClassType: Type get() {
        // An anonymous TypeToken subclass keeps the full generic type that erasure would otherwise
        // drop; each read builds a new one.
        return object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type
    }

    // Falls back to the title text (or an empty string) when no id is set.
    fun getIdOrTitle(): Any = id ?: titleData?.text.orEmpty()
}
