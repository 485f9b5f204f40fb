/*
 * View model for the type 50 snippet: a section header, then two text containers stacked as top
 * and bottom, plus a click action. fromNetwork maps the network model into it. The overridden
 * properties fix the selection, elevation and template-type values that the implemented interfaces
 * expose.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type50

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.SectionHeaderData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ui.callbacks.CardVisibility
import ui.callbacks.ElevationProvider

/**
 * topContainer and bottomContainer are non-null, unlike the network fields they come from. A
 * missing subtitle1 or subtitle2 still produces a container, holding whatever fromTextData makes
 * of null.
 */
data class ZV2ImageTextSnippetDataType50(
    val sectionHeaderData: SectionHeaderData?,
    val topContainer: ZTextViewItemData,
    val bottomContainer: ZTextViewItemData,
    val clickAction: ActionItemData?,
    override var visibleCards: Float?,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(),
    UniversalRvData,
    CardVisibility,
    SnippetMarker,
    ElevationProvider,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,
    BackgroundColorProvider {

    companion object {
        /**
         * Maps title, subtitle and image into the section header, subtitle1 into the top container
         * and subtitle2 into the bottom one, both with text type 25. The bottom container also
         * pads its bottom edge, giving base spacing all round: top, start and end on the first,
         * plus bottom on the second. clickAction, visibleCards and bgColor pass through unchanged.
         */
        fun fromNetwork(networkData: V2ImageTextSnippetDataType50): ZV2ImageTextSnippetDataType50 {
            return ZV2ImageTextSnippetDataType50(
                sectionHeaderData = SectionHeaderData(
                    titleData = networkData.title,
                    subtitleData = networkData.subtitle,
                    imageData = networkData.image
                ),
                topContainer = ZTextViewItemData(
                    textData = ZTextData.fromTextData(
                        25,
                        networkData.subtitle1
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                ),
                bottomContainer = ZTextViewItemData(
                    textData = ZTextData.fromTextData(
                        25,
                        networkData.subtitle2
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                ),
                clickAction = (networkData.clickAction),
                visibleCards = networkData.visibleCards,
                bgColor = networkData.bgColor
            )
        }
    }

    /**
     * Selection is fixed: isSelected is always false and both states are null, so selectable
     * rendering has no style to apply.
     */
    override val isSelected: Boolean? get() = false
    override val defaultState: CornerRadiusBackgroundStrokeData? get() = null
    override val selectedState: CornerRadiusBackgroundStrokeData? get() = null

    /**
     * Resolved from dimen_5 through AppResources on every read rather than cached.
     */
    override val elevation: Float? get() = AppResources.getDimensionFloat(R.dimen.dimen_5)

    /**
     * Each read creates an anonymous TypeToken subclass, so the generic argument
     * CornerRadiusBackgroundStrokeData survives erasure in the returned Type.
     */
    override val templateClassType: Type get() {
        return object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type
    }
}
