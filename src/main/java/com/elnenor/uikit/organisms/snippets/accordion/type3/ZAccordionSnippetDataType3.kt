/*
 * Holds the display state of one accordion row and builds it from network data. fromNetworkData
 * maps each network field into text, icon, image and button data, settles the expanded flag, then
 * copies base tracking data onto the new instance before returning it. The expanded and
 * curatedExpandedSnippets fields are var, so they can change after construction.
 */
package com.elnenor.uikit.organisms.snippets.accordion.type3

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.IdentifiableItem

/**
 * As a data class, equality compares every constructor property, so changing expanded or
 * curatedExpandedSnippets changes which items it equals.
 */
data class ZAccordionSnippetDataType3(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val icon: ZIconData? = null,
    val leftTitle: ZTextData? = null,
    val rightButton: ButtonData? = null,
    var expanded: Boolean,
    var curatedExpandedSnippets: List<UniversalRvData>? = null,
    var paddingLayoutConfig: LayoutConfigData = LayoutConfigData(
        paddingLeftDimen = R.dimen.sushi_spacing_base,
        paddingRightDimen = R.dimen.sushi_spacing_base,
        paddingTopDimen = R.dimen.sushi_spacing_base,
        paddingBottomDimen = R.dimen.sushi_spacing_base
    ),
    val image: ZImageData? = null,
    val isTitleSingleLined: Boolean? = true,
    override val id: String?
) : BaseSnippetData(), UniversalRvData, IdentifiableItem {

    companion object {
        fun fromNetworkData(
            id: String?,
            data: AccordionSnippetDataType3,
            expanded: Boolean? = null
        ): ZAccordionSnippetDataType3 {
            // A non-null expanded argument wins; otherwise the network value counts as expanded
            // only when it is 1, so 0 or 2 give false. curatedExpandedSnippets and
            // paddingLayoutConfig keep their defaults here.
            val zAccordionSnippetData = ZAccordionSnippetDataType3(
                id = id,
                title = ZTextData.fromTextData(25, data.title),
                subtitle = ZTextData.fromTextData(13, data.subtitle, color = R.color.sushi_grey_500),
                icon = ZIconData.create(data.icon, AppResources.getString(R.string.icon_font_chevron_down)),
                leftTitle = ZTextData.fromTextData(25, data.left_title),
                rightButton = data.right_button,
                expanded = expanded ?: (data.expanded == 1),
                image = ZImageData.fromImageData(data.image),
                isTitleSingleLined = data.isTitleSingleLined
            )
            zAccordionSnippetData.extractAndSaveBaseTrackingData(data)
            return zAccordionSnippetData
        }
    }

}
