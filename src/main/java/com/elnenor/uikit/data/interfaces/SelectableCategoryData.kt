/*
 * Selectable item that also carries an untyped nullable id and category id.
 */
package com.elnenor.uikit.data.interfaces

interface SelectableCategoryData : SelectableItem {
    val id: Any?
    val categoryId: Any?
    override var isSelected: Boolean?
}
