/*
 * Holds a progress circle's value, ZTextData texts and colours, with no Gson key mapping.
 */
package com.elnenor.uikit.data.progress

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZTextData
import java.io.Serializable

/**
 * Unlike the other fields, subTitleData is non-null and must always be supplied.
 */
data class ZProgressCircleModel(
    val progressValue: Float?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData,
    val activeColor: ColorData?,
    val inactiveColor: ColorData?
) : Serializable {
    /**
     * The empty companion lets extension functions be declared on ZProgressCircleModel.Companion.
     */
    companion object
}
