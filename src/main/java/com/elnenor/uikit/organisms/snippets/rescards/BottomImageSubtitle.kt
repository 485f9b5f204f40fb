/*
 * Supplies bottom image-subtitle rows and redeclares bgColor as var, so implementors must allow
 * reassignment.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider

interface BottomImageSubtitle : BackgroundColorProvider {

    val bottomImageSubtitle: List<ResBottomContainer>?
    override var bgColor: ColorData?
}
