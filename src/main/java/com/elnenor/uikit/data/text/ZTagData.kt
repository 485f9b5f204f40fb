package com.elnenor.uikit.data.text

import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.sizeNameToIndex

/**
 * The constructor is private, so instances come only from fromTagData.
 */
class ZTagData private constructor(
    val tagColor: ZColorData,
    val zTextData: ZTextData,
    val tagType: Int,
    val borderColor: ZColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val gradientColorData: GradientColorData? = null,
    val tagSize: Int? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData {

    /**
     * A null data still builds a tag: defaultTagType, defaultTagSize and text built from null. The
     * layoutConfig default is a fresh LayoutConfigData on each call, while an explicit null stays
     * null.
     */
    companion object {
        // Unknown or missing tag types fall back to defaultTagType.
        fun fromTagData(
            data: TagData?,
            colorMin: Int = Int.MIN_VALUE,
            colorMax: Int = Int.MIN_VALUE,
            marginStart: Int = Int.MIN_VALUE,
            marginEnd: Int = Int.MIN_VALUE,
            defaultTagType: Int = 0,
            borderColorMax: Int = Int.MIN_VALUE,
            textSize: Int? = null,
            layoutConfig: LayoutConfigData? = LayoutConfigData(),
            marginTop: Int = Int.MIN_VALUE,
            marginBottom: Int = Int.MIN_VALUE,
            defaultTagSize: Int? = null
        ): ZTagData {
            // Tag type codes pair shape with style: rounded is even and capsule odd, with plain
            // 0/1, outline 2/3 and dashed 4/5. Text size is 26 unless textSize is given.
            return ZTagData(
                ZColorData.create(data?.tagColorData, colorMax, colorMin),
                ZTextData.fromTextData(
                    textSize = textSize ?: 26,
                    data = data?.tagText,
                    marginStart = marginStart,
                    marginEnd = marginEnd,
                    marginTop = marginTop,
                    marginBottom = marginBottom
                ),
                when (data?.tagType) {
                    "rounded" -> 0
                    "rounded_outline" -> 2
                    "rounded_dashed" -> 4
                    "capsule" -> 1
                    "capsule_outline" -> 3
                    "capsule_dashed" -> 5
                    else -> defaultTagType
                },
                ZColorData.create(data?.borderColor, colorMax = borderColorMax),
                layoutConfig,
                data?.gradientColorData,
                tagSize = data?.tagSize?.let { tagSize -> tagSize.sizeNameToIndex() } ?: defaultTagSize,
                clickAction = data?.clickAction
            )
        }
    }
}
