/*
 * Describes one selectable slot card shown in a recycler list. Its id is slotId and its categoryId
 * is the FSlotData class itself. Category-based selection therefore treats all slots as one group,
 * where picking one clears the others. The default and selected states supply the card's corner,
 * fill and stroke values.
 */
package com.elnenor.uikit.organisms.snippets.garraniaSlots

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import ui.callbacks.ElevationProvider
import java.io.Serializable

data class FSlotData(
    var titleData: ZTextData,
    val subtitleData: ZTextData,
    val isDisabled: Boolean,
    val clickAction: ActionItemData?,
    val endImages: List<ZImageData>?,
    val slotId: String,
    override var isSelected: Boolean? = false,
    val bottomContainer: ZBottomContainer?,
    val bgColors: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseTrackingData(), UniversalRvData,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,  ElevationProvider,
    SelectableCategoryData,GenericCollectionItem {

    companion object {}

    /**
     * The anonymous TypeToken subclass captures the generic state type at runtime. It is also
     * Serializable, so this field does not block serializing the slot.
     */
    override val templateClassType = object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>(), Serializable {}.type

    override val id: Any
        get() = slotId

    /**
     * Both states are rebuilt from resources on each read and differ only in stroke color: grey
     * 200 by default, black when selected.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData get() {
        return CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.corner_radius),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
            AppResources.getColor(R.color.sushi_grey_200)
            )
    }

    override val selectedState: CornerRadiusBackgroundStrokeData get() {
        return CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.corner_radius),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
            AppResources.getColor(R.color.sushi_black)
        )
    }

    override val categoryId: Any
        get() = FSlotData::class.java

    /**
     * No elevation is supplied; null is always returned.
     */
    override val elevation: Float? get() {
        return null
    }
}
