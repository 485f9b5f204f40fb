/*
 * Wraps an optional InputTextData as a list item that carries a replaceable layout config, its own
 * text value and string constants naming the input types.
 */
package com.elnenor.uikit.data.inputtext

import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import layoutconfig.LayoutConfigProvider

open class ZInputTypeData(
    val inputTextData: InputTextData?
) : LayoutConfigProvider, UniversalRvData {
    override var layoutConfigData: LayoutConfigData =
        LayoutConfigData()
    /**
     * Copied once at construction and free to change afterwards; null when inputTextData or its
     * textData is null.
     */
    var text: String? = inputTextData?.textData?.text

    companion object {
        const val INPUT_TYPE_TEXT = "text"
        const val INPUT_TYPE_CAPITAL = "capitals"
        const val INPUT_TYPE_NAME = "name"
        const val INPUT_TYPE_ALPHANUMERIC = "alphanumeric"
        const val INPUT_TYPE_NUMBER = "numeric"
        const val INPUT_TYPE_WORD_CAPITALS = "word_caps"
        const val INPUT_TYPE_DATE = "date"
    }
}
