/*
 * Maps a network accordion payload into a display model that also serves as a recycler-view item
 * and collection item. The companion factory does the conversion. It styles the title and subtitle
 * text and builds the icon from the network icon plus the icon_font_chevron_down string. It runs
 * nested items through SnippetCurator and copies the remaining fields across unchanged.
 */
package com.elnenor.uikit.torlaNia.accordionType1

import com.elnenor.fitsosports.R
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * The four var fields can be reassigned after construction. bgColor and spanLayoutConfig override
 * inherited properties and have no defaults, so every caller must pass them.
 */
data class FAccordionSnippetDataTypes1(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val buttonData: ButtonData? = null,
    val icon: ZIconData? = null,
    var expanded: Boolean,
    var curatedExpandedSnippets: List<UniversalRvData?>? = null,
    var penalty_list: List<SnippetResponseData?>? = null,
    var images: List<ImageData>? = null,
    val image: ZImageData? = null,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
) : BaseSnippetData(), UniversalRvData, GenericCollectionItem {
    companion object {
        /**
         * The factory always leaves image null. curatedExpandedSnippets holds the curator's
         * converted list built from items, not the raw items, while penaltyList and images are
         * passed through as they are.
         */
        fun fromNetworkData(
            networkData: FAccordionSnippetDataType1,
        ): FAccordionSnippetDataTypes1 {
            // Only an expanded value of exactly 1 yields true. Values such as 0 or 2 yield false.
            return FAccordionSnippetDataTypes1(
                title =
                    ZTextData.fromTextData(
                        25,
                        networkData.title,
                    ),
                subtitle =
                    ZTextData.fromTextData(
                        13,
                        networkData.subtitle,
                        textColorRes = R.color.sushi_grey_500,
                    ),
                buttonData = networkData.bottomButton,
                icon =
                    ZIconData.create(
                        networkData.icon,
                        AppResources.getString(R.string.icon_font_chevron_down),
                    ),
                expanded = (networkData.expanded == 1),
                curatedExpandedSnippets =
                    SnippetCurator.convertSnippetListTo(
                        networkData.items,
                    ),
                images = networkData.images,
                penalty_list = networkData.penaltyList,
                image = null,
                spanLayoutConfig = networkData.spanLayoutConfig,
                bgColor = networkData.bgColor,
            )
        }
    }
}
