/*
 * Exposes a nullable isSingleSelectableItem flag; Serializable directly, not through
 * BaseInterface.
 */
package com.elnenor.uikit.data.interfaces

import java.io.Serializable

interface SingleSelectableItem : Serializable {
    val isSingleSelectableItem : Boolean?
}
