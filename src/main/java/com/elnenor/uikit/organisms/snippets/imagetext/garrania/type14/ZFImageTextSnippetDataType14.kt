/*
 * Converts the network model into display-ready data for the type 14 snippet and holds it for the
 * view. fromNetworkData puts title and subtitle into one text renderer and builds a separate
 * renderer for each of container1 and container2 through createContainerRenderer. It also resolves
 * the background color with a fallback resource. The view then reads these fields in its setData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.interfaces.SnippetOffsetHelper
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.headers.TitleSubtitleContainer
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * borderColor is never filled from the network model and defaults to a fixed grey resource unless
 * a caller passes one.
 */
data class ZFImageTextSnippetDataType14(
    val imageData: ZImageData,
    val container: ZTextViewItemRendererData,
    val subtitle1: ZTextViewItemData,
    val bgColor: ZColorData,
    val container1: ZTextViewItemRendererData,
    val container2: ZTextViewItemRendererData,
    val borderColor: ZColorData = ZColorData.create(
        null,
        colorRes = R.color.sushi_grey_200
    )
) : BaseSnippetData(), UniversalRvData, SnippetOffsetHelper {

    /**
     * Returns true on every read, so any code checking SnippetOffsetHelper applies the offset to
     * this snippet.
     */
    override val shouldApplyOffset: Boolean
        get() = true

    // Builds the UI snippet data from the network model.
    companion object SnippetDataFactory {
        fun fromNetworkData(networkData: FImageTextDataType14): ZFImageTextSnippetDataType14 {
            val container1Data =
                createContainerRenderer(networkData.container1)
            // The margin is set after construction because createContainerRenderer passes no
            // layout config. Without this line container1 would keep the constructor's default top
            // margin.
            container1Data.textViewItemData.layoutConfigData.marginTop =
                R.dimen.sushi_spacing_extra

            // Built the same way as container1 and given the same top margin, so both blocks are
            // spaced alike.
            val container2Data =
                createContainerRenderer(networkData.container2)
            container2Data.textViewItemData.layoutConfigData.marginTop =
                R.dimen.sushi_spacing_extra

            // The payload's title and subtitle share one renderer as its title1 and subtitle1. The
            // payload's subtitle1 becomes a standalone item with its own layout config. When
            // bgColor is null, the fallback colorRes is what ZColorData.create has to work with.
            return ZFImageTextSnippetDataType14(
                imageData = ZImageData.fromImageData(networkData.image),
                container = ZTextViewItemRendererData(
                    title1 = ZTextViewItemData(
                        ZTextData.fromTextData(
                            font = 36,
                            textData = networkData.title
                        )
                    ),
                    subtitle1 = ZTextViewItemData(
                        ZTextData.fromTextData(
                            font = 21,
                            textData = networkData.subtitle
                        )
                    )
                ),
                subtitle1 = ZTextViewItemData(
                    ZTextData.fromTextData(
                        font = 23,
                        textData = networkData.subtitle1
                    ),
                    layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_extra)
                ),
                bgColor = ZColorData.create(networkData.bgColor, colorRes = R.color.sushi_grey_050),
                container1 = container1Data,
                container2 = container2Data
            )
        }

        /**
         * Reads titleData and subtitle through safe calls, so a null container still produces a
         * renderer, with null text data handed to both of its items.
         */
        fun createContainerRenderer(container: TitleSubtitleContainer?) =
            ZTextViewItemRendererData(
                title1 = ZTextViewItemData(
                    ZTextData.fromTextData(
                        font = 11,
                        textData = container?.titleData
                    )
                ),
                subtitle1 = ZTextViewItemData(
                    ZTextData.fromTextData(
                        font = 23,
                        textData = container?.subtitle
                    )
                )
            )
    }
}
