/*
 * Describes one information row as parsed by Gson, with each annotated constructor property mapped
 * to the named JSON key, and exposes it to list and selection code through several interfaces.
 * Derived members supply fallbacks: a category id when category is absent, a row id when id is
 * absent, and a fixed look for the selected state, while the default state and elevation stay
 * null. templateClassType gives the selection code the full generic type of its state data through
 * StateTypeToken.
 */
package com.elnenor.uikit.snippets

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.IconInterface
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

data class InformationForSnippetData(
    @Expose
    @SerializedName("id")
    override var id: String?,
    @SerializedName("category")
    @Expose
    var category: String?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("right_icon")
    @Expose
    override var iconData: IconData?,
    @SerializedName(value = "is_selected")
    @Expose
    override var isSelected: Boolean? = false,
    @SerializedName(value = "is_selectable")
    @Expose
    val isSelectable: Boolean? = null,
    @SerializedName(value = "details_filled")
    @Expose
    val isFilled: Boolean? = null,
    override val isSingleSelectableItem: Boolean?,
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider,
    IconInterface,
    DescriptiveTitleInterface, SnippetMarker, SelectableCategoryData,
    SelectableStateData<CornerRadiusBackgroundStrokeData>, ElevationProvider ,SingleSelectableItem {

    /**
     * All rows without a category share the same constant id, so they fall into one group.
     */
    override val categoryId: Any?
        get() = category ?: "InformationForSnippetData"


    /**
     * Returns the String id, or the Int 0 when id is null, so every row without an id gets the
     * same value.
     */
    fun getRvId(): Any = this.id ?: 0

    /**
     * Builds a new object from AppResources values on every read, so it follows the current
     * resources. The unselected state has no styling because defaultState is null.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.sushi_spacing_macro),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
            AppResources.getColor(R.color.sushi_grey_200)
        )

    override val defaultState: CornerRadiusBackgroundStrokeData?
        get() = null

    override val elevation: Float? get() {
        return null
    }
    /**
     * Type erasure hides generic arguments at runtime. Subclassing TypeToken keeps
     * SelectableStateData<CornerRadiusBackgroundStrokeData> available as a full Type.
     */
    override val templateClassType: Type
        get() = StateTypeToken().type

    class StateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
}
