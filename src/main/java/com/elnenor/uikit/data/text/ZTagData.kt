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
        // Callers name the same inputs differently, so several parameters are aliases:
        // data/tagData/textData is the tag; colorMin/color/bgColorRes/backgroundRes/backgroundColor/
        // bgColor/defaultSolidColor/tagColor is the background colour resource; textColor/
        // textColorRes/colorText is the text colour resource; borderRes/strokeColor is the border
        // colour resource; tagType/shape is the fallback type; textSize/textType/textDataType is the
        // text typography type; tagSize/size is the fallback size; layoutConfigData is layoutConfig.
        // A colour resource of 0 counts as unset.
        @JvmOverloads
        fun fromTagData(
            data: TagData? = null,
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
            defaultTagSize: Int? = null,
            tagData: TagData? = null,
            textData: TagData? = null,
            color: Int? = null,
            bgColorRes: Int? = null,
            backgroundRes: Int? = null,
            backgroundColor: Int? = null,
            bgColor: Int? = null,
            defaultSolidColor: Int? = null,
            tagColor: Int? = null,
            textColor: Int? = null,
            textColorRes: Int? = null,
            colorText: Int? = null,
            borderRes: Int? = null,
            strokeColor: Int? = null,
            tagType: Int? = null,
            shape: Int? = null,
            borderType: Int? = null,
            textType: Int? = null,
            textDataType: Int? = null,
            tagSize: Int? = null,
            size: Int? = null,
            layoutConfigData: LayoutConfigData? = null,
            defaultCornerRadius: Int? = null
        ): ZTagData {
            val tag = data ?: tagData ?: textData
            fun res(vararg values: Int?): Int =
                values.firstOrNull { it != null && it != 0 && it != Int.MIN_VALUE } ?: Int.MIN_VALUE
            val bgRes = res(colorMin, color, bgColorRes, backgroundRes, backgroundColor, bgColor, defaultSolidColor, tagColor)
            val textRes = res(textColor, textColorRes, colorText)
            val borderResId = res(borderRes, strokeColor)
            // borderType 1 asks for the outline variant of the fallback shape.
            val fallbackType = (tagType ?: shape ?: defaultTagType).let {
                if (borderType == 1 && it in 0..1) it + 2 else it
            }
            // Tag type codes pair shape with style: rounded is even and capsule odd, with plain
            // 0/1, outline 2/3 and dashed 4/5. Text size is 26 unless a type is given.
            return ZTagData(
                ZColorData.create(tag?.tagColorData, colorMax, bgRes),
                ZTextData.fromTextData(
                    type = textSize ?: textType ?: textDataType ?: 26,
                    textData = tag?.tagText,
                    colorResId = textRes
                ),
                when (tag?.tagType) {
                    "rounded" -> 0
                    "rounded_outline" -> 2
                    "rounded_dashed" -> 4
                    "capsule" -> 1
                    "capsule_outline" -> 3
                    "capsule_dashed" -> 5
                    else -> fallbackType
                },
                ZColorData.create(tag?.borderColor, colorAttr = borderColorMax, colorRes = borderResId),
                layoutConfigData ?: layoutConfig,
                tag?.gradientColorData,
                tagSize = tag?.tagSize?.sizeNameToIndex() ?: tagSize ?: size ?: defaultTagSize,
                clickAction = tag?.clickAction
            )
        }
    }
}
