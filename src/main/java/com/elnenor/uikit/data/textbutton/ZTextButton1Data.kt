/*
 * Wraps a TextButton1Data so it can be shown as a list row, and adds a spacing configuration that
 * stays null until something assigns it.
 */
package com.elnenor.uikit.data.textbutton

import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

open class ZTextButton1Data(val textButton1Data: TextButton1Data) : BaseSnippetData(), UniversalRvData,
    SpacingConfigurationHolder {

    override var spacingConfiguration: SpacingConfiguration? = null

    companion object
}
