package com.elnenor.uikit.data.interfaces

import java.lang.reflect.Type

interface SelectableStateData<T> : SelectableItemFetch {

    val selectedState: T?

    val defaultState: T?

    val templateClassType: Type

    // Uses the given data's state when this one has none for the current selection.
    fun getCurrentState(data: SelectableStateData<T>?): T? {
        return when {
            // Only true counts as selected. Null or false fall through to the default state.
            isSelected == true -> selectedState ?: data?.selectedState
            else -> defaultState ?: data?.defaultState
        }
    }
}
