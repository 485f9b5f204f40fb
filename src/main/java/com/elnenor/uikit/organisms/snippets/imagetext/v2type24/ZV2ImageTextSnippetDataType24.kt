/*
 * Builds the view model for the type-24 image-text snippet from four source models:
 * V2ImageTextSnippetDataType24, FImageTextSnippetDataType20, DetailsData and AlertContainer. Each
 * secondary constructor passes title and subtitle to ZTextData.fromTextData with a fixed font size
 * and colour resource, passes the image to ZImageData.fromImageData, copies both colours and picks
 * the padding. ZV2ImageTextSnippetType24.setData then reads these fields to bind its views.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type24

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.torlaNia.type2.AlertContainer
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.imagetext.type20.FImageTextSnippetDataType20
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Title, subtitle and image are non-null, while both colours and the layout config may be null.
 * layoutConfigData defaults to null, and the view passes that value on to applyPaddingFromConfig.
 */
data class ZV2ImageTextSnippetDataType24(
    val zTitleData: ZTextData,
    val zSubtitle: ZTextData,
    val zImageData: ZImageData,
    val zBgColor: ColorData?,
    val zBorderColor: ColorData?,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData,SnippetMarker {
    /**
     * Accepts a null source: each field then becomes null through ?. and is handed on as is. The
     * title uses size 34 in grey 900 and the subtitle size 13 in grey 600. layoutConfigData is set
     * to null explicitly.
     */
    constructor(type: V2ImageTextSnippetDataType24?) : this(
        ZTextData.fromTextData(
            textData = type?.titleData,
            fontSize = 34,
            colorRes = R.color.sushi_grey_900
            ),
        ZTextData.fromTextData(
            textData = type?.subtitleData,
            fontSize = 13,
            colorRes = R.color.sushi_grey_600
            ),
        ZImageData.fromImageData(
            imageData = type?.imageData
        ),
        zBgColor = type?.bgColor,
        zBorderColor = type?.borderColor,
        layoutConfigData = null,
    )

    /**
     * Uses the same text sizes and colours as the type-24 constructor, so the two sources differ
     * only in padding: here all four sides use sushi_spacing_base.
     */
    constructor(type: FImageTextSnippetDataType20?) : this(
        ZTextData.fromTextData(
            textData = type?.titleData,
            fontSize = 34,
            colorRes = R.color.sushi_grey_900
        ),
        ZTextData.fromTextData(
            textData = type?.subtitleData,
            fontSize = 13,
            colorRes = R.color.sushi_grey_600
        ),
        ZImageData.fromImageData(
            imageData = type?.imageData
        ),
        zBgColor = type?.bgColor,
        zBorderColor = type?.borderColor,
        layoutConfigData = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_base,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base,
        )
    )

    /**
     * This constructor and the AlertContainer one share one style. Title and subtitle are both
     * size 21 and differ only in colour, grey 800 against grey 500, with base spacing on every
     * side. The argument is non-null and is read directly.
     */
    constructor(data: DetailsData) : this(
        ZTextData.fromTextData(
            textData = data.title,
            fontSize = 21,
            colorRes = R.color.sushi_grey_800
        ),
        ZTextData.fromTextData(
            textData = data.subtitle,
            fontSize = 21,
            colorRes = R.color.sushi_grey_500
        ),
        ZImageData.fromImageData(
            imageData = data.image
        ),
        zBgColor = data.bgColor,
        zBorderColor = data.borderColor,
        layoutConfigData = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_base,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base,
        )
    )
    constructor(data: AlertContainer) : this(
        ZTextData.fromTextData(
            textData = data.titleData,
            fontSize = 21,
            colorRes = R.color.sushi_grey_800
        ),
        ZTextData.fromTextData(
            textData = data.subtitleData,
            fontSize = 21,
            colorRes = R.color.sushi_grey_500
        ),
        ZImageData.fromImageData(
            imageData = data.imageData
        ),
        zBgColor = data.bgColor,
        zBorderColor = data.borderColor,
        layoutConfigData = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_base,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base,
        )
    )
}
