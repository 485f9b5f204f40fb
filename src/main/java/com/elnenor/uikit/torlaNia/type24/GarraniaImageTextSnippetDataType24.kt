/*
 * Turns a raw FImageTextSnippetDataType24 into a display-ready GarraniaImageTextSnippetDataType24
 * that a UniversalRvData list can hold. The companion create wraps every text field in ZTextData
 * with a fixed scale type and every icon in ZIconData. It resolves the background colour with a
 * white fallback resource and passes both actions through unchanged. It then runs the
 * BaseTrackingData extraction on the finished instance, so callers should build through create
 * rather than the constructor.
 */
package com.elnenor.uikit.torlaNia.type24

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Only rightAction and clickAction are nullable, so every other field always holds a wrapper
 * object, even when its source field is absent.
 */
data class GarraniaImageTextSnippetDataType24(
            val title: ZTextData,
            val subtitle: ZTextData,
            val subtitle2: ZTextData,
            val leftIcon: ZIconData,
            val rightTitle: ZTextData,
            val rightIcon: ZIconData,
            val rightAction: ButtonData?,
            val bgColor: ZColorData,
            val clickAction: ActionItemData?) :
        BaseTrackingData(), UniversalRvData {
        companion object {
                /**
                 * Builds the instance field by field from the source: subtitle and rightTitle
                 * share scale type 21, while title uses 34 and subtitle2 uses 20.
                 */
                fun create(imageTextSnippetDataType24: FImageTextSnippetDataType24): GarraniaImageTextSnippetDataType24 {
                        return GarraniaImageTextSnippetDataType24(
                                title = ZTextData.fromTextData(
                                        scaleType = 34,
                                        textData = imageTextSnippetDataType24.titleData
                                ),
                                subtitle = ZTextData.fromTextData(
                                        scaleType = 21,
                                        textData = imageTextSnippetDataType24.subtitleData
                                ),
                                subtitle2 = ZTextData.fromTextData(
                                        scaleType = 20,
                                        textData = imageTextSnippetDataType24.subtitleData2
                                ),
                                leftIcon = ZIconData.create(imageTextSnippetDataType24.leftIcon),
                                rightTitle = ZTextData.fromTextData(
                                        scaleType = 21,
                                        textData = imageTextSnippetDataType24.rightTitle
                                ),
                                rightIcon = ZIconData.create(imageTextSnippetDataType24.rightIcon),
                                rightAction = imageTextSnippetDataType24.rightAction,
                                bgColor = ZColorData.create(
                                        imageTextSnippetDataType24.bgColor,
                                        defaultColor = R.color.sushi_color_white
                                ),
                                clickAction = imageTextSnippetDataType24.clickAction
                        ).apply {
                                // This runs inside apply, after every constructor argument is set,
                                // and apply returns that same instance, so the returned object is
                                // the one the tracking extraction was applied to.
                                extractAndSaveBaseTrackingData(imageTextSnippetDataType24)
                        }
                }
        }
}
