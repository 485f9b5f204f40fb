/*
 * A profile row model that can only be built through create. create turns a ProfileItemArtifact
 * into UI types: a title, two icons with fallback colors and sizes, a tag, a click action and a
 * bottom separator. It also takes a layout config from the caller and then attaches tracking data
 * from the source.
 */
package com.elnenor.fitsosports.profile

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.profile.data.ProfileItemArtifact
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.utils.AppResources

class FitProfileArtifactData private constructor(
    val title: ZTextData?,
    val icon: ZIconData?,
    val icon2: ZIconData?,
    val clickAction: ActionItemData?,
    val tagData: ZTagData?,
    val layoutConfigData: LayoutConfigData?,
    val bottomSeparator: SnippetConfigSeparator?
) : BaseTrackingData() {

    companion object {
        fun create(data: ProfileItemArtifact, data1: LayoutConfigData?): FitProfileArtifactData {
            val rowData = FitProfileArtifactData(
                ZTextData.fromTextData(24, data.title),
                ZIconData.create(
                    data.icon,
                    defaultColor = R.color.sushi_grey_600,
                    defaultSize = AppResources.getDimensionPixelOffset2(R.dimen.size18)
                ),
                ZIconData.create(
                    data.icon2,
                    defaultColor = R.color.sushi_grey_500,
                    defaultSize = AppResources.getDimensionPixelOffset2(2131166835)
                ),
                data.clickAction,
                ZTagData.fromTagData(data.tagData),
                data1,
                data.bottomSeparatorData
            )
            // Tracking data is added after construction because the private constructor takes no
            // tracking fields.
            rowData.extractAndSaveBaseTrackingData(data)
            return rowData
        }
    }
}
