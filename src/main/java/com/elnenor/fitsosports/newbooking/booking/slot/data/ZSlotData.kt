/*
 * Holds the display data for one selectable time slot in a recycler list: title, subtitle, end
 * images, an optional bottom container and two stroke colors. defaultState and selectedState build
 * the same corner radius, background and stroke width, and differ only in stroke color. Every
 * instance reports the ZSlotData class as its category and slotId as its id.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.data

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type
import ui.callbacks.ElevationProvider

/**
 * As a data class, equality, hashCode and copy use every constructor field, while id uses slotId
 * alone.
 */
data class ZSlotData(
    var titleData: ZTextData,
    val subtitleData: ZTextData,
    val isDisabled: Boolean,
    val clickAction: ActionItemData?,
    val endImages: List<ZImageData>?,
    val selectedItemColor: Int,
    val unselectedItemColor: Int,
    val slotId: String,
    override var isSelected: Boolean? = false,
    val bottomContainer: BottomContainer?,
    val bgColor: Int? = null
) : BaseTrackingData(),
    UniversalRvData,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,
    ElevationProvider,
    SelectableCategoryData {

    /**
     * Built once per instance, so templateClassType always returns this same Type.
     */
    override val templateClassType: Type =
        object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>?>(), Serializable {}.type

    /**
     * Returns the class object, not a per-instance value, so every ZSlotData falls into one shared
     * category.
     */
    override val categoryId: Any?
        get() {
        return ZSlotData::class.java
    }

    /**
     * Returns null on every read, so slots supply no elevation value.
     */
    override val elevation: Float?
        get() {
        return null
    }

    /**
     * Uses the unselected stroke color, and the background falls back to sushi_white when bgColor
     * is null; a new object is built on each read.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData get() {
        return CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.corner_radius),
            bgColor ?: AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1), unselectedItemColor)
    }

    /**
     * Matches defaultState except that the stroke uses selectedItemColor, so selecting a slot
     * changes only its border color.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData get() {
        return CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.corner_radius),
            bgColor ?: AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1), selectedItemColor)
    }

    /**
     * Two slots with the same slotId share an id even if their texts differ.
     */
    override val id: Any get() = slotId
}
