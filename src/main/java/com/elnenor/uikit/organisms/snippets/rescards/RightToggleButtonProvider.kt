/*
 * Supplies an optional right toggle button; ZResCardBaseData extends this.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.button.ToggleButtonData

interface RightToggleButtonProvider {

    val rightToggleButton: ToggleButtonData?

}
