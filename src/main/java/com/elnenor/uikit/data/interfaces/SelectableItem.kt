/*
 * Turns the read-only isSelected of SelectableItemFetch into a settable property.
 */
package com.elnenor.uikit.data.interfaces

interface SelectableItem : SelectableItemFetch {
    override var isSelected: Boolean?
}
