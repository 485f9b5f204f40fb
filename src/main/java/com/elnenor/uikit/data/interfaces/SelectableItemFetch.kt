package com.elnenor.uikit.data.interfaces

import java.io.Serializable

/**
 * This interface is used as an getter
 */
interface SelectableItemFetch : Serializable {
    /**
     * getCurrentState treats a null selection as not selected.
     */
    val isSelected: Boolean?
}
