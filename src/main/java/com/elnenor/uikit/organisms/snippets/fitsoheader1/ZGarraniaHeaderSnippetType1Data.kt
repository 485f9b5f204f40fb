/*
 * Defines the styled header model used as a list row, and the mapper that builds it from the raw
 * Gson model. The raw model supplies the content, while map fixes the presentation: text sizes,
 * text color, tag backgrounds, tag types and tag sizes.
 */
package com.elnenor.uikit.organisms.snippets.fitsoheader1

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Styled view model for ZGarraniaHeaderSnippetType1, used as a row in a universal list.
 */
data class ZGarraniaHeaderSnippetType1Data(
    val imageData: ZImageData? = null,
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val tag: ZTagData? = null,
    val rightTag: ZTagData? = null,
    val bottomTag: ZTagData? = null,
    val button: ButtonData? = null,
    val gradientColorData: GradientColorData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData {
    companion object {
        /**
         * Font sizes are 16 for the title, 11 for subtitle1 and 36 for subtitle2, all in white.
         * The tag and right tag share a grey background and tag type 1 but differ in text size, 14
         * against 11. The bottom tag gets a transparent background, tag size 2 and tag type 2, the
         * type the view tests for on its bottom tag.
         */
        fun map(
            data: GarraniaHeaderSnippetType1Data,
            layoutConfigData: LayoutConfigData?
        ): ZGarraniaHeaderSnippetType1Data {
            // Button and gradient are copied as they are. layoutConfigData comes from the caller
            // rather than the raw model, and the view reads it only for padding.
            return ZGarraniaHeaderSnippetType1Data(
                imageData = ZImageData.fromImageData(data.imageData),
                title = ZTextData.fromTextData(
                    fontSize = 16,
                    textData = data.title,
                    color = R.color.sushi_white
                ),
                subtitle1 = ZTextData.fromTextData(
                    fontSize = 11,
                    textData = data.subtitle1,
                    color = R.color.sushi_white
                ),
                subtitle2 = ZTextData.fromTextData(
                    fontSize = 36,
                    textData = data.subtitle2,
                    color = R.color.sushi_white
                ),
                tag = ZTagData.fromTagData(
                    tagData = data.tag,
                    backgroundRes = R.color.sushi_grey_800,
                    textColorRes = R.color.sushi_white,
                    tagType = 1,
                    textSize = 14
                ),
                rightTag = ZTagData.fromTagData(
                    tagData = data.rightTag,
                    backgroundRes = R.color.sushi_grey_800,
                    textColorRes = R.color.sushi_white,
                    tagType = 1,
                    textSize = 11
                ),
                bottomTag = ZTagData.fromTagData(
                    tagData = data.bottomTag,
                    backgroundRes = R.color.color_transparent,
                    textColorRes = R.color.sushi_white,
                    tagType = 2,
                    textSize = 11,
                    tagSize = 2
                ),
                button = data.button,
                gradientColorData = data.gradientColorData,
                layoutConfigData = layoutConfigData
            )
        }
    }
}
