/*
 * Serializable contract for data that supplies a horizontal list's type and its items.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

interface BaseHorizontalData : Serializable {
    val listType: String?
    val horizontalListItems: List<UniversalRvData>?
}
