/*
 * Turns a nullable InfoContainer into a value with five ZTextData slots, using
 * ZTextData.fromTextData on each matching TextData field. Title slots pass 23 as the first
 * argument and subtitle slots pass 11.
 */
package com.elnenor.uikit.torlaNia.type16

import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class FInfoContainer(
    val title: ZTextData?,
    val rightTitle: ZTextData?,
    val rightSubtitle: ZTextData?,
    val leftTitle: ZTextData?,
    val leftSubtitle: ZTextData?
) : BaseTrackingData(),
    UniversalRvData, SnippetMarker {
    companion object {
        /**
         * A null data still builds an instance, because each slot then calls fromTextData with a
         * null second argument.
         */
        fun fromInfoContainer(data: InfoContainer?): FInfoContainer {
            return FInfoContainer(
                title = ZTextData.fromTextData(23, data?.titleData),
                rightTitle = ZTextData.fromTextData(23, data?.rightTitleData),
                rightSubtitle = ZTextData.fromTextData(11, data?.rightSubtitleData),
                leftTitle = ZTextData.fromTextData(23, data?.leftTitleData),
                leftSubtitle = ZTextData.fromTextData(11, data?.leftSubtitleData)
            )
        }
    }
}
