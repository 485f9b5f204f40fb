/*
 * Holds the title, button and layout configuration for the empty profile state that
 * EmptyContainerProfileView renders; any of them may be null.
 */
package com.elnenor.fitsosports.profile

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData

class EmptyContainerProfileData(
    val title: ZTextData?,
    val button:ButtonData?,
    val layoutConfigData: LayoutConfigData?
    ): BaseTrackingData() {

    companion object {

    }
}
