/*
 * Describes a selectable image-and-text snippet that Gson fills from JSON keys and that selection
 * code styles through two states. Both states share one corner radius, computed when the companion
 * is initialized, and differ only in stroke colour: grey by default and black when selected.
 * categoryId and getIdOrTitle fall back step by step when the JSON omits values.
 */
package com.elnenor.uikit.torlaNia.type15

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.interfaces.SingleSelectableItem
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ui.callbacks.ElevationProvider
import ui.callbacks.ImageDataProvider
import java.lang.reflect.Type

/**
 * isSelected starts false, and isSingleSelectableItem has no JSON key, so only the constructor
 * sets it.
 */
data class FImageTextSnippetDataType15(
    @SerializedName("id") @Expose override var id: String?,
    @SerializedName("category") @Expose var category: String?,
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("tag") @Expose val tag: TagData?,
    @SerializedName("promo_tag") @Expose val promoTag: TagData?,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = false,
    @SerializedName("is_selectable") @Expose val isSelectable: Boolean? = null,
    override val isSingleSelectableItem: Boolean?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider, DescriptiveTitleInterface,
    SnippetMarker, SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData>,
    ElevationProvider, SingleSelectableItem {
    companion object {
        /**
         * Exposed to Java as a static field and read once, so both state builders share the same
         * radius.
         */
        @JvmField
        val cornerRadius: Float = AppResources.getDimension2(R.dimen.size18)
    }

    /**
     * A missing category falls back to the class name, which puts every uncategorized item in one
     * shared category.
     */
    override val categoryId: Any
        get() = category ?: "FImageTextSnippetDataType15"

    override val defaultState: CornerRadiusBackgroundStrokeData? get() {
        return CornerRadiusBackgroundStrokeData(cornerRadius, AppResources.getColor2(R.color.sushi_white),
            AppResources.getDimensionPixelSize2(R.dimen.size_1), AppResources.getColor2(R.color.sushi_grey_200))
    }

    /**
     * Renamed for the JVM because the id property already generates getId(). It returns id, else
     * the title text, else "0", so a null id with title text "Yoga" yields "Yoga".
     */
    @JvmName("getIdOrTitle")
    fun getId(): Any {
        return id ?: titleData?.text ?: "0"
    }

    /**
     * Builds a new object on each read and matches defaultState except for the black stroke.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData? get() {
        return CornerRadiusBackgroundStrokeData(cornerRadius, AppResources.getColor2(R.color.sushi_white),
            AppResources.getDimensionPixelSize2(R.dimen.size_1), AppResources.getColor2(R.color.sushi_color_black))
    }

    override val templateClassType: Type
        get() = SelectableStateTypeToken().type

    /**
     * Subclassing TypeToken keeps the generic argument at runtime, which templateClassType then
     * reports.
     */
    class SelectableStateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData?>?>()
    override val elevation: Float?
        get() = null
}
