/*
 * Names the identifiers a button can carry; only one exists.
 */
package com.elnenor.uikit.data.zbutton

enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU
}
