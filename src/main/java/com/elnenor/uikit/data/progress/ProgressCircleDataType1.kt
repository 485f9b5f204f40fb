/*
 * Describes a snippet that shows a progress circle inside an optional card, with a ribbon, title,
 * subtitle and footer, each read by Gson from the JSON key in its @SerializedName. The nested
 * progress object carries the circle's own value and colours. The class joins list rendering
 * through the interfaces it implements.
 */
package com.elnenor.uikit.data.progress

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ContainerViewData
import com.elnenor.uikit.data.RibbonData
import com.elnenor.uikit.data.TitleBackgroundModel
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProgressCircleDataType1(
    @SerializedName("card") @Expose val cardDetailData: ContainerViewData?,
    @SerializedName("ribbon") @Expose val ribbonData: RibbonData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("footer") @Expose val footerData: TitleBackgroundModel?,
    @SerializedName("progress") @Expose val progress: ProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var visibleCards: Float?
) : BaseSnippetData(),
    UniversalRvData,
    SnippetMarker,
    SpacingConfigurationHolder,
    CardVisibility,
    DescriptiveTitleInterface
