/*
 * Gives a selectable item fixed stroke styles and delegates isSelected to the wrapped
 * SelectableItemFetch, so getCurrentState returns selectedState only when that item reports true.
 * Both states are resolved from resources once, at construction. Both have a white background and
 * the same stroke width; selected has a black stroke and default a grey one, with a different
 * corner radius.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.color2
import com.elnenor.uikit.utils.dimen2
import com.elnenor.uikit.utils.dimensionPixelSize2
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CornerRadiusBackgroundDataImplWithDefault(
    selectableItem: SelectableItemFetch
) : SelectableStateData<CornerRadiusBackgroundStrokeData>, SelectableItemFetch by selectableItem {

    override val selectedState: CornerRadiusBackgroundStrokeData? =
        CornerRadiusBackgroundStrokeData(
            cornerRadius = R.dimen.size_8.dimen2,
            backgroundColor = R.color.sushi_white.color2,
            strokeWidth = R.dimen.dimen_one_point_five.dimensionPixelSize2,
            strokeColor = R.color.sushi_black.color2
        )

    override val defaultState: CornerRadiusBackgroundStrokeData? =
        CornerRadiusBackgroundStrokeData(
            cornerRadius = R.dimen.sushi_spacing_macro.dimen2,
            backgroundColor = R.color.sushi_white.color2,
            strokeWidth = R.dimen.dimen_one_point_five.dimensionPixelSize2,
            strokeColor = R.color.sushi_grey_200.color2
        )

    /**
     * A new type token on each call, keeping the full generic SelectableStateData type despite
     * erasure.
     */
    override val templateClassType: Type
        get() = StateTypeToken().type

    class StateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
}
